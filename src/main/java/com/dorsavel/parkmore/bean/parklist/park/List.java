/*
 * Gson target for one park row: id, image string, name, quantity, a favourite count and an
 * isFavorite flag. All fields are boxed, so missing keys decode as null and need a check before
 * unboxing.
 */
package com.dorsavel.parkmore.bean.parklist.park;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One park of a category; favorite counts the users who favourited it. */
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
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * A count kept separate from the Boolean isFavorite; each setter changes only its own field,
     * so changing the flag locally leaves this count as it was.
     */
    @Expose
    @SerializedName("favorite")
    private Integer favorite;
    /**
     * Null when the key is missing; Boolean.TRUE.equals(getIsFavorite()) treats null as false.
     */
    @Expose
    @SerializedName("isFavorite")
    private Boolean isFavorite;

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

    public Integer getQuantity()
    {
        return quantity;
    }

    public void setQuantity(Integer quantity)
    {
        this.quantity = quantity;
    }

    public Integer getFavorite()
    {
        return favorite;
    }

    public void setFavorite(Integer favorite)
    {
        this.favorite = favorite;
    }

    public Boolean getIsFavorite()
    {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite)
    {
        this.isFavorite = isFavorite;
    }

}
