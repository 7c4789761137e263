/*
 * A Gson model wrapping the list found under the JSON key baseEntrustOrderVoList. The list starts
 * empty, so a missing key gives the getter an empty list instead of null, and the getter returns
 * the stored list itself, not a copy.
 */
package com.dorsavel.parkmore.bean.myorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data
{

    @Expose
    @SerializedName("baseEntrustOrderVoList")
    private List<BaseEntrustOrderVoList> baseEntrustOrderVoList = new ArrayList<BaseEntrustOrderVoList>();

    /**
     * 
     * @return The baseEntrustOrderVoList
     */
    public List<BaseEntrustOrderVoList> getBaseEntrustOrderVoList()
    {
        return baseEntrustOrderVoList;
    }

    /**
     * 
     * @param baseEntrustOrderVoList
     *            The baseEntrustOrderVoList
     */
    public void setBaseEntrustOrderVoList(List<BaseEntrustOrderVoList> baseEntrustOrderVoList)
    {
        this.baseEntrustOrderVoList = baseEntrustOrderVoList;
    }

}
