package com.dordeno.huizedaojia.model;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表和已绑定的结算卡
 */
public class UserBankModel implements Serializable {
    private List<BankBean> bank;
    private SettlementBankBean settlement_bank;

    public List<BankBean> getBank() {
        return bank;
    }

    public SettlementBankBean getSettlement_bank() {
        return settlement_bank;
    }

    public void setSettlement_bank(SettlementBankBean settlement_bank) {
        this.settlement_bank = settlement_bank;
    }
}
