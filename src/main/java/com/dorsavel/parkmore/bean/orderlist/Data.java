/*
 * A Gson model wrapping one EntrustOrder under the JSON key entrustOrder. It has no default value,
 * so getEntrustOrder returns null when the key is absent.
 */
package com.dorsavel.parkmore.bean.orderlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data
{

    @Expose
    @SerializedName("entrustOrder")
    private EntrustOrder entrustOrder;

    /**
     * 
     * @return The entrustOrder
     */
    public EntrustOrder getEntrustOrder()
    {
        return entrustOrder;
    }

    /**
     * 
     * @param entrustOrder
     *            The entrustOrder
     */
    public void setEntrustOrder(EntrustOrder entrustOrder)
    {
        this.entrustOrder = entrustOrder;
    }

}
