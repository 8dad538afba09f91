/*
 * Binds sub-chapter outline items to rows that show the item's title, a point icon and its
 * children's titles one per line, and lets the user retitle them through BaseDialog2 dialogs.
 * Tapping the title or the description opens an edit dialog whose level argument decides whether
 * the item's own title or its first child's title changes. A successful save writes into the item
 * bean, replaces it in the adapter so the row rebinds, and reports the change through the
 * OnEditListener. The two static flags are read on every bind and are shared by all instances.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.network.bean.PptOutlineItemBean;
import com.mg.pptzj.utils.StringUtil;

import java.util.ArrayList;

/**
 * PPT大纲的二级标题
 */

public class PPTOutlineChapterSubRVAdapter extends BaseQuickAdapter<PptOutlineItemBean, PPTOutlineChapterSubRVAdapter.SubChapterViewHolder> {

    /**
     * Static, so setting it affects every instance of this adapter; it is read only in convert, so
     * rows already bound keep their old look until rebound. When true, childless items still show
     * an empty description row with an input hint.
     */
    public static boolean emptyHintEnabled = false;
    /**
     * Has the same effect as emptyHintEnabled on childless rows; either flag being true shows the
     * hint row.
     */
    public static boolean editEnabled = false;


    /**
     * May be null; each save checks it before calling onDataChanged(true).
     */
    private PPTOutlineChapterRVAdapter.OnEditListener editListener;
    /**
     * Set to true after each successful save from either dialog.
     */
    private boolean dataChanged = false;

    public PPTOutlineChapterSubRVAdapter(PPTOutlineChapterRVAdapter.OnEditListener editListener) {
        super(R.layout.item_ppt_outline_sub_chapter);
        // Registers the edit icon so BaseQuickAdapter dispatches its taps to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.iv_edit_3);
        this.editListener = editListener;
    }

    @Override
    protected void convert(@NonNull SubChapterViewHolder holder, PptOutlineItemBean data) {
        // Index of this bean at bind time; the click lambdas below capture it, so a save targets
        // the row as it was when last bound.
        final int position = getItemPosition(data);

        holder.titleView.setText(data.getTitle());
        holder.pointIcon.setImageResource(R.mipmap.icon_point_outline_3);

        // A null child list and an empty one are treated alike and fall to the hint-or-hidden
        // branch.
        if (data.getChildren() != null && data.getChildren().size() > 0) {
            holder.descView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // Joins the child titles with newlines and no trailing separator, e.g. children "A",
            // "B", "C" give "A\nB\nC".
            for (int i = 0; i < data.getChildren().size(); i++) {
                if (i == 0) {
                    builder.append(data.getChildren().get(i).getTitle());
                } else {
                    builder.append("\n" + data.getChildren().get(i).getTitle());
                }
            }
            holder.descView.setText(builder.toString());
        } else {
            if (emptyHintEnabled || editEnabled) {
                holder.descView.setVisibility(View.VISIBLE);
                // The text is cleared because a recycled view may still hold the description of a
                // previously bound row.
                holder.descView.setText("");
                holder.descView.setHint("点击输入内容");
            } else {
                holder.descView.setVisibility(View.GONE);
            }
        }

        holder.titleView.setOnClickListener(v -> {
            // Passes the item's own level; showRetitleDialog edits the item's title only when that
            // level is 4.
            showRetitleDialog(position, data.getLevel());
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        });

        holder.descView.setOnClickListener(v -> {
            // Passes the level plus one, so an item at level 4 yields 5 and the dialog edits its
            // first child instead of the item.
            showRetitleDialog(position, data.getLevel() + 1);
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        });
    }

