/*
 * Gson target for a reply that carries only a code and a message and no data object.
 */
package com.dorsavel.parkmore.bean.parklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Code-only reply of user-park/favorite and user-park/cancel. */
public class VerifyCode
{

    /**
     * Boxed Integer that is null when the key is missing, so compare with equals or check for null
     * before unboxing.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;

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

}
