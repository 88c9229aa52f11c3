package com.dordeno.huizedaojia.model;

import java.io.InputStream;

/**
 * 待上传的一个文件。目前调用方只用它带上传进度（AdapterUploadPicAndVideo），
 * 流和名称先存着，没有地方读取，也没有地方关闭流
 */
public class FormFile {
    private InputStream inStream;
    private String fileName;
    private String paramName;
    private String contentType;
    /**
     * 0-100，>=100 表示已上传完成
     */
    private int progress;

    /**
     * 已上传完成的占位项，只带进度
     */
    public FormFile() {
    }

    /**
     * @param inStream    文件内容
     * @param fileName    文件名
     * @param paramName   表单字段名
     * @param contentType 内容类型
     */
    public FormFile(InputStream inStream, String fileName, String paramName, String contentType) {
        this.inStream = inStream;
        this.fileName = fileName;
        this.paramName = paramName;
        this.contentType = contentType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
