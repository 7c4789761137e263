/*
 * Gson maps code and message directly and turns each element of the data array into a Msg, in the
 * order the server sent them.
 */
package com.dorsavel.parkmore.bean.messagelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Reply of jpush/list; data is a JSON array. */
public class MessageRoot
{

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Starts as an empty list, so a reply without the data key leaves an empty list, not null, for
     * the message screen's loop.
     */
    @Expose
    @SerializedName("data")
    private List<Msg> data = new ArrayList<Msg>();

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

    public List<Msg> getData()
    {
        return data;
    }

    public void setData(List<Msg> data)
    {
        this.data = data;
    }

}
