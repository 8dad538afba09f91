/*
 * Feeds a list view with one card per charge option: setItems stores the list, and getView fills a
 * new or recycled card from the entry at each position. selectedPosition marks the highlighted
 * card and is read on every bind, so a change to it shows only when the rows are rebound. Each
 * card shows a duration label, a per-day tip, the promotion price and a struck-through original
 * price, with colors chosen by product type and by selection.
 */
package com.mg.pptzj.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.app.R;
import com.mg.pptzj.manager.bean.ChargeInfo;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.util.List;

public class VipChargeAdapter extends BaseAdapter {
    Context context;
    List<ChargeInfo> items;
    /**
     * Starts at 0, so the first card is highlighted until a caller changes it; it is not checked
     * against the list size.
     */
    public int selectedPosition = 0;
    public VipChargeAdapter(Context context){
        this.context = context;
    }
    public void setItems(List<ChargeInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vip, null);
            holder = new ViewHolder();
            holder.layout = (LinearLayout) view.findViewById(R.id.layout);
            holder.timeTv = (TextView) view.findViewById(R.id.m_time_tv);
            holder.priceTv = (TextView) view.findViewById(R.id.m_price_tv);
            holder.oldPriceTv = (TextView) view.findViewById(R.id.m_old_price_tv);
            holder.unitTv = (TextView) view.findViewById(R.id.m_unit_tv);
            holder.tipTv = (TextView) view.findViewById(R.id.m_tip_tv);
            holder.discountsIv = (ImageView) view.findViewById(R.id.discounts_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only position 0 shows the discount image; both branches set visibility because rows are
        // reused.
        if(i==0) {
            holder.discountsIv.setVisibility(View.VISIBLE);
        }else {
            holder.discountsIv.setVisibility(View.GONE);
        }
        // Product type "3" uses the title color for price and unit, and any other type uses the
        // theme color; getProductType must not return null, or equals throws.
        if (items.get(i).getProductType().equals("3")){
            holder.unitTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.priceTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }else {
            holder.unitTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            holder.priceTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }
        if (selectedPosition == i){
            holder.layout.setBackgroundResource(R.drawable.rect_vip_r10);
            holder.tipTv.setTextColor(ContextCompat.getColor(context, R.color.red));
        }else {
            holder.layout.setBackgroundResource(R.drawable.rect_unvip_r10);
            holder.tipTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        // Quantity must parse as an int. At 360 or more the card reads as lifetime with the fixed
        // 0.1元/天 tip, whatever the price. Below 360 the tip comes from Utils.div given the
        // promotion price, quantity times 30 as a string and 1; quantity 3, for example, passes
        // "90".
        if (StringUtil.isEmpty(items.get(i).getTitle())) {
            if (Integer.parseInt(items.get(i).getQuantity())>=360) {
                holder.timeTv.setText("终身会员");
                holder.tipTv.setText("0.1元/天");
            } else {
                holder.timeTv.setText(items.get(i).getQuantity() + "个月");
                holder.tipTv.setText("低至" + Utils.div(items.get(i).getPromotionPrice(), Integer.parseInt(items.get(i).getQuantity()) * 30 + "", 1) + "元/天");
            }

        } else {
            // With a title set, the title replaces the month count and the tip loses its 低至
            // prefix; the 360 threshold still overrides both.
            if (Integer.parseInt(items.get(i).getQuantity())>=360) {
                holder.tipTv.setText("0.1元/天");
                holder.timeTv.setText("终身会员");
            }else {
                holder.timeTv.setText(items.get(i).getTitle());
                holder.tipTv.setText(Utils.div(items.get(i).getPromotionPrice(), Integer.parseInt(items.get(i).getQuantity()) * 30 + "", 1) + "元/天");
            }
        }
        holder.priceTv.setText(Utils.setFormat("#.##",items.get(i).getPromotionPrice()));
        holder.oldPriceTv.setText(Utils.setFormat("￥#.##",items.get(i).getPrice()));
        // setFlags replaces every paint flag with strike-through alone, which clears
        // anti-aliasing, so the next line turns it back on.
        holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        holder.oldPriceTv.getPaint().setAntiAlias(true);
        return view;

    }

    private static class ViewHolder{
       TextView timeTv;
       TextView priceTv;
       TextView oldPriceTv;
       TextView unitTv;
       TextView tipTv;
       LinearLayout layout;
       ImageView discountsIv;
    }
}
