/*
 * Feeds a list view with one row per billing-history entry. setBills stores the list, getCount
 * reports its size (zero before any list is set), and getView inflates or reuses a row and fills
 * it from the entry at that position. Each row gets a type label and an amount chosen by the
 * entry's numeric bill type, an invoice-status label for some types, the description, and the
 * trade number with a formatted order time.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bl.baseutils.utils.DateUtil;
import com.mg.app.R;
import com.mg.pptzj.network.bean.Bills;

import java.util.List;

public class BillsAdapter extends BaseAdapter {
    Context context;
    List<Bills.HistoryBean> bills;
    public BillsAdapter(Context context){this.context = context;}


    /**
     * Only swaps the held list reference; nothing here asks the list view to redraw.
     */
    public void setBills(List<Bills.HistoryBean> bills) {
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills==null?0:bills.size();
    }

    @Override
    public Object getItem(int i) {
        return bills.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row caches its text views in a holder stored as the view tag. It also keeps the
        // type label's original text colors and background so later binds can put them back.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bill, null);
            holder = new ViewHolder();
            holder.descTv = (TextView) view.findViewById(R.id.desc);
            holder.tradeTv = (TextView) view.findViewById(R.id.trade);
            holder.coinsTv = (TextView) view.findViewById(R.id.coins);
            holder.typeTv = (TextView) view.findViewById(R.id.type_tv);
            holder.tipTv = (TextView) view.findViewById(R.id.m_tip_tv);
            holder.typeColors = holder.typeTv.getTextColors();
            holder.typeBg = holder.typeTv.getBackground();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The bill type must be a decimal integer string; Integer.parseInt throws on anything
        // else, including null.
        int type = Integer.parseInt(bills.get(i).getBilltype());
        // Reset to the layout defaults first because rows are recycled: a row last used for an
        // invoice entry would otherwise keep white text, the theme background or a hidden amount.
        holder.coinsTv.setVisibility(View.VISIBLE);
        holder.typeTv.setTextColor(holder.typeColors);
        ViewCompat.setBackground(holder.typeTv, holder.typeBg);
        switch (type){
            case 18:
                holder.coinsTv.setText(bills.get(i).getFee() + "元");
                holder.typeTv.setText("真人配音");
                break;
            case 12:
            case 13:
            case 14:
                holder.coinsTv.setText(bills.get(i).getFee() + "元");
                holder.typeTv.setText("开发票");
                holder.typeTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.typeTv.setBackgroundResource(R.drawable.rect_theme_r9);
                // Status "1", "2", "3" and "0" each pick a label; any other status keeps the label
                // set just above.
                if ("1".equals(bills.get(i).getInvoicestatus())){
                    holder.typeTv.setText("审核中");
                }else if ("2".equals(bills.get(i).getInvoicestatus())){
                    holder.typeTv.setText("已驳回");
                }else if ("3".equals(bills.get(i).getInvoicestatus())){
                    holder.typeTv.setText("已开票");
                }else if ("0".equals(bills.get(i).getInvoicestatus())){
                    holder.typeTv.setText("开发票");
                }
                break;
            case 15:
                holder.coinsTv.setVisibility(View.GONE);
                holder.typeTv.setText("会员导出");
                break;
            default:
                // Unlike the other branches, the fee is shown without the 元 suffix.
                holder.coinsTv.setText(bills.get(i).getFee());
                holder.typeTv.setText("客服更新");
                break;
        }

        holder.descTv.setText(bills.get(i).getDesc());
        // ordertime must parse as a long. It is divided by 1000 (e.g. 12345678 becomes 12345) and
        // passed as a string to DateUtil.format with a pattern that ends at seconds.
        holder.tradeTv.setText("流水号:" + bills.get(i).getOuttradeno() + "\n" + DateUtil.format(Long.parseLong(bills.get(i).getOrdertime()) / 1000 + "", "yyyy-MM-dd HH:mm:ss"));
        return view;
    }

    private static class ViewHolder{
        TextView descTv;
        TextView coinsTv;
        TextView tradeTv;
        TextView typeTv;
        TextView tipTv;
        ColorStateList typeColors;
        Drawable typeBg;
    }
}
