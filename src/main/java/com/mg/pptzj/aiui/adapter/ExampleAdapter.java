/*
 * Binds a list of ExampleBean to rows inflated from adapter_example. The caller supplies the
 * items, a display mode and a click listener through setters, none of which refreshes the list, so
 * notifyDataSetChanged or a similar call is needed afterwards. In mode 1 the title and label are
 * hidden; otherwise the bean's title is shown. Tapping a row passes its position to the listener
 * and then records the click for tracking.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;
import com.mg.pptzj.network.bean.ExampleBean;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {

    Context context;
    List<ExampleBean> items;
    OnItemsClickListener listener;

    /**
     * An adapter-wide display mode, separate from RecyclerView's per-item view type, which
     * onCreateViewHolder ignores; 1 hides the title and label, and any other value shows the
     * title.
     */
    int viewType = 0;

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the RecyclerView draws nothing instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up at the next bind.
     */
    public void setItems(List<ExampleBean> items){
        this.items = items;
    }
    public void setViewType(int type){
        this.viewType = type;
    }

    public void setListener(OnItemsClickListener listener){
        this.listener = listener;
    }
    
    @Override
    public void onBindViewHolder(@NonNull ExampleAdapter.ExampleViewHolder holder, int position) {

        if (viewType == 1) {
            holder.titleTv.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
        } else {
            // Only the title text is set here; this branch does not change the visibility of the
            // title or label.
            holder.titleTv.setText(items.get(position).title);
        }
        holder.subtitleTv.setText(items.get(position).subtitle);
        // Each bind installs a fresh listener that captures this bind's position, replacing the
        // one left by the recycled view.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemsClick(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    @Override
    public ExampleAdapter.ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the parent's layout params
        // and leaves attaching to RecyclerView.
        return new ExampleAdapter.ExampleViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_example, parent, false));
    }

    class ExampleViewHolder extends RecyclerView.ViewHolder{

        private final TextView titleTv;
        private final TextView subtitleTv;
        ConstraintLayout itemLayout;
        GradientView labelView;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.m_title_tv);
            subtitleTv = itemView.findViewById(R.id.m_subtitle_tv);
            labelView = itemView.findViewById(R.id.m_label_tv);
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }
}
