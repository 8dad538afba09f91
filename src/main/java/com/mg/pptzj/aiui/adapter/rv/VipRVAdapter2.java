/*
 * Binds a list of VipProducts to selectable price cards in a RecyclerView, keeping one selected
 * index and one recommended index that every bind compares against its own position.
 * selectPosition moves the selection and rebinds only the old and new rows, while setMonthNum
 * rebinds everything. A "firstweek" flag read from SPUtils decides whether a nonzero
 * first-promotion price replaces the real price. getItemViewType reports the default type for
 * every row, so rows bind through VipDefaultViewHolder. VipPermanentViewHolder adds a
 * struck-through original price and a countdown whose deadline is stored in SPUtils.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.mg.app.R;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

public class VipRVAdapter2 extends AppAdapter<VipProducts> {


    /**
     * View-type keys returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int permanentViewType = 1; //永久
    private static final int defaultViewType = 2;
    /**
     * Index whose card shows the recommend badge; it is compared directly with the bound position
     * and is not range-checked.
     */
    public int recommendPosition = 0;
    /**
     * Starts at 0, so the first card is drawn as selected until selectPosition is called.
     */
    private int selectedPosition = 0;
    /**
     * Stored by setMonthNum, which also rebinds all rows, and returned by getMonthNum.
     */
    private int monthNum = 0;
    boolean firstWeek = true;

    public VipRVAdapter2(@NonNull Context context) {
        super(context);
        // The cast assumes the stored value is a Boolean; true is used when the key is absent.
        firstWeek = (boolean) SPUtils.get("firstweek", true);
    }

    @Override
    public int getItemViewType(int position) {
        VipProducts data = getItem(position);
        // The product fetched above does not affect the result; every position gets
        // defaultViewType.
        return defaultViewType;
    }

    /**
     * Only re-reads the flag and does not notify, so callers must refresh rows before prices
     * reflect the new value.
     */
    public void reloadFirstWeek() {
        firstWeek = (boolean) SPUtils.get("firstweek", true);
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case defaultViewType:
            // Unknown view types fall through to the default card together with defaultViewType.
            default:
                return new VipDefaultViewHolder();
            case permanentViewType:

                return new VipPermanentViewHolder();
        }
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
        notifyDataSetChanged();
    }

    public void selectPosition(int currentPosition) {
        // The old index is saved before the field is overwritten so that its row can be rebound to
        // drop the selected style. Example with 4 items, selection 0, call with 2: the field
        // becomes 2, then rows 2 and 0 are notified. A currentPosition at or past the list size
        // changes nothing.
        final int selectedPosition = this.selectedPosition;
        List<VipProducts> list = getData();
        if (list != null && list.size() > currentPosition) {
            this.selectedPosition = currentPosition;
            notifyItemChanged(currentPosition);
            // The -1 check lets a "nothing selected" value pass without notifying a row.
            if (selectedPosition != -1 && list.size() > selectedPosition) {
                notifyItemChanged(selectedPosition);
            }
        }
    }

    public int getMonthNum() {
        return monthNum;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private final class VipDefaultViewHolder extends ViewHolder {

        /**
         * Java runs these initializers after super(...) returns, so the lookups see what that
         * constructor set up from the layout id.
         */
        private final FrameLayout vipFrame = (FrameLayout) findViewById(R.id.m_vip_fl);
        private final TextView timeView = (TextView) findViewById(R.id.m_time_tv);
        private final TextView tipView = (TextView) findViewById(R.id.m_tip_tv);
        private final TextView priceView = (TextView) findViewById(R.id.m_price_tv);
        private final TextView unitView = (TextView) findViewById(R.id.m_unit_tv);
        private final TextView oldPriceView = (TextView) findViewById(R.id.m_old_price_tv);
        private final TextView recommendView = (TextView) findViewById(R.id.recommend_iv);

        private VipDefaultViewHolder() {
            super(R.layout.item_vip_default);
        }

        @SuppressLint({"SetTextI18n"})
        @Override
        public void onBindView(int position) {
            VipProducts data = VipRVAdapter2.this.getItem(position);
            // Colors and background are set in both branches because a recycled holder keeps the
            // styling of its previous row.
            if (selectedPosition == position) {
                vipFrame.setBackgroundResource(R.drawable.rect_vip_r10);
                timeView.setTextColor(getColor(R.color.vip));
                priceView.setTextColor(getColor(R.color.vip));
                unitView.setTextColor(getColor(R.color.vip));
            } else {
                vipFrame.setBackgroundResource(R.drawable.rect_unvip_r10);
                timeView.setTextColor(getColor(R.color.title_color));
                priceView.setTextColor(getColor(R.color.title_color));
                unitView.setTextColor(getColor(R.color.title_color));
            }
            if (position == recommendPosition)
                recommendView.setVisibility(View.VISIBLE);
            else
                recommendView.setVisibility(View.GONE);

            // With an empty title the label is built from quantity, e.g. quantity 3 gives "3个月".
            if (StringUtil.isEmpty(data.getTitle())) {
                timeView.setText(data.getQuantity() + "个月");
            } else {
                timeView.setText(data.getTitle());
            }
            // Per-day tip is realprice divided by duration through Utils.div.
            tipView.setText(Utils.div(data.getRealprice(), data.getDuration() + "", 1) + "元/天");
            if (firstWeek) {
                // parseFloat throws on a null or non-numeric first promote price; a value of 0
                // means no promotion, so realprice is shown instead.
                float v = Float.parseFloat(data.getFirstpromoteprice());
                if (v == 0) {
                    priceView.setText(Utils.setFormat("#.##", data.getRealprice()));
                } else {
                    priceView.setText(Utils.setFormat("#.##", data.getFirstpromoteprice()));
                }
            } else {
                priceView.setText(Utils.setFormat("#.##", data.getRealprice()));
            }
            // The line chosen depends on the product name: ".life" gets fixed text, ".year"
            // divides by 365 and ".month" by 30, using the promotion price when firstWeek is set
            // and that price is nonzero. Example: a ".year" product with realprice "365" and no
            // promotion shows "1元/天". A name matching none of the three keeps whatever text the
            // view held before.
            if (data.getProductname().contains(".life")) {
                oldPriceView.setText("0.01元/天");
            } else if (data.getProductname().contains(".year")) {
                if (firstWeek) {
                    float v = Float.parseFloat(data.getFirstpromoteprice());
                    if (v == 0) {
                        oldPriceView.setText(Utils.setFormat("#.##", "" + Float.parseFloat(data.getRealprice()) / 365) + "元/天");
                    } else {
                        oldPriceView.setText(Utils.setFormat("#.##", "" + Float.parseFloat(data.getFirstpromoteprice()) / 365) + "元/天");
                    }
                } else {
                    oldPriceView.setText(Utils.setFormat("#.##", "" + Float.parseFloat(data.getRealprice()) / 365) + "元/天");
                }

            } else if (data.getProductname().contains(".month")) {
                if (firstWeek) {
                    float v = Float.parseFloat(data.getFirstpromoteprice());
                    if (v == 0) {
                        oldPriceView.setText(Utils.setFormat("#.##", "" + Float.parseFloat(data.getRealprice()) / 30) + "元/天");
                    } else {
                        oldPriceView.setText(Utils.setFormat("#.##", "" + Float.parseFloat(data.getFirstpromoteprice()) / 30) + "元/天");
                    }
                } else {
                    oldPriceView.setText(Utils.setFormat("#.##", "" + Float.parseFloat(data.getRealprice()) / 30) + "元/天");
                }
            }


        }

    }

    private final class VipPermanentViewHolder extends ViewHolder {

        private final ImageView bgView = (ImageView) findViewById(R.id.bg_iv);
        private final TextView timeView = (TextView) findViewById(R.id.m_time_tv);
        private final TextView tipView = (TextView) findViewById(R.id.m_tip_tv);
        private final TextView descriptionView = (TextView) findViewById(R.id.description_tv);
        private final TextView priceView = (TextView) findViewById(R.id.m_price_tv);
        private final TextView unitView = (TextView) findViewById(R.id.m_unit_tv);
        private final TextView oldPriceView = (TextView) findViewById(R.id.old_price_tv);
        private final CountdownView countdownView = (CountdownView) findViewById(R.id.countdown_cv);

        private VipPermanentViewHolder() {
            super(R.layout.item_vip_permanent);


        }

        @Override
        public void onBindView(int position) {
            VipProducts data = VipRVAdapter2.this.getItem(position);
            if (selectedPosition == position) {
                bgView.setBackgroundResource(R.drawable.rect_vip_r10);
                timeView.setTextColor(getColor(R.color.vip));
                priceView.setTextColor(getColor(R.color.vip));
                unitView.setTextColor(getColor(R.color.vip));
            } else {
                bgView.setBackgroundResource(R.drawable.rect_unvip_r10);
                timeView.setTextColor(getColor(R.color.title_color));
                priceView.setTextColor(getColor(R.color.title_color));
                unitView.setTextColor(getColor(R.color.title_color));
            }
            if (StringUtil.isEmpty(data.getTitle())) {
                timeView.setText(data.getQuantity() + "个月");
            } else {
                timeView.setText(data.getTitle());
            }
            // Example: realprice 1 over duration 365 is below 0.01, so the tip is raised to 0.01
            // and shows "0.01元/天".
            float s = Utils.div(data.getRealprice(), data.getDuration() + "", 1);
            if (s < 0.01) {
                s = 0.01f;
            }
            tipView.setText(s + "元/天");
            if (firstWeek) {
                // Here the promotion is skipped only when the string is exactly "0"; a value such
                // as "0.0" is shown as the price.
                if (data.getFirstpromoteprice().equals("0")) {
                    priceView.setText(Utils.setFormat("#.##", data.getRealprice()));
                } else {
                    priceView.setText(Utils.setFormat("#.##", data.getFirstpromoteprice()));
                }
            } else {
                priceView.setText(Utils.setFormat("#.##", data.getRealprice()));
            }


            oldPriceView.setText("原价" + Utils.setFormat("#.##", String.valueOf(data.getOrginalprice())));
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is switched back on on the next line.
            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceView.getPaint().setAntiAlias(true);


            long currentsec = System.currentTimeMillis() / 1000;
            // The stored value is an absolute deadline in epoch seconds. When it is absent
            // (default 0) or already passed, the result is negative, so a fresh 24-hour deadline
            // is saved and the countdown restarts at 86400 seconds.
            long leftSeconds = (long) SPUtils.get("vip_permanent", 0L) - currentsec;
            if (leftSeconds < 0) {
                leftSeconds = 86400L;
                SPUtils.put("vip_permanent", currentsec + 86400L);
            }
            DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
            // Days are shown only when more than 86400 seconds remain; a freshly reset deadline of
            // exactly 86400 takes the second branch and hides days.
            if (leftSeconds <= 3600) {
                dynamicConfigBuilder
                        .setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            } else if (leftSeconds <= 86400) {
                dynamicConfigBuilder
                        .setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            } else {
                dynamicConfigBuilder
                        .setShowDay(true)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            }
            DynamicConfig leftTimeInfo = dynamicConfigBuilder.build();
            countdownView.dynamicShow(leftTimeInfo);
            // CountdownView takes milliseconds, so the remaining seconds are scaled by 1000.
            countdownView.start(leftSeconds * 1000);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {


                }
            });
        }
    }


}
