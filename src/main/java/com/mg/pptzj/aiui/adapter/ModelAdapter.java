/*
 * Shows a list of selectable models, each row with a circular icon, a name, a description and a
 * choice mark. The adapter keeps one selected position, and getView compares each row against it
 * to choose the highlighted or plain background and the checked or unchecked mark. setItems and
 * setSelectedIndex only store values and do not trigger a redraw.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.mg.app.R;
import com.mg.pptzj.network.bean.ModelInfo;

import java.util.List;

public class ModelAdapter extends BaseAdapter {

    Context context;
    List<ModelInfo> items;
    /**
     * Starts at 0, so the first row appears selected until another index is set; an index outside
     * 0 to getCount()-1 leaves every row unselected.
     */
    int selectedIndex = 0;

    public ModelAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_model, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Both branches set the background and the mark, because a recycled row view still carries
        // the look its last position gave it.
        if (selectedIndex == position) {
            holder.layout.setBackgroundResource(R.drawable.rect_theme_gray_12);
            holder.choiceView.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            holder.layout.setBackgroundResource(R.drawable.rect_gray_12);
            holder.choiceView.setImageResource(R.mipmap.icon_unchoice);
        }
        // Each call starts a load of this item's icon into the row's image view, with the circle
        // shape requested.
        GlideImageLoader2.with(context)
                .shape("circle")
                .load(items.get(position).icon)
                .into(holder.pictureView);

        holder.modelText.setText(items.get(position).name);
        holder.descText.setText(items.get(position).desc);
        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Stores the list reference as given and leaves selectedIndex unchanged, so that index may lie
     * past the end of a shorter new list.
     */
    public void setItems(List<ModelInfo> items) {
        this.items = items;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    static class ViewHolder {
        ConstraintLayout layout;
        ImageView pictureView;
        TextView modelText;
        TextView descText;
        ImageView choiceView;

        ViewHolder(View convertView) {
            layout = convertView.findViewById(R.id.layout);
            pictureView = convertView.findViewById(R.id.m_pic_iv);
            modelText = convertView.findViewById(R.id.m_model_tv);
            descText = convertView.findViewById(R.id.m_decs_tv);
            choiceView = convertView.findViewById(R.id.m_choice_iv);
        }
    }
}
