/*
 * Holds the account fields Gson maps from the reply's data object: id and type as boxed integers,
 * and phone, token, name and headImg as strings. Any key the reply leaves out stays null.
 */
package com.dorsavel.parkmore.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The signed-in user (App.user). */
public class LoginUser
{

    /**
     * MsgDetailActivity passes this through String.valueOf and sends it as the userId parameter
     * each time it loads its message list.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("headImg")
    private String headImg;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getHeadImg()
    {
        return headImg;
    }

    public void setHeadImg(String headImg)
    {
        this.headImg = headImg;
    }

}
