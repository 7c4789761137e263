/*
 * Gson target for one row of the category list: an id, category and park names, a price, an image
 * string and a quantity. Every field is boxed, so a key missing from the JSON leaves null and
 * callers must check before unboxing.
 */
package com.dorsavel.parkmore.bean.parklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One home page category; parkPrice (cents) may be null. */
public class List
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("parkName")
    private String parkName;
    /**
     * Unboxing this to int without a null check throws NullPointerException; divide by 100f for
     * display, e.g. 9900 gives 99.0.
     */
    @Expose
    @SerializedName("parkPrice")
    private Integer parkPrice;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public String getParkName()
    {
        return parkName;
    }

    public void setParkName(String parkName)
    {
        this.parkName = parkName;
    }

    public Integer getParkPrice()
    {
        return parkPrice;
    }

    public void setParkPrice(Integer parkPrice)
    {
        this.parkPrice = parkPrice;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public Integer getQuantity()
    {
        return quantity;
    }

    public void setQuantity(Integer quantity)
    {
        this.quantity = quantity;
    }

}
