/*
 * Gson target for an order track reply: code, message and a data object of this package's Data
 * type.
 */
package com.dorsavel.parkmore.bean.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of entrust-order/order-track. */
public class TrackOrder
{

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent; check it before reading the tracking steps.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode()
    {
        return code;
    }

    public void setCode(Integer code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public Data getData()
    {
        return data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

}
