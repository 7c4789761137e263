/*
 * Gson target for one tracking step: a description and a creation time, both kept as the strings
 * the JSON sends.
 */
package com.dorsavel.parkmore.bean.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One tracking step. */
public class EntrustOrderDetailVoList
{

    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Kept as text, so sorting or comparing times needs parsing first.
     */
    @Expose
    @SerializedName("createTime")
    private String createTime;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

}
