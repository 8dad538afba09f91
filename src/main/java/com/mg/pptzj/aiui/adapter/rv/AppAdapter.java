package com.mg.pptzj.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

/**
 * BaseRVAdapter over a list of T. setData keeps the caller's list, so changes the caller makes to
 * it show after a notify call.
 */
public abstract class AppAdapter<T> extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder> {

    private List<T> data;

    public AppAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The list given to setData, or null before that.
     */
    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return getData();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * How many rows are shown; subclasses may show fewer than the data holds.
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * Puts item into the list at position and shows it there.
     */
    public void insertItem(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void addItem(int position, T item) {
        insertItem(position, item);
    }

    /**
     * Takes item out of the list and removes its row; nothing happens if the list lacks it.
     */
    public void removeItem(T item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }
}
