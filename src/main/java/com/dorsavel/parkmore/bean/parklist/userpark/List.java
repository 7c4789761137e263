/*
 * Gson target for one favourite row: id, image string, name, price, quantity and address, all
 * boxed and null when their key is missing.
 */
package com.dorsavel.parkmore.bean.parklist.userpark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One favourite park; id is the park id, price in cents per month. */
public class List
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Cents per month; 120000 divided by 100f gives 1200.0, which MobileNO.priceStr prints as
     * 1200.
     */
    @Expose
    @SerializedName("price")
    private Integer price;
    /**
     * Boxed Integer; unboxing a null value throws NullPointerException.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * Plain string from the JSON key address, null when absent.
     */
    @Expose
    @SerializedName("address")
    private String address;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Integer getPrice()
    {
        return price;
    }

    public void setPrice(Integer price)
    {
        this.price = price;
    }

    public Integer getQuantity()
    {
        return quantity;
    }

    public void setQuantity(Integer quantity)
    {
        this.quantity = quantity;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

}
