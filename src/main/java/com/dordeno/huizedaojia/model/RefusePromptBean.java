/*
 * Pairs a refusal count with its prompt text. refuse_num reads 0 and refuse_prompt reads null
 * until set.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

//拒绝订单提示信息

public class RefusePromptBean implements Serializable {
    /**
     * Being an int, refuse_num cannot be null, so an absent count cannot be told apart from zero.
     */
    private int refuse_num;
    private String refuse_prompt;

    public int getRefuse_num() {
        return refuse_num;
    }

    public void setRefuse_num(int refuse_num) {
        this.refuse_num = refuse_num;
    }

    public String getRefuse_prompt() {
        return refuse_prompt;
    }

    public void setRefuse_prompt(String refuse_prompt) {
        this.refuse_prompt = refuse_prompt;
    }
}
