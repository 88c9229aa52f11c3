package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

/**
 * 客户的隐私号
 */
public class PrivacyMobileModel implements Serializable {
    private String user_mobile;

    public String getUser_mobile() {
        return user_mobile;
    }
}
