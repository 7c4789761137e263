/*
 * Gson target holding one path string from the JSON key path; it is null when the key is missing.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Image path relative to url_root. */
public class ParkImageList
{

    @Expose
    @SerializedName("path")
    private String path;

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

}
