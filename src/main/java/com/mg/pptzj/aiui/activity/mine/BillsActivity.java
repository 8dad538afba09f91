/*
 * Shows the signed-in user's bill history and lets the user request an invoice for a bill. When
 * the view is set up and the session is valid, loadBills fetches the records, and the Handler puts
 * them into the adapter on the thread that built the activity. Tapping a bill of type "12", "13"
 * or "14" opens the invoice dialog, either straight from the list record or from a record fetched
 * again by bill_id. The dialog reads and writes the shared headerType and invoiceType fields and
 * the contact fields, then posts the filled form as JSON through NetRequestUtil.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.adapter.BillsAdapter;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizGetBillsRequest;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetBean;
import com.mg.pptzj.network.bean.Bills;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;

/**
 * 账单记录
 */
public class BillsActivity extends BaseActivity {

    /**
     * View references are filled by bindViews, which initView calls first; they are null before
     * that.
     */
    private LinearLayout rootLayout;
    private TextView titleView;
    private View backView;

    private ListViewForScrollView billListView;
    /**
     * Created in initView; handleMessage uses it, so messages must not arrive before initView has
     * run.
     */
    BillsAdapter billAdapter;
    private LinearLayout emptyLayout;

    /**
     * Stays null until a non-empty result arrives; handleBillClick indexes into it by the tapped
     * row position.
     */
    List<Bills.HistoryBean> bills;

    /**
     * "1" is enterprise and "2" is personal, matching the check in the apply handler. It is
     * set from the record when the dialog opens and changed by the header-type tabs.
     */
    String headerType = "2";//发票抬头类型

    /**
     * "1" is ordinary and "2" is special, set from the record when the dialog opens and by the
     * invoice-type tabs, and sent as invoice_type.
     */
    String invoiceType = "1";//普票专票

    /**
     * The fields from here down are overwritten from the dialog's inputs on every apply tap. They
     * are shared by every dialog this activity opens, so only the latest tap's values remain.
     */
    String email;//电子邮箱
    String taxId;//税号
    String enterpriseName;//企业名称
    String contactPhone;//联系电话
    String enterprisePhone;//企业电话
    String enterpriseAddress;//企业地址
    String openBank;//开户行
    String bankAccount;//开户账号

    /**
     * The personal fields, filled the same way; only one group is sent, chosen by headerType.
     */
    String personName;//个人姓名
    String personPhone;//个人手机号
    String personEmail;//个人邮箱
    String idCard;//身份证号(个人)

