/*
 * Gson target for one suite row: an id, a title string, rent and price, an image string and a
 * quantity, all boxed and null when their key is missing.
 */
package com.dorsavel.parkmore.bean.parklist.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One suite; title is HTML, rent and price in cents. */
public class SuiteVoList
{

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Pass it through an HTML parser such as Html.fromHtml before showing it, or the tags appear
     * as plain text.
     */
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Cents; 250000 divided by 100f gives 2500.0 for display.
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

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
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
