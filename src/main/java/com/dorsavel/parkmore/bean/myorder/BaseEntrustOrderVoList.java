/*
 * Gson fills ten fields from the matching JSON keys: id, status and type as boxed integers, and
 * orderNo, district, parkName, productName, name, phone and createTime as strings. Nothing here
 * checks or converts them, so each field is exactly what the reply held, or null when its key was
 * absent.
 */
package com.dorsavel.parkmore.bean.myorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entrust order; type stays null while the trade mode is open. */
public class BaseEntrustOrderVoList
{

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Boxed, so any code that unboxes it into an int must first rule out null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as a string, so the number keeps any leading zeros or letters exactly as sent.
     */
    @Expose
    @SerializedName("orderNo")
    private String orderNo;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("parkName")
    private String parkName;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Compare with null before unboxing, since a switch or == on an int would throw here.
     */
    @Expose
    @SerializedName("type")
    private Integer type;
    /**
     * Left as the server's text; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("createTime")
    private String createTime;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public String getDistrict()
    {
        return district;
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public String getParkName()
    {
        return parkName;
    }

    public void setParkName(String parkName)
    {
        this.parkName = parkName;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

}
