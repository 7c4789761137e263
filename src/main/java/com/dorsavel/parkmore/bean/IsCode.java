/*
 * Gson fills code, message and data from the JSON keys of the same names. Each field is a
 * reference type, so a key the reply omits stays null.
 */
package com.dorsavel.parkmore.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply whose data, when present, is a plain string (e.g. the new head image path). */
public class IsCode
{

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Read as a string, so a reply whose data is an object or an array will fail to parse into
     * this class.
     */
    @Expose
    @SerializedName("data")
    private String data;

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

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

}
