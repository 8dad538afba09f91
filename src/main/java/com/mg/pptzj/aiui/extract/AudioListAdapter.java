/*
 * Shows a ListView of Mp3Info recordings, each row with a title, the artist or else the creation
 * time, and a formatted duration, and lets the user pick one row at a time. Tapping a row or its
 * cover image changes selectedPosition, reports the item's URL to the OnPlayListener and redraws
 * every row, and getView then sets the choice and play/pause icons from selectedPosition. setItems
 * and setPlayListener must be called before rows are drawn or tapped, because getView reads items
 * and both click handlers call playListener.
 */
package com.mg.pptzj.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.widget.CircleImageView;
import com.mg.app.R;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.interfaces.OnPlayListener;
import com.mg.pptzj.utils.StringUtil;

import java.util.List;

/**
 * 选择音频列表适配器
 */
public class AudioListAdapter extends BaseAdapter {


    Context context;
    List<Mp3Info> items;

    /**
     * Written only in getView when the selected row is drawn, so getPlayingPosition keeps the last
     * such row even after selectedPosition returns to -1.
     */
    int playingPosition = -1;//当前录音文件播放的位置

    /**
     * Set by a row tap, and toggled back to -1 by a second tap on the same row's cover.
     */
    int selectedPosition = -1;//当前选择的item 默认-1
    OnPlayListener playListener;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not reached before setItems.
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // The ViewHolder is stored as the tag so a recycled row can skip the findViewById
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind because a recycled view may now show a different
        // position, which the listener captures.
        viewHolder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 封面点击：再次点击已选中项时停止，否则选中并播放
                if (selectedPosition == position) {
                    // Example: if row 2 is already selected, tapping its cover calls
                    // onPlayClick(url, true) and clears the selection; tapping any other cover
                    // selects it and passes false.
                    playListener.onPlayClick(items.get(position).getUrl(), true);
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                    playListener.onPlayClick(items.get(position).getUrl(), false);
                }
                // A full redraw is needed so the previously selected row also gets its icons
                // reset.
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        viewHolder.titleTv.setText(items.get(position).getFileName());
        // Rows with no artist show the creation time in the same text view.
        if (StringUtil.isEmpty(items.get(position).getArtist())) {
            viewHolder.artistTv.setText(items.get(position).getCreateTime());
        } else {
            viewHolder.artistTv.setText(items.get(position).getArtist());
        }
        viewHolder.durationTv.setText(DateUtil.formatDuration(items.get(position).getDuration()));
        if (selectedPosition != -1) {
            if (position == selectedPosition) {
                // 当前点击position 为选中item
                viewHolder.choiceImage.setImageResource(R.mipmap.icon_choose);
                // playingPosition is updated here, while rendering, not in the click handlers.
                playingPosition = selectedPosition;
                viewHolder.headImage.setImageResource(R.mipmap.cover_pause);
            } else {
                // 其余item为非选中
                viewHolder.choiceImage.setImageResource(R.mipmap.icon_unchoose);
                viewHolder.headImage.setImageResource(R.mipmap.cover_play);
            }
        } else {
            viewHolder.headImage.setImageResource(R.mipmap.cover_play);
        }
        // A row tap always selects and passes false, so unlike the cover it never stops playback.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                playListener.onPlayClick(items.get(position).getUrl(), false);
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        return convertView;
    }

    /**
     * Only the reference is stored and no redraw is requested, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setItems(List<Mp3Info> data) {
        this.items = data;
    }

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    static class ViewHolder {
        CircleImageView headImage;
        TextView titleTv;
        TextView artistTv;
        TextView durationTv;
        ImageView choiceImage;
        LinearLayout choiceLayout;
        LinearLayout rootLayout;

        ViewHolder(View view) {
            headImage = view.findViewById(R.id.m_head_iv);
            titleTv = view.findViewById(R.id.m_title_tv);
            artistTv = view.findViewById(R.id.m_artist_tv);
            durationTv = view.findViewById(R.id.m_duration_tv);
            choiceImage = view.findViewById(R.id.m_choice_iv);
            choiceLayout = view.findViewById(R.id.m_choice_ll);
            rootLayout = view.findViewById(R.id.m_root_ll);
        }
    }

}
