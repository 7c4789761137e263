/*
 * Stand-in for angmarch's org.angmarch.views.NiceSpinner: a TextView showing the selected item of
 * the attached list. Attaching selects and shows item 0; a tap opens a dropdown (ListPopupWindow)
 * of all items, and picking item i shows it and makes i the selected index.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private List<?> items;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public <T> void attachDataSource(List<T> dataset) {
        items = dataset;
        selectedIndex = 0;
        if (!dataset.isEmpty()) {
            setText(dataset.get(0).toString());
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (items == null || items.isEmpty()) {
            return handled;
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<Object>(items)));
        // Every item is listed, the selected one too, so position is the index. The library's
        // dropdown leaves the selected item out.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                setText(items.get(position).toString());
                popup.dismiss();
            }
        });
        popup.show();
        return true;
    }
}
