package com.dordeno.huizedaojia.model;

/**
 * 确认弹窗的标题、内容和按钮文字
 */
public class ConfirmDialogBean {
    private String title = "温馨提示";
    private String content;
    private String cancelText = "取消";
    private String confirmText = "确定";

    public ConfirmDialogBean(String content) {
        this.content = content;
    }

    public ConfirmDialogBean(String content, String confirmText) {
        this.content = content;
        this.confirmText = confirmText;
    }

    public ConfirmDialogBean(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }
}
