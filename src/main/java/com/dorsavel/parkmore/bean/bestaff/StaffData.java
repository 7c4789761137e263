/*
 * A Gson model holding one string, imgUp, bound to the JSON key of the same name; the field stays
 * null when that key is absent.
 */
package com.dorsavel.parkmore.bean.bestaff;

import com.google.gson.annotations.Expose;

public class StaffData
{

    @Expose
    private String imgUp;

    /**
     * 
     * @return The imgUp
     */
    public String getImgUp()
    {
        return imgUp;
    }

    /**
     * 
     * @param imgUp
     *            The imgUp
     */
    public void setImgUp(String imgUp)
    {
        this.imgUp = imgUp;
    }

}
