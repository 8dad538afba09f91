/*
 * Shows a two-level slide outline: each row binds a PptOutlineItemBean title and level badge and
 * hosts a nested PPTOutlineChapterRVAdapter for that item's children. Tapping a row title opens a
 * centered rename dialog, and tapping a child row opens a shared bottom dialog whose buttons
 * insert a sibling chapter, insert a sub-item, delete the child, or close. Each edit changes the
 * beans in place and sets the modified flag, which the nested adapters can also set through
 * chapterListener, so the host can call isModified to learn whether the outline changed.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import com.mg.pptzj.utils.Logger;

public class PPTOutlineRVAdapter extends BaseQuickAdapter<PptOutlineItemBean, PPTOutlineRVAdapter.OutlineViewHolder> {

    /**
     * True once any edit in this adapter or a nested chapter adapter has changed the outline; the
     * host reads it with isModified and can reset it with setModified.
     */
    private boolean modified = false;

    /**
     * Bottom edit dialog built on the first child-row tap and reused afterwards, so one instance
     * serves every nested list.
     */
    private BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> editDialog;

    /**
     * Passed to every nested chapter adapter so their edits report into the same modified flag; it
     * stores the value as given, so a false report clears the flag too.
     */
    PPTOutlineChapterRVAdapter.OnEditListener chapterListener = new PPTOutlineChapterRVAdapter.OnEditListener() {
        @Override
        public void onDataChanged(boolean edit) {
            modified = edit;
        }
    };


    public PPTOutlineRVAdapter() {
        super(R.layout.item_ppt_outline);
        // Registers the edit icon as a child-click view so the host can handle its taps through
        // the base adapter's child-click listener.
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean edit) {
        modified = edit;
    }

    @Override
    protected void convert(@NonNull OutlineViewHolder holder, PptOutlineItemBean item) {
        // Position is read once at bind time and captured by the title click listener below, so
        // the rename dialog edits the row as it was when bound.
        int position = getItemPosition(item);

        // Only a first-pass visibility; the children check below sets the final state whenever the
        // item has a child list.
        if (position == 0) {
            holder.childList.setVisibility(View.GONE);
        } else {
            holder.childList.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(item.getTitle())) {
            holder.titleView.setText(item.getTitle());
        } else {
            holder.titleView.setText("");
        }
        Logger.debug("getTvTitle" + item.getTitle());

        // A fresh nested adapter and layout manager are created on every bind, so the nested list
        // always reflects the current children after this adapter is notified.
        if (item.getChildren() != null) {
            PPTOutlineChapterRVAdapter adapter = new PPTOutlineChapterRVAdapter(chapterListener);
            adapter.setNewInstance(item.getChildren());
            holder.childList.setAdapter(adapter);

            holder.childList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setEditListener(chapterListener);
            holder.childList.setVisibility(View.VISIBLE);

            // The nested adapter itself is passed on so the edit dialog acts on the list the
            // tapped child belongs to.
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onChildItemClick(adapter, baseQuickAdapter, view, i));
        } else {
            holder.childList.setVisibility(View.GONE);
        }


        // Level 1 is shown as the cover, with the edit icon hidden; every other level is labelled
        // as a chapter with the icon shown.
        if (item.getLevel() == 1) {
            holder.levelView.setText("封面");
            holder.levelView.setBackgroundResource(R.mipmap.bg_level_1);
            holder.editIcon.setVisibility(View.GONE);
        } else {
            holder.levelView.setText("章节");
            holder.levelView.setBackgroundResource(R.mipmap.bg_level_2);
            holder.editIcon.setVisibility(View.VISIBLE);
        }


        holder.titleView.setOnClickListener(view -> {
            showRetitleDialog(position);
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
        });


    }


    /**
     * 修改内容
     */
    private void onChildItemClick(PPTOutlineChapterRVAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        showEditDialog(i, adapter);
    }


    /**
     * On first use the dialog is built; later calls show the existing one first, and the call at
     * the end shows it again.
     */
    private void showEditDialog(int i, PPTOutlineChapterRVAdapter adapter) {

        if (editDialog != null) {
            editDialog.show();
        } else {
            editDialog = new BaseDialog2.DialogBuilder<>(getContext());
            editDialog
                    .setContentView(R.layout.dialog_outline_edit)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimation.BOTTOM)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        // Listeners are re-registered on every call so the buttons act on the index and adapter of
        // the latest tap rather than those of the first one.
        editDialog.setOnClickListener(R.id.tv_add, (dialog, v) -> addChapter(i, adapter, dialog, v));

        editDialog.setOnClickListener(R.id.tv_add_item, (dialog, v) -> addSubItem(i, adapter, dialog, v));

        editDialog.setOnClickListener(R.id.tv_delete, (dialog, v) -> deleteItem(i, adapter, dialog, v));

        editDialog.setOnClickListener(R.id.iv_close, (dialog, v) -> closeDialog(dialog, v));


        editDialog.show();
    }

    private static void closeDialog(BaseDialog2 dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * A child with no child list is removed at once; otherwise removal is allowed only when none
     * of its sub-items has a non-empty title.
     */
    private void deleteItem(int i, PPTOutlineChapterRVAdapter adapter, BaseDialog2 dialog, View v) {

        Logger.debug("position3===  " + i);

        if ((adapter.getItem(i)).getChildren() == null) {
            adapter.removeAt(i);
            modified = true;
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }

        //如果已经没有正文，可以删除，如果已经有正文，不能删除
        int count = 0;
        // Example: a chapter with sub-items titled "A" and "" gives count 1, so the toast is
        // shown, nothing is removed and the dialog stays open.
        for (PptOutlineItemBean bean : (adapter.getItem(i)).getChildren()) {
            if (StringUtil.isNotEmpty(bean.getTitle())) {
                count++;
            }
        }

        if (count > 0) {
            ToastUtils.show(getContext(), "当前内容存在下属节点，无法删除");
            return;
        }

        adapter.removeAt(i);
        modified = true;

        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Inserts a new empty level-4 entry at the front of the tapped chapter's child list, creating
     * the list if it is null, up to four entries.
     */
    private void addSubItem(int i, PPTOutlineChapterRVAdapter adapter, BaseDialog2 dialog, View v) {

        Logger.debug("position2===  " + i);

        PptOutlineItemBean chapter = adapter.getItem(i);

        if (chapter.getChildren() == null) {
            chapter.setChildren(new ArrayList<>());
        }

        // The cap counts every entry, titled or not; with four already present the toast is shown
        // and the dialog stays open.
        if (chapter.getChildren().size() >= 4) {
            ToastUtils.show(getContext(), "最多添加 4 个页面小标题");
            return;
        }

        PptOutlineItemBean bean = new PptOutlineItemBean();
        bean.setChildren(null);
        bean.setLevel(4);

        chapter.getChildren().add(0, bean);
        // Both adapters are fully refreshed because the change is inside a nested bean; this
        // adapter's rebind rebuilds the nested lists from the updated children.
        adapter.setData(i, chapter);
        adapter.notifyDataSetChanged();
        this.notifyDataSetChanged();
        modified = true;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Inserts a new empty level-3 sibling directly after the tapped child, for example at index 3
     * when the child at index 2 was tapped.
     */
    private void addChapter(int i, PPTOutlineChapterRVAdapter adapter, BaseDialog2 dialog, View v) {

        Logger.debug("position1===  " + i);
        PptOutlineItemBean bean = new PptOutlineItemBean();
        bean.setChildren(null);
        bean.setLevel(3);
        adapter.addData(i + 1, bean);

        for (int j = 0; j < adapter.getData().size(); j++) {
            Logger.debug("tv_add" + adapter.getData().get(j));
        }

        adapter.notifyDataSetChanged();
        this.notifyDataSetChanged();

        modified = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 修改标题
     */
    private void showRetitleDialog(int position) {
        // A new dialog is built on every tap, unlike the shared edit dialog, so the input always
        // starts from the current title.
        BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> dialog = new BaseDialog2.DialogBuilder<>(getContext());
        dialog
                .setContentView(R.layout.dialog_retitle)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimation.SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog1, v) -> cancelDialog(dialog1, v))
                .setOnClickListener(R.id.submit_tv, (dialog12, v) -> submitRetitle(dialog, position, dialog12, v))
        ;

        ClearEditText mEditText = dialog.findViewById(R.id.input_cet);
        // Fills the input with the row's current title so the user edits it instead of retyping.
        mEditText.setText(getData().get(position).getTitle());

        dialog.show();
    }

    /**
     * 刷新修改标题
     */
    private void submitRetitle(BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> dialog, int position, BaseDialog2 dialog1, View v) {
        ClearEditText mEditText = dialog.findViewById(R.id.input_cet);
        String content = mEditText.getText().toString();

        if (StringUtil.isEmpty(content)) {
            ToastUtils.show(getContext(), "请输入内容");
        } else {
            getItem(position).setTitle(content);
            // Setting the same bean again makes the base adapter rebind that row so the new title
            // shows.
            setData(position, getItem(position));
            modified = true;
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        }
    }

    private static void cancelDialog(BaseDialog2 dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Caches the row's views once per holder; tipView is looked up but not bound by convert.
     */
    static class OutlineViewHolder extends BaseViewHolder {

        public final TextView titleView;
        public final RecyclerView childList;

        public final ImageView editIcon;
        public final TextView levelView;
        public final EditText tipView;

        public OutlineViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            levelView = itemView.findViewById(R.id.tv_head);
            tipView = itemView.findViewById(R.id.tv_tip);
            editIcon = itemView.findViewById(R.id.iv_edit);

            childList = itemView.findViewById(R.id.recycler_view);
        }


    }
}
