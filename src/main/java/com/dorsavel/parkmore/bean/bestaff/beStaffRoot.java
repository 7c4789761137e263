/*
 * Gson fills code and message and nests a StaffData object under data, matching each field by its
 * SerializedName key. Keys absent from the reply leave the field null.
 */
package com.dorsavel.parkmore.bean.bestaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of user/be-staff; only code and message are read. */
public class beStaffRoot
{

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Parsed by StaffData's own mapping, whatever keys that class declares.
     */
    @Expose
    @SerializedName("data")
    private StaffData data;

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

    public StaffData getData()
    {
        return data;
    }

    public void setData(StaffData data)
    {
        this.data = data;
    }

}
