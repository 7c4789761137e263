/*
 * Carries three Integer amounts and a list of balance orders, each filled by Gson from the key in
 * its @SerializedName. The getters and setters only read and replace fields, with no checks or
 * derived values.
 */
package com.dorsavel.parkmore.bean.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * As boxed Integers these three stay null when their key is absent, so unboxing them needs a
     * null check.
     */
    @SerializedName("accumulated")
    @Expose
    private Integer accumulated;
    @SerializedName("account")
    @Expose
    private Integer account;
    @SerializedName("widthdraw")
    @Expose
    private Integer widthdraw;
    /**
     * Starts empty, so an absent key yields an empty list.
     */
    @SerializedName("balanceOrderVoList")
    @Expose
    private List<BalanceOrderVoList> balanceOrderVoList = new ArrayList<BalanceOrderVoList>();

    public Integer getAccumulated() {
        return accumulated;
    }

    public void setAccumulated(Integer accumulated) {
        this.accumulated = accumulated;
    }

    public Integer getAccount() {
        return account;
    }

    public void setAccount(Integer account) {
        this.account = account;
    }

    public List<BalanceOrderVoList> getBalanceOrderVoList() {
        return balanceOrderVoList;
    }

    public void setBalanceOrderVoList(List<BalanceOrderVoList> balanceOrderVoList) {
        this.balanceOrderVoList = balanceOrderVoList;
    }

    public Integer getWidthdraw() {
        return widthdraw;
    }

    public void setWidthdraw(Integer widthdraw) {
        this.widthdraw = widthdraw;
    }


}
