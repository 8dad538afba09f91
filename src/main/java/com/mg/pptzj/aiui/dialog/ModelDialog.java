/*
 * Presents a bottom-anchored list of ModelInfo entries and reports the picked row index to an
 * OnItemsClickListener. The caller supplies the models, the currently selected code and the
 * listener before showing. onCreate maps that code to a row with findModelIndex and highlights it
 * in the ModelAdapter. Tapping a different row moves the highlight, updates selectedCode and
 * notifies the listener. Closing reports the current index again when one is selected.
 * refreshSelection re-syncs the highlight after creation.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.ModelAdapter;
import com.mg.pptzj.network.bean.ModelInfo;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import com.mg.pptzj.utils.Logger;

public class ModelDialog extends Dialog implements View.OnClickListener {
    ListView listView;
    ImageView closeView;
    ModelAdapter adapter;
    OnItemsClickListener itemsClickListener;
    Context context;
    /**
     * Starts as an empty list so the size checks work when setModels is never called; setModels
     * stores the caller's list itself.
     */
    List<ModelInfo> models = new ArrayList<>();
    /**
     * An empty code means nothing is selected and resolves to index -1.
     */
    private String selectedCode = "";

    public ModelDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_model);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        listView = findViewById(R.id.m_model_lv);
        closeView = findViewById(R.id.m_close_iv);
        adapter = new ModelAdapter(context);
        adapter.setItems(models);
        // Logs each model as JSON before the list is shown.
        for (int i = 0; i < models.size(); i++) {
            Logger.log("modelCode:" + GsonUtils.beanToJson(models.get(i)));
        }
        int selectedIndex = findModelIndex(selectedCode);
        adapter.setSelectedIndex(selectedIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected does not notify the listener; only the
                // tracking call below runs.
                if (position != adapter.getSelectedIndex()) {
                    adapter.setSelectedIndex(position);
                    adapter.notifyDataSetChanged();
                    // selectedCode is updated only for an in-range position, and the listener is
                    // given the adapter's new selected index.
                    if (position >= 0 && position < models.size()) {
                        selectedCode = models.get(position).code;
                    }
                    itemsClickListener.onItemsClick(adapter.getSelectedIndex());
                }
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.m_close_iv) {
            // Closing re-sends the current index so the caller gets it even when it did not
            // change; with no selection (-1), nothing is sent. Tracking runs for every click.
            if (adapter.getSelectedIndex() != -1)
                itemsClickListener.onItemsClick(adapter.getSelectedIndex());
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");

    }

    public void setOnItemsClickListener(OnItemsClickListener itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    public void setModels(List<ModelInfo> models) {
        this.models = models;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    /**
     * Does nothing before onCreate has built the adapter. Afterwards it applies the latest
     * selectedCode, redraws the list, and scrolls to the row when the code is found.
     */
    public void refreshSelection() {
        if (adapter == null) return;
        int selectedIndex = findModelIndex(selectedCode);
        adapter.setSelectedIndex(selectedIndex);
        adapter.notifyDataSetChanged();
        if (selectedIndex >= 0 && selectedIndex < models.size()) {
            listView.setSelection(selectedIndex);
        }
    }

    /**
     * A linear search where the first match wins. For example, codes [a, b, c] with "b" give 1,
     * and "x", an empty code or an empty list give -1.
     */
    private int findModelIndex(String selectedCode) {
        if (selectedCode == null || selectedCode.isEmpty() || models == null || models.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < models.size(); i++) {
            if (selectedCode.equals(models.get(i).code)) {
                return i;
            }
        }
        return -1;
    }
}
