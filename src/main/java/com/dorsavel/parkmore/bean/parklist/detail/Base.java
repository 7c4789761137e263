/*
 * Gson target for the head block of a park detail: identity, telephone, favourite flag, rent and
 * price, three descriptive strings and a list of tag names. Boxed fields stay null when their key
 * is missing, while the tag list starts empty.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The park's head data; rent and price in cents. */
public class Base
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    /**
     * Boxed Boolean, null when the key is missing: if (getIsFavorite()) then throws
     * NullPointerException, while Boolean.TRUE.equals(getIsFavorite()) treats null as false.
     */
    @Expose
    @SerializedName("isFavorite")
    private Boolean isFavorite;
    /**
     * Whole cents; divide by 100f before formatting, e.g. 150000 gives 1500.0, which
     * MobileNO.priceStr prints as 1500.
     */
    @Expose
    @SerializedName("rent")
    private Integer rent;
    /**
     * Same cents rule as rent, and null when absent.
     */
    @Expose
    @SerializedName("price")
    private Integer price;
    @Expose
    @SerializedName("nature")
    private String nature;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("deliveryTime")
    private String deliveryTime;
    /**
     * Starts as an empty ArrayList, so a reply without tagVoList still yields a list to iterate; a
     * JSON null replaces it with null.
     */
    @Expose
    @SerializedName("tagVoList")
    private List<TagVoList> tagVoList = new ArrayList<TagVoList>();

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public Boolean getIsFavorite()
    {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite)
    {
        this.isFavorite = isFavorite;
    }

    public Integer getRent()
    {
        return rent;
    }

    public void setRent(Integer rent)
    {
        this.rent = rent;
    }

    public Integer getPrice()
    {
        return price;
    }

    public void setPrice(Integer price)
    {
        this.price = price;
    }

    public String getNature()
    {
        return nature;
    }

    public void setNature(String nature)
    {
        this.nature = nature;
    }

    public String getDistrict()
    {
        return district;
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public String getDeliveryTime()
    {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime)
    {
        this.deliveryTime = deliveryTime;
    }

    public List<TagVoList> getTagVoList()
    {
        return tagVoList;
    }

    public void setTagVoList(List<TagVoList> tagVoList)
    {
        this.tagVoList = tagVoList;
    }

}
