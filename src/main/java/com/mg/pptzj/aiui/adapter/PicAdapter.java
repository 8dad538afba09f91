/*
 * Supplies image URLs to a ListView or GridView style widget through BaseAdapter, with each cell
 * inflated from adapter_pic. getView reuses convertView and keeps a PicViewHolder in its tag, so
 * each cell's views are looked up only once. It loads the URL center-cropped into the picture view
 * through GlideImageLoader2. It also wires the close icon to report that cell's position to the
 * listener.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.mg.app.R;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    List<String> urls;
    Context context;
    OnItemsClickListener listener;

    public PicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set yields zero cells.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the URLs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder viewHolder = null;
        // A fresh cell is inflated and tagged with its holder; a recycled cell gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            viewHolder = new PicViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PicViewHolder) convertView.getTag();
        }

        // Made visible on every bind so a recycled cell always shows its close icon.
        viewHolder.closeIv.setVisibility(View.VISIBLE);
        GlideImageLoader2.with(context).centerCrop().load(urls.get(position)).into(viewHolder.picIv);

        // Replaced on every bind so a recycled cell reports its current position rather than the
        // position it was first bound at.
        viewHolder.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        return convertView;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setListener(OnItemsClickListener callBackListener) {
        this.listener = callBackListener;
    }

    static class PicViewHolder {
        ImageView picIv, closeIv;

        PicViewHolder(View view) {
            picIv = view.findViewById(R.id.m_pic_iv);
            closeIv = view.findViewById(R.id.m_close_iv);
        }
    }
}
