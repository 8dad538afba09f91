/*
 * Shows the child items of category groups as selectable text cells, one ListDTO per cell, with
 * each cell's selected state mirrored from the item's flag. Items arrive either as a ready list
 * through setData or flattened from groups by appendData. toggleSelected flips one item and hands
 * it back so the caller can react to the new state.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.app.R;
import com.mg.pptzj.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

public class AiCursesRightInfoRVAdapter extends AppAdapter<AiCursesBean.ListDTOX.ListDTO> {
    private int layoutId;

    public AiCursesRightInfoRVAdapter(@NonNull Context context) {
        super(context);
        this.layoutId = R.layout.item_ai_curses_right_info;
    }

    public AiCursesRightInfoRVAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
    /**
     * Flips the flag on the stored item, redraws its cell and returns that same object. Position
     * must lie within the data.
     */
    public AiCursesBean.ListDTOX.ListDTO toggleSelected(int position) {
        AiCursesBean.ListDTOX.ListDTO listDTO = getData().get(position);
        listDTO.selected = !listDTO.selected;
        notifyItemChanged(position);
        return listDTO;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCursesRightInfoViewHolder();
    }

    /**
     * Appends each group's children in group order; for example, groups holding 2 and 3 children
     * add 5 rows. The data argument must not be null, and groups with a null list are skipped. No
     * change notification is sent here.
     */
    public void appendData(List<AiCursesBean.ListDTOX> data) {
        if (getData() == null) {
            setData(new ArrayList<>());
        }
        for (AiCursesBean.ListDTOX item : data) {
			if(item.getList()!=null) {
				getData().addAll(item.getList());
			}
        }
    }

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX.ListDTO> data) {
        super.setData(data);
    }

    private final class AiCursesRightInfoViewHolder extends ViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);

        AiCursesRightInfoViewHolder() {
            super(layoutId);
        }

        @Override
        public void onBind(final int position) {
            AiCursesBean.ListDTOX.ListDTO item = getItem(position);
            titleView.setText(item.getContent());
			titleView.setSelected(item.selected);
        }
    }
}
