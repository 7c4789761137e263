/*
 * A Gson model wrapping the list under the JSON key suiteOrderVoList. The list starts empty, so a
 * missing key gives an empty list instead of null; the getter returns that stored list, not a
 * copy.
 */
package com.dorsavel.parkmore.bean.needlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data
{

    @Expose
    @SerializedName("suiteOrderVoList")
    private List<SuiteOrderVoList> suiteOrderVoList = new ArrayList<SuiteOrderVoList>();

    /**
     * 
     * @return The suiteOrderVoList
     */
    public List<SuiteOrderVoList> getSuiteOrderVoList()
    {
        return suiteOrderVoList;
    }

    /**
     * 
     * @param suiteOrderVoList
     *            The suiteOrderVoList
     */
    public void setSuiteOrderVoList(List<SuiteOrderVoList> suiteOrderVoList)
    {
        this.suiteOrderVoList = suiteOrderVoList;
    }

}
