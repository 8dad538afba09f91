/*
 * Lists point packages as selectable cards, each showing its point quantity, price and original
 * price, with the card at selectedPosition styled as chosen. Callers move the selection with
 * setSelectedPosition, which rebinds only the old and new rows so that convert restyles them.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.utils.Utils;

public class PointAdapter extends BaseQuickAdapter<VipProducts, PointAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first card is shown as selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public PointAdapter() {
        super(R.layout.adapter_point);
    }

    /**
     * 设置选中项并刷新
     *
     * @param position 选中项位置
     */
    public void setSelectedPosition(int position) {
        // Out-of-range positions and reselecting the current card both return early, leaving the
        // selection and the rows unchanged.
        if (position < 0 || position > getItemCount()) {
            return;
        }
        if (position == selectedPosition) {
            return;
        }

        // The old position is kept so that row can be rebound and lose its selected style;
        // example: moving from 0 to 2 rebinds rows 2 and 0 only.
        int previousPosition = selectedPosition; // 保存之前的选中位置
        selectedPosition = position; // 更新选中位置

        // 通知更新新选中项
        notifyItemChanged(selectedPosition);

        // 如果之前有选中项，也需要通知更新
        if (previousPosition >= 0 && previousPosition < getItemCount()) {
            notifyItemChanged(previousPosition);
        }
    }

    /**
     * 获取当前选中项的位置
     *
     * @return 选中项位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ViewHolder holder, VipProducts item) {
        // Looks up the item's adapter position so it can be compared with selectedPosition.
        int position = getItemPosition(item);


        // Point quantity and price are formatted with up to two decimals, so 100.0 shows as 100
        // and 9.9 as 9.9.
        holder.timeView.setText(Utils.setFormat("#.##", item.getSellquantity()) + "积分");
        holder.priceView.setText(String.format("%s", Utils.setFormat("#.##", item.getRealprice())));

        // The selected card gets the highlighted background and the vip colour on unit and price;
        // the original-price text keeps the title colour in both cases.
        if (position == selectedPosition) {
            holder.vipLayout.setBackgroundResource(R.drawable.rect_vip_r10);
            holder.unitView.setTextColor(getContext().getResources().getColor(R.color.vip));
            holder.priceView.setTextColor(getContext().getResources().getColor(R.color.vip));
            holder.oldPriceView.setTextColor(getContext().getResources().getColor(R.color.title_color));
        } else {
            holder.vipLayout.setBackgroundResource(R.drawable.rect_unvip_r10);
            holder.unitView.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.priceView.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.oldPriceView.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }

        holder.oldPriceView.setText(String.format("原价%s元", item.getOrginalprice()));

        // Only the product named oil.basis shows the recommend badge; every other product hides it
        // so recycled rows do not keep it.
        if ("oil.basis".equals(item.getProductname())) {
            holder.recommendView.setVisibility(View.VISIBLE);
        } else {
            holder.recommendView.setVisibility(View.GONE);
        }

    }


    /**
     * Caches the card's views once per holder; tipView is looked up but not bound by convert.
     */
    public static class ViewHolder extends BaseViewHolder {

        final TextView timeView;
        final TextView unitView;
        final TextView priceView;
        final TextView oldPriceView;
        final TextView tipView;
        private final FrameLayout vipLayout;
        final TextView recommendView;

        public ViewHolder(View itemView) {
            super(itemView);
            vipLayout = itemView.findViewById(R.id.m_vip_fl);
            timeView = itemView.findViewById(R.id.m_time_tv);
            oldPriceView = itemView.findViewById(R.id.m_old_price_tv);
            priceView = itemView.findViewById(R.id.m_price_tv);
            unitView = itemView.findViewById(R.id.m_unit_tv);
            tipView = itemView.findViewById(R.id.m_tip_tv);
            recommendView = itemView.findViewById(R.id.recommend_iv);
        }


    }
}
