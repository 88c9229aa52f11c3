package com.dordeno.huizedaojia.model;

import java.io.Serializable;

/**
 * 银行
 */
public class BankBean implements Serializable {
    private int bank_id;
    private String bank_name;

    public int getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
