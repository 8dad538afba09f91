/*
 * Lists membership plans (ChargeInfo) in a BaseQuickAdapter, highlighting the plan at
 * selectedIndex and putting a discount badge on the first position. convert derives the period
 * label, the per-day hint, the current price and the struck-through old price from the item's
 * string fields. selectedIndex is a plain field, so after changing it the caller must notify the
 * adapter before rows show the new highlight.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.manager.bean.ChargeInfo;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

public class VipRVAdapter extends BaseQuickAdapter<ChargeInfo, VipRVAdapter.VipViewHolder> {

    public int selectedIndex = 0;
    public VipRVAdapter() {
        super(R.layout.adapter_vip);
    }

    public VipRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull VipRVAdapter.VipViewHolder holder, ChargeInfo item) {
        // The position comes from the item rather than the holder, and it drives both the badge on
        // position 0 and the selection test below.
        int i = getItemPosition(item);
        if (i == 0) {
            holder.discountsIv.setVisibility(View.VISIBLE);
        } else {
            holder.discountsIv.setVisibility(View.GONE);
        }
        // Product type "3" draws price and unit in the title colour, and every other type uses the
        // theme colour.
        if (item.getProductType().equals("3")) {
            holder.unitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
            holder.priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        } else {
            holder.unitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            holder.priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        }
        if (selectedIndex == i) {

            holder.layout.setBackgroundResource(R.drawable.rect_vip_r10);
            holder.tipTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            holder.layout.setBackgroundResource(R.drawable.rect_unvip_r10);
            holder.tipTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        }
        // The quantity is parsed as an int, so a non-numeric value throws NumberFormatException.
        // At 360 or more, the fixed 终身会员 and 0.1元/天 labels are shown whether or not there is a
        // title. Below that, the label is the quantity plus 个月 when the title is empty, or the
        // title itself otherwise.
        if (StringUtil.isEmpty(item.getTitle())) {
            if (Integer.parseInt(item.getQuantity()) >= 360) {
                holder.timeTv.setText("终身会员");
                holder.tipTv.setText("0.1元/天");

            } else {
                holder.timeTv.setText(item.getQuantity() + "个月");
                // The divisor is the quantity times 30, passed as a string, so quantity "12"
                // divides the promotion price by "360". Only this untitled branch prefixes the
                // hint with 低至.
                holder.tipTv.setText("低至" + Utils.div(item.getPromotionPrice(), Integer.parseInt(item.getQuantity()) * 30 + "", 1) + "元/天");
            }
        } else {
            if (Integer.parseInt(item.getQuantity()) >= 360) {
                holder.tipTv.setText("0.1元/天");
                holder.timeTv.setText("终身会员");
            } else {
                holder.timeTv.setText(item.getTitle());
                holder.tipTv.setText(Utils.div(item.getPromotionPrice(), Integer.parseInt(item.getQuantity()) * 30 + "", 1) + "元/天");
            }
        }
        holder.priceTv.setText(Utils.setFormat("#.##", item.getPromotionPrice()));
        holder.oldPriceTv.setText(Utils.setFormat("￥#.##", item.getPrice()));
        // setFlags replaces all paint flags, which clears anti-aliasing, so the next call turns it
        // back on. Swapping the two calls would leave the old price without anti-aliasing.
        holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线并加清晰
        holder.oldPriceTv.getPaint().setAntiAlias(true);

    }

    /**
     * Looks up each view once when the holder is created, so convert only updates content and
     * colours.
     */
    static class VipViewHolder extends BaseViewHolder {
        final LinearLayout layout;
        final TextView timeTv;
        final TextView priceTv;
        final TextView oldPriceTv;
        final TextView unitTv;
        final TextView tipTv;
        final ImageView discountsIv;
        public VipViewHolder(@NonNull View view) {
            super(view);
            layout = findView(R.id.layout);
            timeTv = findView(R.id.m_time_tv);
            priceTv = findView(R.id.m_price_tv);
            oldPriceTv = findView(R.id.m_old_price_tv);
            unitTv = findView(R.id.m_unit_tv);
            tipTv = findView(R.id.m_tip_tv);
            discountsIv = findView(R.id.discounts_iv);
        }
    }
}
