/*
 * Holds seven fields that Gson maps by key: orderNo, parkName, suiteTitle, userName, userPhone and
 * time as strings, and type as a boxed integer. needlist.SuiteOrderVoList extends this class
 * without fields of its own. Each listed suite order therefore carries exactly these fields, and
 * any field added here appears there too.
 */
package com.dorsavel.parkmore.bean.need;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The suite order just created; type 1 buy, 2 rent. */
public class Data
{

    @Expose
    @SerializedName("orderNo")
    private String orderNo;
    @Expose
    @SerializedName("parkName")
    private String parkName;
    @Expose
    @SerializedName("suiteTitle")
    private String suiteTitle;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("userPhone")
    private String userPhone;
    /**
     * Left as the server's text; nothing here parses it.
     */
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * Boxed, so a reply without type leaves null, and unboxing that null would throw.
     */
    @Expose
    @SerializedName("type")
    private Integer type;

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public String getParkName()
    {
        return parkName;
    }

    public void setParkName(String parkName)
    {
        this.parkName = parkName;
    }

    public String getSuiteTitle()
    {
        return suiteTitle;
    }

    public void setSuiteTitle(String suiteTitle)
    {
        this.suiteTitle = suiteTitle;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserPhone()
    {
        return userPhone;
    }

    public void setUserPhone(String userPhone)
    {
        this.userPhone = userPhone;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

}
