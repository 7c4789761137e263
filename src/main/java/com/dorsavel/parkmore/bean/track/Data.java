/*
 * Wraps the list of entrust order details that Gson fills from the entrustOrderDetailVoList JSON
 * key.
 */
package com.dorsavel.parkmore.bean.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * Starts as an empty list, so a missing key leaves it empty rather than null; the setter may
     * replace it with any list, null included.
     */
    @SerializedName("entrustOrderDetailVoList")
    @Expose
    private List<EntrustOrderDetailVoList> entrustOrderDetailVoList = new ArrayList<EntrustOrderDetailVoList>();

    public List<EntrustOrderDetailVoList> getEntrustOrderDetailVoList() {
        return entrustOrderDetailVoList;
    }

    public void setEntrustOrderDetailVoList(List<EntrustOrderDetailVoList> entrustOrderDetailVoList) {
        this.entrustOrderDetailVoList = entrustOrderDetailVoList;
    }

}
