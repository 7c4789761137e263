/*
 * Wraps one LoginUser under the data key beside code and message, all filled by Gson through the
 * SerializedName keys. An absent data key leaves getData null.
 */
package com.dorsavel.parkmore.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of user-login and user/info. */
public class LoginRoot
{

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Parsed with LoginUser's own key mapping.
     */
    @Expose
    @SerializedName("data")
    private LoginUser data;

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

    public LoginUser getData()
    {
        return data;
    }

    public void setData(LoginUser data)
    {
        this.data = data;
    }

}
