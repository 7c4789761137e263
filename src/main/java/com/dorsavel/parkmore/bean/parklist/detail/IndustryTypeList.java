/*
 * Gson target holding a single name string from the JSON key name, null when that key is missing.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndustryTypeList
{

    @Expose
    @SerializedName("name")
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

}
