/*
 * Stores the rows as a private string list that subclasses read by position through getItem, while
 * getItemCount reports its size; subclasses supply the view holders and the binding.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 以字符串列表为数据的适配器基类; 每次改动数据都通知刷新(粘性标题据此失效重建)
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private ArrayList<String> items = new ArrayList<String>();

    public void add(String object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends String> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * An index outside 0 to size minus 1 throws IndexOutOfBoundsException, for example position 3
     * with three items.
     */
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
