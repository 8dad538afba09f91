/*
 * Supplies list rows for personal-info records, each showing a time and a content line. setItems
 * stores the list, getCount sizes the list from it, and getView reuses recycled row views by
 * keeping a ViewHolder in each view's tag, so the two TextViews are looked up only when a row is
 * first inflated.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.pptzj.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    Context context;
    List<PersonalInfo> items;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.timeText.setText(items.get(position).time);
        // The content follows a fixed Chinese label for collected content, so content "abc" reads
        // 收集内容：abc, and a null content is shown as the text null.
        holder.contentText.setText("收集内容：" + items.get(position).content);
        return convertView;
    }

    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }

    static class ViewHolder {
        TextView timeText;
        TextView contentText;

        ViewHolder(View convertView) {
            timeText = convertView.findViewById(R.id.m_time_tv);
            contentText = convertView.findViewById(R.id.m_content_tv);
        }
    }
}
