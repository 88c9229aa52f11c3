package com.dordeno.huizedaojia.model;

import java.io.Serializable;

/**
 * 结算银行卡
 */
public class SettlementBankBean implements Serializable {
    private String name;
    private String account_number;
    private BankBean bank;

    public String getName() {
        return name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public BankBean getBank() {
        return bank;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }
}
