package com.dordeno.huizedaojia.model;

/**
 * CommonOss/config 返回的 OSS 临时凭证（STS），字段名与服务器 JSON 一致
 */
public class OssEntity {
    private String end_point;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    /**
     * 对象名前缀，调用方直接拼上文件名，不再加 "/"
     */
    private String path;

    public String getEnd_point() {
        return end_point;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return path;
    }
}
