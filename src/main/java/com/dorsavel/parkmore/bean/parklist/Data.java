/*
 * Wraps the list array of a reply; the fully qualified names keep this package's List class apart
 * from java.util.List.
 */
package com.dorsavel.parkmore.bean.parklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The home page categories. */
public class Data
{

    /**
     * Starts as an empty ArrayList, which stays when the key is absent.
     */
    @Expose
    @SerializedName("list")
    private java.util.List<com.dorsavel.parkmore.bean.parklist.List> list = new java.util.ArrayList<com.dorsavel.parkmore.bean.parklist.List>();

    public java.util.List<com.dorsavel.parkmore.bean.parklist.List> getList()
    {
        return list;
    }

    public void setList(java.util.List<com.dorsavel.parkmore.bean.parklist.List> list)
    {
        this.list = list;
    }

}
