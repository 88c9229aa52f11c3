package com.dordeno.huizedaojia.base;

/**
 * 接口返回的外层：status、msg、data
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private Object data;

    public BaseResponse(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    /**
     * data 是单个 T（getDataObject）或 List&lt;T&gt;（getDataArray），由调用处的类型决定
     */
    @SuppressWarnings("unchecked")
    public <D> D getData() {
        return (D) data;
    }
}
