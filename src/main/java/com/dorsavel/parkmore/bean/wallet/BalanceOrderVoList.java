/*
 * Gson target for one balance order row: an amount, a time string and a status code, each boxed
 * and null when its key is missing.
 */
package com.dorsavel.parkmore.bean.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One balance order; amount in cents, status 0/1/2. */
public class BalanceOrderVoList
{

    /**
     * Cents; 12345 divided by 100f gives 123.45, which MobileNO.priceStr prints as 123.45.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("balanceTime")
    private String balanceTime;
    /**
     * A switch on this boxed value unboxes it and throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getAmount()
    {
        return amount;
    }

    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    public String getBalanceTime()
    {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime)
    {
        this.balanceTime = balanceTime;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

}
