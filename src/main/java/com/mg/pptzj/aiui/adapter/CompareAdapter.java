/*
 * Backs a list widget with rows that each show a word and its score as a percentage. setItems
 * stores the list, getCount sizes the list from it, and getView inflates adapter_compare only when
 * no recycled view is given, keeping both TextViews in a ViewHolder stored as the view's tag so
 * later rows skip the lookups.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.pptzj.network.bean.CompareInfos;
import com.mg.pptzj.utils.Utils;

import java.util.List;

public class CompareAdapter extends BaseAdapter {

    Context context;
    List<CompareInfos> items;

    public CompareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports zero rows while no list has been set, so getView is not asked for rows before
        // setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            holder = new ViewHolder();
            holder.wordView = convertView.findViewById(R.id.m_txt_tv);
            holder.rateView = convertView.findViewById(R.id.m_rate_tv);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.wordView.setText(items.get(position).word);
        // The score is multiplied by 100 and turned into a string, so 0.5 becomes "50.0"; that
        // string goes with the pattern "0.##" to Utils.setFormat, and "%" is appended to the
        // result.
        holder.rateView.setText(Utils.setFormat("0.##", items.get(position).score * 100.0F + "") + "%");
        return convertView;
    }

    /**
     * Stores the caller's list reference as given; nothing here notifies observers.
     */
    public void setItems(List<CompareInfos> items) {
        this.items = items;
    }

    private static class ViewHolder {
        TextView wordView;
        TextView rateView;
    }
}
