package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.app.R;

/**
 * Grid of the options of one form row in CreaterActivity, with the option at selectedPosition
 * drawn as chosen. The caller moves selectedPosition and then calls notifyDataSetChanged.
 */
public class TableAdapter extends BaseAdapter {
    Context context;
    String[] data;
    /**
     * Starts on the first option, which CreaterActivity stores as the row's default value.
     */
    public int selectedPosition = 0;

    public TableAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameText;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, parent, false);
            nameText = convertView.findViewById(R.id.m_name_tv);
            convertView.setTag(nameText);
        } else {
            nameText = (TextView) convertView.getTag();
        }
        nameText.setText(data[position]);
        // Both states are set on every call because a recycled row keeps the previous look.
        if (position == selectedPosition) {
            nameText.setBackgroundResource(R.drawable.rect_theme_white_8);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            nameText.setBackgroundResource(R.drawable.rect_white_8);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        return convertView;
    }
}
