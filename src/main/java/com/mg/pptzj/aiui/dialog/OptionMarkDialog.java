/*
 * Shows a bottom sheet that lets the user pick a mark in one of three ways: the default choice,
 * one or more grid options, or free text typed into an edit field. onCreate reads the title,
 * options and multiple mode, so these must be set through their setters before the dialog is first
 * shown. The default flag, selectedMap and the edit text are kept mutually exclusive by the click
 * handler, the item-click handler and the text watcher. The confirm button turns whichever input
 * is active into one string for OnChooseOptionListener.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.OptionMarkAdapter;
import com.mg.pptzj.utils.StringUtil;

import java.util.HashMap;

/**
 * desc : Dialog样式
 */
public class OptionMarkDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context context;
    String title;
    String[] options;
    OnChooseOptionListener listener;
    TextView titleTv;
    ImageView closeIv;
    TextView defaultTv;
    LinearLayout defaultLayout;
    EditText customEdit;
    GridView markGrid;
    TextView sureTv;
    OptionMarkAdapter adapter;
    String customText;
    /**
     * True while the default choice is active. It starts selected, and on confirm it wins over any
     * typed text or grid selection.
     */
    boolean defaultSelected = true;
    boolean multiple = false;
    /**
     * Maps each option index to whether it is ticked. A missing key counts as unticked, so the map
     * can be cleared instead of refilled.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public interface OnChooseOptionListener {
        void onOptionChosen(String option);
    }

    public OptionMarkDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_mark);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        titleTv = findViewById(R.id.m_title_tv);
        closeIv = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultTv = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        markGrid = findViewById(R.id.m_mark_gv);
        sureTv = findViewById(R.id.m_sure_tv);

        //设置标题
        if (multiple) {
            titleTv.setText(Html.fromHtml(title + "<font color='#999999'>(可多选)</font>"));
        } else {
            titleTv.setText(title);
        }

        // Every option starts unticked; this loop reads options.length, so options must be set
        // before the dialog is shown.
        for (int i = 0; i < options.length; i++) {
            selectedMap.put(i, false);
        }

        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears the grid and the default choice. Clearing the field,
                // as onItemClick does, leaves them unchanged.
                if (s.toString().length() > 0) {
                    selectedMap.clear();
                    adapter.updateSelected(selectedMap);
                    adapter.notifyDataSetChanged();
                    if (defaultSelected) {
                        defaultSelected = false;
                        updateDefaultView();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every later selection change calls updateSelected and then notifyDataSetChanged to
        // redraw the ticks.
        adapter = new OptionMarkAdapter(context);
        adapter.updateSelected(selectedMap);
        adapter.setData(options);
        markGrid.setAdapter(adapter);

        markGrid.setOnItemClickListener(this);
        closeIv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
    }

    //切换默认选项选中样式
    private void updateDefaultView() {
        defaultLayout.setBackgroundResource(defaultSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultTv.setTextColor(ContextCompat.getColor(context, defaultSelected ? R.color.theme_color : R.color.title_color));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_default_ll) {
            // Tapping the default choice toggles it. Turning it off restores no grid selection.
            // Turning it on clears the grid but leaves any typed text in the field, which confirm
            // then ignores because the default wins.
            if (defaultSelected) {
                defaultSelected = false;
            } else {
                defaultSelected = true;
                selectedMap.clear();
                adapter.updateSelected(selectedMap);
                adapter.notifyDataSetChanged();
            }
            updateDefaultView();

        } else if (id == R.id.m_sure_tv) {
            // Priority on confirm is: the default gives an empty string, then non-empty custom
            // text, then the ticked options in index order joined by "、". For example, options
            // {"A","B","C"} with 0 and 2 ticked give "A、C", and with nothing ticked the result is
            // empty. The listener must be set before this button is used.
            customText = customEdit.getText().toString();
            if (defaultSelected) {
                listener.onOptionChosen("");
            } else if (!StringUtil.isEmpty(customText)) {
                listener.onOptionChosen(customText);
            } else {
                //处理字符串
                String needResult = "";
                for (int i = 0; i < options.length; i++) {
                    if (selectedMap.get(i) == null || !selectedMap.get(i)) {
                        continue;
                    }
                    if (StringUtil.isEmpty(needResult)) {
                        needResult = options[i];
                    } else {
                        needResult = needResult + "、" + options[i];
                    }
                }
                listener.onOptionChosen(needResult);
            }
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multiple mode a tap toggles just that index. In single mode the map is cleared first,
        // so at most one index is true, and tapping the ticked one leaves none ticked.
        if (multiple) {
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                selectedMap.put(position, false);
            } else {
                selectedMap.put(position, true);
            }
        } else {
            if (selectedMap.get(position) != null && selectedMap.get(position)) {
                selectedMap.clear();
                selectedMap.put(position, false);
            } else {
                selectedMap.clear();
                selectedMap.put(position, true);
            }
        }
        adapter.updateSelected(selectedMap);
        adapter.notifyDataSetChanged();
        // Any grid tap deselects the default, even one that unticks the last option.
        defaultSelected = false;
        updateDefaultView();

        // The field is cleared after the map update; the watcher ignores empty text, so the new
        // selection survives.
        customEdit.setText("");
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setOptions(String[] infos) {
        this.options = infos;
    }

    public void setOnChooseOptionListener(OnChooseOptionListener onChooseOptionListener) {
        this.listener = onChooseOptionListener;
    }

    public void setMultiple(boolean muilt) {
        this.multiple = muilt;
    }
}
