/*
 * Wraps the list array of the favourites reply; fully qualified names keep this package's List
 * class apart from java.util.List.
 */
package com.dorsavel.parkmore.bean.parklist.userpark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The user's favourite parks. */
public class Data
{

    /**
     * Empty ArrayList by default, kept when the key is absent.
     */
    @Expose
    @SerializedName("list")
    private java.util.List<com.dorsavel.parkmore.bean.parklist.userpark.List> list = new java.util.ArrayList<com.dorsavel.parkmore.bean.parklist.userpark.List>();

    public java.util.List<com.dorsavel.parkmore.bean.parklist.userpark.List> getList()
    {
        return list;
    }

    public void setList(java.util.List<com.dorsavel.parkmore.bean.parklist.userpark.List> list)
    {
        this.list = list;
    }

}
