package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.mg.app.R;
import com.mg.pptzj.databinding.AdapterOption2Binding;

import java.util.HashMap;

/**
 * Grid of text options for OptionMarkDialog. A position whose entry in the selected map is true is
 * drawn as chosen; a missing entry counts as not chosen.
 */
public class OptionMarkAdapter extends BaseAdapter {
    Context context;
    String[] data;
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public OptionMarkAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    /**
     * Only records the map; rows restyle after notifyDataSetChanged.
     */
    public void updateSelected(HashMap<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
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
        AdapterOption2Binding holder;
        if (convertView == null) {
            holder = AdapterOption2Binding.inflate(LayoutInflater.from(context), parent, false);
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (AdapterOption2Binding) convertView.getTag();
        }
        holder.nameTv.setText(data[position]);
        Boolean selected = selectedMap.get(position);
        // Both states are set on every call because a recycled row keeps the previous look.
        if (selected != null && selected) {
            convertView.setBackgroundResource(R.drawable.rect_theme_white_8);
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            holder.picIv.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundResource(R.drawable.rect_white_8);
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.picIv.setVisibility(View.GONE);
        }
        return convertView;
    }
}
