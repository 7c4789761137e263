/*
 * A Gson model wrapping the park list under the JSON key parkList. The list starts empty, so a
 * missing key yields an empty list, and the getter returns that stored list directly.
 */
package com.dorsavel.parkmore.bean.parkall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data
{

    @Expose
    @SerializedName("parkList")
    private List<ParkList> parkList = new ArrayList<ParkList>();

    /**
     * 
     * @return The parkList
     */
    public List<ParkList> getParkList()
    {
        return parkList;
    }

    /**
     * 
     * @param parkList
     *            The parkList
     */
    public void setParkList(List<ParkList> parkList)
    {
        this.parkList = parkList;
    }

}
