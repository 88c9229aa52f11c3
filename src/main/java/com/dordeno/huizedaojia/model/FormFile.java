package com.dordeno.huizedaojia.model;

import java.io.InputStream;

/**
 * 待上传的一个文件和它的上传进度（0-100）
 */
public class FormFile {
    private InputStream inStream;
    private String fileName;
    private String paramName;
    private String contentType;
    private int progress;

    public FormFile() {
    }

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