    /**
     * 编辑二级标题
     */
    private void showRetitleDialog(final int position, int level) {

        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(getContext());
        builder.setLayoutId(R.layout.dialog_retitle)  //弹窗布局
                .setGravity(Gravity.CENTER)  //弹出位置
                .setAnimation(DialogAnimation.SCALE)  //弹窗动画
                .setCancelable(true)  //是否可取消
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) ->
                        dismissRetitleDialog(dialog, view))
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> {
                    // The submit lambda keeps the builder so saveEditedTitle can read the same
                    // input field after the user types.
                    saveEditedTitle(builder, level, position, dialog, view);
                });

        ClearEditText editText = (ClearEditText) builder.findViewById(R.id.input_cet);
        // Pre-fills the input. Level 4 shows the item's title. Any other level shows the first
        // child's title, or an empty field when there are no children.
        if (level == 4) {
            editText.setText(getData().get(position).getTitle());
        } else {
            if (getData().get(position).getChildren() == null || getData().get(position).getChildren().size() == 0) {
                editText.setText("");
            } else {
                editText.setText(getData().get(position).getChildren().get(0).getTitle());
            }
        }
        builder.show();
    }

    private static void dismissRetitleDialog(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the dialog input and rejects empty text with a toast while leaving the dialog open.
     * Otherwise it writes the text by the same level rule used to pre-fill it.
     */
    private void saveEditedTitle(BaseDialog2.DialogBuilder builder, int level, int position, BaseDialog2 dialog, View view) {
        ClearEditText editText = (ClearEditText) builder.findViewById(R.id.input_cet);
        String newTitle = editText.getText().toString();
        if (StringUtil.isEmpty(newTitle)) {
            ToastUtils.showToast(getContext(), "请输入内容");
            return;
        }
        if (level == 4) {
            getItem(position).setTitle(newTitle);
        } else {
            if (getItem(position).getChildren() != null && getItem(position).getChildren().size() != 0) {
                getItem(position).getChildren().get(0).setTitle(newTitle);
            } else {
                // No child exists yet, so a fresh list is created holding one new bean marked
                // level 5 to carry the text.
                getItem(position).setChildren(new ArrayList<>());
                getItem(position).getChildren().add(0, new PptOutlineItemBean());
                getItem(position).getChildren().get(0).setLevel(5);
                getItem(position).getChildren().get(0).setTitle(newTitle);
            }
        }
        // Replacing the item at its index makes the adapter rebind the row, so the new title or
        // description appears.
        setData(position, getItem(position));
        // The flag and the listener are updated only after a non-empty save, before the dialog
        // closes.
        dataChanged = true;
        if (editListener != null) {
            editListener.onDataChanged(true);
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 编辑三级标题
     */
    private void showChildTitleDialog(final int position) {
        // Needs the item to have at least one child, because both this pre-fill and
        // saveChapterTitle read getChildren().get(0) without a check.
        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(getContext());
        builder.setLayoutId(R.layout.dialog_retitle2)  //弹窗布局
                .setGravity(Gravity.CENTER)  //弹出位置
                .setAnimation(DialogAnimation.SCALE)  //弹窗动画
                .setCancelable(true)  //是否可取消
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> dismissChildTitleDialog(dialog, view))
                .setOnClickListener(R.id.m_clear_iv, (dialog, view) -> clearInput(builder, dialog, view))
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> saveChapterTitle(builder, position, dialog, view));

        EditText editText = (EditText) builder.findViewById(R.id.input_cet);
        editText.setText(getData().get(position).getChildren().get(0).getTitle());
        builder.show();
    }

    private static void dismissChildTitleDialog(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Empties the input field only when it holds text; the dialog stays open.
     */
    private static void clearInput(BaseDialog2.DialogBuilder builder, BaseDialog2 dialog, View view) {
        EditText editText = (EditText) builder.findViewById(R.id.input_cet);
        String newTitle = editText.getText().toString();
        if (StringUtil.isEmpty(newTitle)) {
            return;
        }
        editText.setText("");
    }

    /**
     * Works like saveEditedTitle but always writes the first child's title. It uses the same empty
     * check, replace-and-notify, listener call and dismiss.
     */
    private void saveChapterTitle(BaseDialog2.DialogBuilder builder, int position, BaseDialog2 dialog, View v) {
        EditText editText = (EditText) builder.findViewById(R.id.input_cet);
        String newTitle = editText.getText().toString();
        if (StringUtil.isEmpty(newTitle)) {
            ToastUtils.showToast(getContext(), "请输入内容");
            return;
        }
        getItem(position).getChildren().get(0).setTitle(newTitle);
        setData(position, getItem(position));

        dataChanged = true;
        if (editListener != null) {
            editListener.onDataChanged(true);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public PPTOutlineChapterRVAdapter.OnEditListener getEditListener() {
        return editListener;
    }

    public void setEditListener(PPTOutlineChapterRVAdapter.OnEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Looks up the three views once per inflated row so convert can set them directly.
     */
    static class SubChapterViewHolder extends BaseViewHolder {

        public final TextView titleView;
        public final ImageView pointIcon;
        public final TextView descView;

        public SubChapterViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_content);
            pointIcon = view.findViewById(R.id.iv_point);
            descView = view.findViewById(R.id.m_desc_tv);
        }
    }
}
