/*
 * Wraps the list array of a park list reply; fully qualified names keep this package's List class
 * apart from java.util.List.
 */
package com.dorsavel.parkmore.bean.parklist.park;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The parks of one category. */
public class Data
{

    /**
     * Empty ArrayList by default, kept when the key is absent.
     */
    @Expose
    @SerializedName("list")
    private java.util.List<com.dorsavel.parkmore.bean.parklist.park.List> list = new java.util.ArrayList<com.dorsavel.parkmore.bean.parklist.park.List>();

    public java.util.List<com.dorsavel.parkmore.bean.parklist.park.List> getList()
    {
        return list;
    }

    public void setList(java.util.List<com.dorsavel.parkmore.bean.parklist.park.List> list)
    {
        this.list = list;
    }

}
