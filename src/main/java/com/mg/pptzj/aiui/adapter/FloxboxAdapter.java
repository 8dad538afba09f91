/*
 * Shows an array of strings as tappable text items inflated from adapter_floxbox. The entry at
 * selectedIndex is drawn in the theme color and every other entry in the title color. A tap only
 * reports the position to the listener and tracks it. Selection changes only when the caller calls
 * setSelectedIndex and rebinds, since no setter notifies the adapter.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

public class FloxboxAdapter extends RecyclerView.Adapter<FloxboxAdapter.FloxboxViewHolder> {

    Context context;
    String[] infos;
    OnItemsClickListener listener;
    /**
     * Starts at 0, so the first entry is highlighted until told otherwise; setSelectedIndex(2)
     * followed by a rebind highlights the third.
     */
    int selectedIndex = 0;

    int[] types;

    public FloxboxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An unset array counts as zero items.
        return infos == null ? 0 : infos.length;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setListener(OnItemsClickListener listener) {
        this.listener = listener;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    @Override
    public void onBindViewHolder(@NonNull FloxboxAdapter.FloxboxViewHolder holder, int position) {

        holder.nameTv.setText(infos[position]);
        // Both branches set a color, because recycled holders would otherwise keep the highlight
        // from an earlier position.
        if (selectedIndex == position) {
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }

        // The lambda captures the bound position and hands it to the listener unchanged.
        holder.nameTv.setOnClickListener(view -> {
            listener.onItemsClick(position);
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
        });

    }

    @Override
    public FloxboxAdapter.FloxboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FloxboxAdapter.FloxboxViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_floxbox, parent, false));
    }

    class FloxboxViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameTv;

        public FloxboxViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.m_name_tv);
        }
    }
}
