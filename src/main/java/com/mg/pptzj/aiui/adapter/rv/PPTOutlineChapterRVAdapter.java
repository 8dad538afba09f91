/*
 * Shows PPT outline chapters as a list in which each row carries a title, a level-dependent icon
 * and, when the chapter has children, a nested list driven by PPTOutlineChapterSubRVAdapter.
 * Tapping a chapter title opens a rename dialog, while child clicks reported by the nested adapter
 * open a bottom options dialog that inserts a blank level-4 entry after the tapped child or
 * deletes it. Every successful add, delete or rename edits the bound beans, sets dataChanged and
 * reports true to the OnEditListener, which the nested adapters also receive.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.network.bean.PptOutlineItemBean;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Logger;

public class PPTOutlineChapterRVAdapter extends BaseQuickAdapter<PptOutlineItemBean, PPTOutlineChapterRVAdapter.ChapterViewHolder> {

    /**
     * Built on the first child-options request and reused afterwards; its click listeners are
     * rebound on every request.
     */
    private BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> editDialog;
    /**
     * Set to true by every successful add, delete and rename; nothing in this class resets it.
     */
    private boolean dataChanged = false; // 标记数据是否已修改
    OnEditListener editListener;

    /**
     * The listener may be null; each notification checks for that before calling it.
     */
    public PPTOutlineChapterRVAdapter(OnEditListener editListener) {
        super(R.layout.item_ppt_outline_chapter);
        // Registers iv_edit_2 for item-child click callbacks, so an item-child listener set on
        // this adapter receives taps on it.
        addChildClickViewIds(R.id.iv_edit_2);
        this.editListener = editListener;
    }

    @Override
    protected void convert(@NonNull ChapterViewHolder holder, PptOutlineItemBean item) {
        // The position is read once at bind time and captured by the title click listener, so the
        // rename dialog targets the index this item had when last bound.
        int position = getItemPosition(item);
        holder.titleView.setText(item.getTitle());
        // Level 3 entries get icon_point_outline_2; any other level falls back to
        // icon_point_outline_3.
        if (item.getLevel() == 3) {
            holder.iconView.setImageResource(R.mipmap.icon_point_outline_2);
        } else {
            holder.iconView.setImageResource(R.mipmap.icon_point_outline_3);
        }
        if (item.getChildren() != null && !item.getChildren().isEmpty()) {
            holder.childRecyclerView.setVisibility(View.VISIBLE);
            // A fresh nested adapter is created on each bind and given this adapter's listener, so
            // its edits report through the same callback.
            PPTOutlineChapterSubRVAdapter childAdapter = new PPTOutlineChapterSubRVAdapter(editListener);
            childAdapter.setNewInstance(item.getChildren());
            holder.childRecyclerView.setAdapter(childAdapter);
            holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Child-view clicks inside the nested list open the options dialog for that child's
            // position in that nested adapter.
            childAdapter.setOnItemChildClickListener((adapter, view, position2) -> onChildItemClick(childAdapter, adapter, view, position2));
        } else {
            holder.childRecyclerView.setVisibility(View.GONE);
        }
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRetitleDialog(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    /**
     * 二级菜单的点击回调
     */
    private void onChildItemClick(final PPTOutlineChapterSubRVAdapter mAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showChildOptionsDialog(position, mAdapter);
    }

    /**
     * 显示 子item的操作弹窗
     */
    private void showChildOptionsDialog(int position, PPTOutlineChapterSubRVAdapter mAdapter) {
        // An existing dialog is reused; otherwise one is configured with an 80 dp margin, bottom
        // animation, and back-press and outside-touch dismissal turned off.
        if(editDialog!=null){
            editDialog.show();
        }else{
            (editDialog = new BaseDialog2.DialogBuilder<>(getContext()))
                    .setContentView(R.layout.dialog_outline_edit)
                    .setMarginDp(80)
                    .setAnimation(DialogAnimation.BOTTOM)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        TextView tv_add_item = editDialog.findViewById(R.id.tv_add_item);
        // The separate add-item entry is hidden, leaving add, delete and close as the choices.
        tv_add_item.setVisibility(View.GONE);
        // Rebinding on each call replaces the previous lambdas so add and delete act on the child
        // just tapped and its own nested adapter rather than an earlier one.
        editDialog.setClickListener(R.id.tv_add, (dialog, clickedView) -> addChildItem(position, mAdapter, dialog, clickedView));
        editDialog.setClickListener(R.id.tv_delete, (dialog, clickedView) -> deleteChildItem(position, mAdapter, dialog, clickedView));
        editDialog.setClickListener(R.id.iv_close, (dialog, clickedView) -> dismissOptionsDialog(dialog, clickedView));
        editDialog.show();
    }


    // 关闭子项操作弹窗
    private static void dismissOptionsDialog(BaseDialog2 dialog, View view) {
        if (dialog != null) dialog.dismiss();
    }

    private void addChildItem(int position, PPTOutlineChapterSubRVAdapter mAdapter, BaseDialog2 dialog, View view) {
        Logger.log("position1===  " + position);
        // Caps a chapter at four children; at four or more a toast is shown, nothing is inserted
        // and the dialog stays open.
        if(mAdapter.getData().size()>=4){
            ToastUtils.showToast(getContext(), "最多添加 4 个正文小标题");
            return;
        }
        // The blank entry goes directly after the tapped child: with three children and position 0
        // it lands at index 1, while with position 2 the index 3 equals the size, so the else
        // branch appends it at the end.
        int position1 = position + 1;
        if (position1 < mAdapter.getData().size()) {
            PptOutlineItemBean item = new PptOutlineItemBean();
            item.setLevel(4);
            mAdapter.addData(position1, item);
        } else {
            PptOutlineItemBean item = new PptOutlineItemBean();
            item.setLevel(4);
            mAdapter.addData(item);
        }

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            Logger.log("tv_add" + mAdapter.getData().get(i));
        }

        dataChanged = true;
        if (editListener != null) {
            editListener.onDataChanged(true);
        }
        // Redraws the whole nested list after the insert.
        mAdapter.notifyDataSetChanged();

        // Dismissed only after a successful insert, never when the cap was hit.
        if (dialog != null) dialog.dismiss();

    }

    // 删除被点击的二级菜单项
    private void deleteChildItem(int position, PPTOutlineChapterSubRVAdapter mAdapter, BaseDialog2 dialog, View view) {
        Logger.log("position3===  " + position);
        // The child is removed at the position captured when the options dialog was opened.
        mAdapter.removeAt(position);
        dataChanged = true;
        if (editListener != null) {
            editListener.onDataChanged(true);
        }
        if (dialog != null) dialog.dismiss();
    }

    // 修改一级的标题
    /**
     * 修改大纲标题
     */
    private void showRetitleDialog(int position) {
        // A new dialog is built for every rename, unlike the reused child-options dialog; cancel
        // just dismisses it.
        BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> builder = new BaseDialog2.DialogBuilder<>(getContext());
        builder.setContentView(R.layout.dialog_retitle)
                .setMarginDp(17)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setClickListener(R.id.cancel_tv, (dialog, view) -> dismissDialog(dialog, view))
                .setClickListener(R.id.submit_tv, (dialog, view) -> saveRetitle(builder, position, dialog, view));

        ClearEditText inputCET = builder.findViewById(R.id.input_cet);
        // Prefills the input with the chapter's current title.
        inputCET.setText(getData().get(position).getTitle());
        builder.show();
    }

    // 关闭/取消修改的弹窗
    private static void dismissDialog(BaseDialog2 dialog, View view) {
        if (dialog != null) dialog.dismiss();
    }

    // 保存 修改的弹窗
    private void saveRetitle(BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> builder, int position, BaseDialog2 dialog, View view) {
        ClearEditText retitle = builder.findViewById(R.id.input_cet);
        String s = retitle.getText().toString();
        // Text that StringUtil.isEmpty rejects shows a toast and leaves the dialog open, so the
        // title stays unchanged and the user can retry.
        if (StringUtil.isEmpty(s)) {
            ToastUtils.showToast(getContext(), "请输入内容");
            return;
        }
        getItem(position).setTitle(s);
        // Writing the mutated item back through setData makes the adapter rebind that row with the
        // new title.
        setData(position, getItem(position));
        dataChanged = true;
        if (editListener != null) {
            editListener.onDataChanged(true);
        }
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Called with true after every successful add, delete or rename made through this class's
     * dialogs.
     */
    public interface OnEditListener {
        void onDataChanged(boolean dataChanged);
    }

    /**
     * Looks up the title, icon and nested list views once per row view.
     */
    static class ChapterViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        public final RecyclerView childRecyclerView;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.iv_point);
            childRecyclerView = itemView.findViewById(R.id.recycler_view);
        }

    }

    /**
     * Affects later edits here and nested adapters created on later binds; nested adapters already
     * created keep the listener they were given.
     */
    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public OnEditListener getOnEditListener() {
        return editListener;
    }
}
