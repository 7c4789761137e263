/*
 * Gson target holding one id and name pair from the JSON keys id and name; either stays null when
 * its key is missing.
 */
package com.dorsavel.parkmore.bean.parkall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkList
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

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

}
