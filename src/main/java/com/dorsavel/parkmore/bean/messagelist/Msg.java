/*
 * Gson fills one message from its JSON keys. The detail screen compares id with the id it wants
 * and shows title, createTime and brief in its three text views as received.
 */
package com.dorsavel.parkmore.bean.messagelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One push message; readed 0 means unread. */
public class Msg
{

    /**
     * Must be present, because the detail screen unboxes it when comparing it with its int id.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("readed")
    private Integer readed;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("brief")
    private String brief;
    /**
     * Kept as the server's text and set on a TextView without parsing, so it appears in whatever
     * format the server sends.
     */
    @Expose
    @SerializedName("createTime")
    private String createTime;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getReaded()
    {
        return readed;
    }

    public void setReaded(Integer readed)
    {
        this.readed = readed;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getBrief()
    {
        return brief;
    }

    public void setBrief(String brief)
    {
        this.brief = brief;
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
