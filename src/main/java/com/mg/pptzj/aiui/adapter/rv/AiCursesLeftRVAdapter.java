/*
 * Drives a list of AiCursesBean categories, where each row shows the type name, coloured and bold
 * when selected, and a count badge. Selection is held in each bean's selected flag and can be set
 * by position or by typeId. Counts change one step at a time through updateAmount, which raises or
 * lowers the count of the category matching a child item's typeId according to that child's
 * selected flag. Each change notifies only the affected rows.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;
import com.mg.pptzj.network.bean.AiCursesBean;
import com.mg.pptzj.network.bean.TextBean;

import java.util.List;

public class AiCursesLeftRVAdapter extends AppAdapter<AiCursesBean> {
    /**
     * Layout used for every row, fixed at construction; it must contain a title_tv TextView and a
     * num_tv GradientView because each holder looks both up.
     */
    private int layoutId;

    public AiCursesLeftRVAdapter(@NonNull Context context) {
        super(context);
        this.layoutId = R.layout.item_ai_curses_left;
    }

    public AiCursesLeftRVAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCursesLeftViewHolder();
    }

    @Override
    public void setData(@Nullable List<AiCursesBean> data) {
        super.setData(data);
    }

    private final class AiCursesLeftViewHolder extends ViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);
        private final GradientView numView = findViewById(R.id.num_tv);

        AiCursesLeftViewHolder() {
            super(layoutId);
        }

        @Override
        public void onBind(final int position) {
            AiCursesBean item = getItem(position);
			titleView.setText(item.getTypeName());
			if (item.selected) {
				titleView.setTextColor(getColor(R.color.theme_color));
				titleView.setTypeface(null, Typeface.BOLD);
			} else {
				titleView.setTextColor(getColor(R.color.title_color));
				titleView.setTypeface(null, Typeface.NORMAL);
			}
            // A count of zero or less hides the badge entirely instead of showing a number.
            if (item.getAmount() <= 0) {
                numView.setVisibility(View.GONE);
            } else {
                numView.setVisibility(View.VISIBLE);
                numView.setText(item.getAmount()+"");
            }
        }
    }

    /**
     * type 减一，标签为0则不显示
     */
    private void decrementAmount(final int typeId) {
        // Only the first row with this typeId changes, and nothing happens if none matches. No
        // lower bound is applied, so a count of 0 becomes -1, which stays hidden.
        for (int i = 0; i < getCount(); i++) {
            AiCursesBean item = getData().get(i);
            if (item.getTypeId() == typeId) {
                item.setAmount(item.getAmount() - 1);
                notifyItemChanged(i);
                return;
            }
        }
    }

    private void incrementAmount(int typeId) {
        // Mirrors decrementAmount: for example, the first row with this typeId goes from a badge
        // of 2 to 3 and is redrawn.
        for (int i = 0; i < getCount(); i++) {
            AiCursesBean item = getData().get(i);
            if (item.getTypeId() == typeId) {
                item.setAmount(item.getAmount() + 1);
                notifyItemChanged(i);
                return;
            }
        }
    }
    /**
     * Leaves exactly the row at position selected and notifies only rows whose flag flips. A
     * position outside 0..count-1 simply clears every row. The rows are read through their
     * TextBean supertype.
     */
    public void selectPosition(int position){
        for (int i = 0; i < getItemCount(); i++) {
            TextBean item = getData().get(i);
            if (item.selected != (position == i)) {
                item.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }
    /**
     * Clears every flag, then flags each row whose typeId equals the argument; with no match
     * nothing stays selected.
     */
    public void selectByTypeId(int typeId){
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean item = getData().get(i);
            if(item.selected){
                item.selected = false;
                notifyItemChanged(i);
            }
            if(item.getTypeId()==typeId){
                item.selected = true;
                notifyItemChanged(i);
            }
        }
    }
    /**
     * Expects the child's flag to be already toggled. A child that is now selected adds one to its
     * category's count, and one that is now unselected removes one. A null item is ignored.
     */
    public void updateAmount(AiCursesBean.ListDTOX.ListDTO item){
        if(item==null) return;
        if(item.selected){
            incrementAmount(item.getTypeId());
        }else{
            decrementAmount(item.getTypeId());
        }
    }
}
