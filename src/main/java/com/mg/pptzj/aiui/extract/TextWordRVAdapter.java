/*
 * RecyclerView adapter for the document list that keeps a single selected position. convert draws
 * each row's choice icon, file name and size text, comparing the row's position with
 * selectedPosition. setSelectedPosition redraws only the old and new rows, and getSelectedItem
 * turns the position back into an item.
 */
package com.mg.pptzj.aiui.extract;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.Mp3Info;

/**
 * txt/word文档选择列表adapter
 */
public class TextWordRVAdapter extends BaseQuickAdapter<Mp3Info, BaseViewHolder> {

    /**
     * A position in the currently shown data, so it must be reset whenever that data is replaced.
     */
    private int selectedPosition = -1;//当前选中的position，-1表示未选中

    public TextWordRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TextWordRVAdapter() {
        super(R.layout.item_txt_word);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Mp3Info getSelectedItem() {
        // Returns null for an empty list or an out-of-range position instead of throwing.
        if(getData() == null || getData().isEmpty()) {
            return null;
        }
        if(selectedPosition < 0 || selectedPosition >= getData().size()) {
            return null;
        }
        return getItem(selectedPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Mp3Info item) {
        ImageView choiceIv = helper.findView(R.id.m_choice_iv);
        TextView nameTv = helper.findView(R.id.m_name_tv);
        TextView typeTv = helper.findView(R.id.m_size_tv);


        // The row's position is looked up from the item, since convert is not given one.
        int p = getItemPosition(item);
        if(selectedPosition == p) {
            //选中
            choiceIv.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            choiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        nameTv.setText(item.getFileName());
        typeTv.setText(item.getFileSize());
    }

    public void setSelectedPosition(int selectPosition) {
        int clickPosition = selectPosition;
        // Choosing the same position again changes nothing, so a second tap does not deselect a
        // row.
        if(clickPosition == this.selectedPosition) {
            return;
        }
        int oldPosition = this.selectedPosition;
        this.selectedPosition = clickPosition;
        // Only the previously selected and the newly selected rows are redrawn.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
