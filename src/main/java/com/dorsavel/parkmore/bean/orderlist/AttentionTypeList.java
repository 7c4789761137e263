/*
 * Gson maps one JSON object's id and message keys onto a boxed integer and a string. Either stays
 * null when its key is missing from the reply.
 */
package com.dorsavel.parkmore.bean.orderlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttentionTypeList
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

}
