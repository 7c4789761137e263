/*
 * Feeds park names to a spinner wheel, one item per entry of the caller's list.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.parkall.ParkList;

import java.util.List;

/**
 * @Description:园区列表Adapter
 */
public class ParkAllListAdapter extends AbstractWheelTextAdapter {

    List<ParkList> pList;

    public ParkAllListAdapter(Context context, List<ParkList> pList) {
        // The item text resource passed here is 0; setItemTextResource then names tv_park_view as
        // the TextView that receives each item's text.
        super(context, R.layout.item_parkall, 0);
        this.pList = pList;
        setItemTextResource(R.id.tv_park_view);
    }

    @Override
    protected CharSequence getItemText(int index) {
        return pList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return pList.size();
    }
}