    /**
     * Built in a field initializer, so the Handler uses the looper of the thread that constructs
     * the activity. Request listeners post here instead of changing the adapter themselves.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages that arrive once the activity is finishing, so no list or toast
            // update happens on a screen being closed.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                // 1000 means bills holds a fresh non-empty list; the adapter gets the reference
                // and redraws.
                case 1000:
                    billAdapter.setBills(bills);
                    billAdapter.notifyDataSetChanged();
                    break;
                // 2000 carries a non-empty error text in msg.obj, set in onBizGetBillsFail.
                case 2000:
                    String errMsg = (String) msg.obj;
                    ToastUtils.showToast(BillsActivity.this, errMsg);
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText(getString(R.string.消费记录));

        billAdapter = new BillsAdapter(this);
        billListView.setAdapter(billAdapter);
        // The list shows emptyLayout while the adapter has no rows, which stays the case if
        // loading is skipped or returns nothing.
        billListView.setEmptyView(emptyLayout);
        // Without a valid session no request is made and the empty view remains.
        if (UserInfoStore.getInstance().hasValidSession()) {
            loadBills();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no queued 1000 or 2000 runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    private void loadBills() {
        new BizGetBillsRequest(this).start(new BizGetBillsRequest.BizGetBillsListener() {
            @Override
            public void onBizGetBillsFail(String error) {
                // Empty or null errors are ignored silently; only real text becomes a toast.
                if (!StringUtil.isEmpty(error)) {
                    Message msg = new Message();
                    msg.obj = error;
                    msg.what = 2000;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onBizGetBillsSuccess(Bills bill) {
                // An empty bill list returns early: bills keeps its previous value and no redraw
                // message is sent.
                if (bill.data.bill.size() == 0) {
                    return;
                }
                bills = bill.data.bill;
                handler.sendEmptyMessage(1000);
            }
        });
    }

    /**
     * Looks up the views by id and wires the back button and the row taps.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        billListView = findViewById(R.id.m_bill_lv);
        emptyLayout = findViewById(R.id.m_empty_ll);
        backView = findViewById(R.id.m_back_iv);
        // Both listeners go through small wrappers, so each action also records the click with
        // GravityEngineAutoTrackHelper.
        backView.setOnClickListener(v -> {
            onBackViewClick(v);
        });
        billListView.setOnItemClickListener((parent, view, position, id) -> {
            onBillItemClick(parent, view, position, id);
        });
    }

    /**
     * Finishes only when the clicked view is the back button, so reusing this handler for other
     * views does nothing.
     */
    private void handleBackClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    /**
     * Handles the click first, then tracks it; finish only schedules closing, so the tracking call
     * still runs.
     */
    private void onBackViewClick(View view) {
        handleBackClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBillItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleBillClick(position);
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Dismisses the dialog passed in by the click listener when it is not null; the view argument
     * is not read.
     */
    private static void dismissDialog(BaseDialog2 builder, View v) {
        if (null != builder) {
            builder.dismiss();
        }
    }

    public void showInvoiceDialog(Activity activity, Bills.HistoryBean bean) {
        // Builds one invoice dialog per call. The invoiceType and headerType fields are set from
        // the record below, changed by the tab taps, and read when the apply button is tapped.
        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(activity);
        // The dialog takes 80 percent of the width, opens with a scale animation, and closes on
        // back, on an outside touch or on the close icon.
        builder.setContentLayout(R.layout.dialog_invoice)
                .setWidthPercent(80)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setClickListener(R.id.close_iv, (builder1, view) -> {
                    dismissDialog(builder1, view);
                });


        // Every later lookup uses the builder's content layout, so these ids must exist in
        // dialog_invoice.
        LinearLayout statusLL = (LinearLayout) builder.findViewById(R.id.status_ll);
        TextView statusTv = (TextView) builder.findViewById(R.id.status_tv);
        ImageView inputDisableIv = (ImageView) builder.findViewById(R.id.input_disable_iv);

        TextView ordinaryInvoiceTv = (TextView) builder.findViewById(R.id.ordinary_invoice);
        TextView specialInvoiceTv = (TextView) builder.findViewById(R.id.special_invoice);
        TextView headingEnterpriseTv = (TextView) builder.findViewById(R.id.heading_type_enterprise);
        TextView headingPersonTv = (TextView) builder.findViewById(R.id.heading_type_person);

        LinearLayout personLayout = (LinearLayout) builder.findViewById(R.id.person_ll);
        LinearLayout enterpriseLayout = (LinearLayout) builder.findViewById(R.id.enterprise_ll);

        // Each tab listener switches the shared field and swaps the selected and unselected
        // styles, so the pair always shows exactly one highlighted tab.
        ordinaryInvoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceType = "1";
                ordinaryInvoiceTv.setBackgroundResource(R.drawable.rect_theme_r9);
                ordinaryInvoiceTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                specialInvoiceTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                specialInvoiceTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        specialInvoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceType = "2";
                specialInvoiceTv.setBackgroundResource(R.drawable.rect_theme_r9);
                specialInvoiceTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                ordinaryInvoiceTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                ordinaryInvoiceTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // The header tabs also switch which form block is shown: enterprise shows enterprise_ll
        // and hides person_ll, and person does the reverse.
        headingEnterpriseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "1";
                headingEnterpriseTv.setBackgroundResource(R.drawable.rect_theme_r9);
                headingEnterpriseTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                headingPersonTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                headingPersonTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.VISIBLE);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        headingPersonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "2";
                headingPersonTv.setBackgroundResource(R.drawable.rect_theme_r9);
                headingPersonTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                headingEnterpriseTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                headingEnterpriseTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        EditText personPhoneEt = (EditText) builder.findViewById(R.id.person_num_et);
        // Despite its name this field holds the personal name, sent as header_title when
        // headerType is "2".
        EditText headerTitleEt = (EditText) builder.findViewById(R.id.person_name_et);
        EditText idCardEt = (EditText) builder.findViewById(R.id.person_card_et);
        EditText emailEt = (EditText) builder.findViewById(R.id.person_mailbox_et);
        EditText enterpriseNameEt = (EditText) builder.findViewById(R.id.enterprise_name_et);
        EditText enterpriseTaxEt = (EditText) builder.findViewById(R.id.enterprise_tax_et);
        EditText enterpriseMailboxEt = (EditText) builder.findViewById(R.id.enterprise_mailbox_et);
        EditText enterpriseNumberEt = (EditText) builder.findViewById(R.id.enterprise_num_et);

        EditText enterprisePhoneEt = (EditText) builder.findViewById(R.id.enterprise_phone_et);
        EditText enterpriseAddressEt = (EditText) builder.findViewById(R.id.enterprise_address_et);
        EditText enterpriseBankEt = (EditText) builder.findViewById(R.id.enterprise_bank_et);
        EditText enterpriseBankNumEt = (EditText) builder.findViewById(R.id.enterprise_bank_num_et);
        TextView applyFor = (TextView) builder.findViewById(R.id.apply_for);

        // Status "1" or "3" hides the apply button and shows the cover image over the inputs, so
        // no resubmission is possible. "2" shows the rejection reason in red and keeps apply
        // available. Any other value, null included, hides the status bar and the cover.
        if ("1".equals(bean.getInvoicestatus())) {//开票申请中，不能再输入了
            statusTv.setText("开票审核中");
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            statusLL.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getInvoicestatus())) { //开票申请失败
            // Example: invoicestatus "2" with state_msg "info error" shows "驳回原因：info error" in
            // red, with apply visible and the cover hidden.
            statusTv.setText("驳回原因：" + bean.getState_msg());
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.red));
            applyFor.setVisibility(View.VISIBLE);
            statusLL.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.GONE);
        } else if ("3".equals(bean.getInvoicestatus())) { //开票成功
            statusTv.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            statusLL.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.VISIBLE);
        } else {
            statusLL.setVisibility(View.GONE);
            inputDisableIv.setVisibility(View.GONE);
        }

        // Only "1" selects ordinary; any other billtype, null included, sets invoiceType to "2"
        // and highlights the special tab.
        if ("1".equals(bean.getBilltype())) {//判断是否为专票 1普票 2专票
            invoiceType = "1";
            ordinaryInvoiceTv.setBackgroundResource(R.drawable.rect_theme_r9);
            ordinaryInvoiceTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            specialInvoiceTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            specialInvoiceTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
        } else {
            invoiceType = "2";
            specialInvoiceTv.setBackgroundResource(R.drawable.rect_theme_r9);
            specialInvoiceTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            ordinaryInvoiceTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            ordinaryInvoiceTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
        }

        // Only "1" selects enterprise; anything else falls back to personal, matching the initial
        // headerType of "2".
        if ("1".equals(bean.getHeader_type())) {//判断是个人还是企业
            headerType = "1";
            headingEnterpriseTv.setBackgroundResource(R.drawable.rect_theme_r9);
            headingEnterpriseTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            headingPersonTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            headingPersonTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
            personLayout.setVisibility(View.GONE);
            enterpriseLayout.setVisibility(View.VISIBLE);
        } else {
            headerType = "2";
            headingPersonTv.setBackgroundResource(R.drawable.rect_theme_r9);
            headingPersonTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            headingEnterpriseTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            headingEnterpriseTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
            personLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.GONE);
        }
        // Both form blocks are filled from the same record, so header_title, phone and email
        // appear in whichever block the user switches to.
        enterpriseNameEt.setText(bean.getHeader_title());
        enterpriseTaxEt.setText(bean.getTax_id());
        enterpriseMailboxEt.setText(bean.getEmail());
        enterpriseNumberEt.setText(bean.getPhone());
        personPhoneEt.setText(bean.getPhone());
        headerTitleEt.setText(bean.getHeader_title());
        emailEt.setText(bean.getEmail());


        // These optional inputs are made visible and filled only when the record has a value;
        // otherwise they keep the layout's visibility. The apply handler reads them either way.
        if (StringUtil.isNotEmpty(bean.getEnterprise_phone())) {
            enterprisePhoneEt.setText(bean.getEnterprise_phone());
            enterprisePhoneEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getEnterprise_address())) {
            enterpriseAddressEt.setText(bean.getEnterprise_address());
            enterpriseAddressEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getOpen_bank())) {
            enterpriseBankEt.setText(bean.getOpen_bank());
            enterpriseBankEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getBank_account())) {
            enterpriseBankNumEt.setText(bean.getBank_account());
            enterpriseBankNumEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getId_card())) {
            idCardEt.setText(bean.getId_card());
            idCardEt.setVisibility(View.VISIBLE);
        }

        // On tap, copies every input into the fields, checks the required ones for the active
        // header type, and sends one request.
        applyFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both groups are read whatever the header type, so a switch between tabs doesn't
                // lose typed values.
                personPhone = personPhoneEt.getText().toString();
                personName = headerTitleEt.getText().toString();
                idCard = idCardEt.getText().toString();
                personEmail = emailEt.getText().toString();
                enterpriseName = enterpriseNameEt.getText().toString();
                taxId = enterpriseTaxEt.getText().toString();
                email = enterpriseMailboxEt.getText().toString();
                contactPhone = enterpriseNumberEt.getText().toString();

                enterprisePhone = enterprisePhoneEt.getText().toString();
                enterpriseAddress = enterpriseAddressEt.getText().toString();
                openBank = enterpriseBankEt.getText().toString();
                bankAccount = enterpriseBankNumEt.getText().toString();

                // The bill identifiers and fee come from the record the dialog was opened with,
                // not from the inputs; remark is always the literal "remark".
                Map<String, Object> params = new HashMap<>();
                params.put("invoice_type", invoiceType);
                params.put("bill_id", bean.getBill_id());
                params.put("out_trade_no", bean.getOuttradeno());
                params.put("fee", bean.getFee());
                params.put("remark", "remark");

                // Reads headerType as it stands at tap time, so the last header tab tapped decides
                // which group is checked and sent.
                if ("1".equals(headerType)) {//1为企业 2为个人
                    // Only exact empty strings fail. Example: a space in the tax id passes, while
                    // an empty tax id shows the toast and returns before showLoading, so no
                    // request is sent.
                    if ("".equals(enterpriseName) || "".equals(taxId) || "".equals(email) || "".equals(contactPhone)) {
                        showToast("请填写完整的信息!");
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    params.put("header_type", headerType);
                    params.put("header_title", enterpriseName);
                    params.put("tax_id", taxId);
                    params.put("email", email);
                    params.put("phone", contactPhone);

                    // The optional enterprise fields are sent even when empty, as empty strings.
                    params.put("enterprise_phone", enterprisePhone);
                    params.put("enterprise_address", enterpriseAddress);
                    params.put("open_bank", openBank);
                    params.put("bank_account", bankAccount);
                } else {
                    // The personal branch requires phone, name and email; id_card is sent even
                    // when empty, and tax_id is not sent.
                    if ("".equals(personPhone) || "".equals(personName) || "".equals(personEmail)) {
                        showToast("请填写完整的信息!");
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    params.put("header_type", headerType);
                    params.put("header_title", personName);
                    params.put("email", personEmail);
                    params.put("phone", personPhone);
                    params.put("id_card", idCard);
                }


                // The loading view opened here is closed in both callbacks.
                showLoading("申请中...");
                // The params map is turned into a JSON string and sent with the request code given
                // to NetRequestUtil.
                NetRequestUtil.httpRequest(BillsActivity.this, "1161", new Gson().toJson(params), new BizCallBackListener() {
                    @Override
                    public void onFailed(String info) {
                        showToast("申请失败");
                        dismissLoading();
                        // A failure closes only the dialog and keeps the bill list open.
                        builder.dismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        showToast("申请成功");
                        dismissLoading();
                        // A success closes the whole activity, not just the dialog, so the list is
                        // not refreshed in place.
                        finish();
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });


        // Shown only after every listener and value is set, so the first frame already shows the
        // record's state.
        builder.show();
    }

    /**
     * Row taps call this with the list position, which indexes the same bills list the adapter was
     * given.
     */
    public void handleBillClick(int position) {
        // Only bill types "12", "13" and "14" respond; a tap on any other row does nothing.
        if ("12".equals(bills.get(position).getBilltype())
                || "13".equals(bills.get(position).getBilltype())
                || "14".equals(bills.get(position).getBilltype())) {

            // Status "0" means no invoice has been requested, so the list record already holds all
            // the dialog needs.
            if ("0".equals(bills.get(position).getInvoicestatus())) { //未申请开票
                showInvoiceDialog(this, bills.get(position));
            } else {
                // For any other status the record is fetched again by bill_id, so the dialog shows
                // the server's current status and fields.
                showLoading("请稍后...");
                Map<String, Object> params = new HashMap<>();
                params.put("bill_id", bills.get(position).getBill_id());
                NetRequestUtil.httpRequest(this, "1162", new Gson().toJson(params), new BizCallBackListener() {
                    @Override
                    public void onFailed(String info) {
                        dismissLoading();
                        // An empty failure text closes the loading view with no toast.
                        if (!StringUtil.isEmpty(info)) {
                            showToast(info);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Loading is closed before parsing, so a parse failure still does not
                            // leave the spinner showing.
                            dismissLoading();
                            // The response is parsed as a BaseNetBean wrapping one HistoryBean,
                            // and its data becomes the dialog's record.
                            BaseNetBean<Bills.HistoryBean> bean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<Bills.HistoryBean>>() {
                            }.getType());
                            showInvoiceDialog(BillsActivity.this, bean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }

}
