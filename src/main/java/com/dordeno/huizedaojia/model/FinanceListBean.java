package com.dordeno.huizedaojia.model;

/**
 * 流水：type 1 为收入
 */
public class FinanceListBean {
    private String amount_type_format;
    private int type;
    private String amount_format;
    private String create_time_format;
    private String type_format;

    public String getAmount_type_format() {
        return amount_type_format;
    }

    public int getType() {
        return type;
    }

    public String getAmount_format() {
        return amount_format;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getType_format() {
        return type_format;
    }
}
