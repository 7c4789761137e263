package com.dorsavel.parkmore.bean.favorite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Whether the park is in the user's favourites. */
public class Data
{

    /**
     * Boxed, so it is null when the reply omits flag, and unboxing it then throws.
     */
    @Expose
    @SerializedName("flag")
    private Boolean flag;

    public Boolean getFlag()
    {
        return flag;
    }

    public void setFlag(Boolean flag)
    {
        this.flag = flag;
    }

}
