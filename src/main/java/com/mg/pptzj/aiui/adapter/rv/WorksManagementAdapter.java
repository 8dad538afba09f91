/*
 * Binds WorkItemBean rows to cards with title, time, a rounded cover loaded through
 * GlideImageLoader2 with a default placeholder, and a status label over the cover. When
 * remarkStage is "0" the label follows the numeric status field; otherwise remarkStage is parsed
 * as stage 1, 2 or 3. Rows whose pptSrc is "1" show the tag view and all others hide it. The more
 * button is registered as a child click view, so its taps reach the adapter's child click listener
 * rather than the row click.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.bl.baseutils.widget.GradientView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.WorkItemBean;

public class WorksManagementAdapter extends BaseQuickAdapter<WorkItemBean, WorksManagementAdapter.WorkItemViewHolder> {

    public WorksManagementAdapter() {
        super(R.layout.item_works_management);
        // Registering more_iv here is required for child click callbacks to fire for that view.
        addChildClickViewIds(R.id.more_iv);
    }

    /**
     * Used only for pptSrc "1". Stage 1 shows the in-progress label, 2 hides it, 3 shows the
     * failure label; any other value, including the 0 returned for unparsable input, leaves the
     * label as the recycled holder last had it. The tag is shown in every case.
     */
    private void bindStageState(@NonNull WorkItemViewHolder holder, WorkItemBean workItemBean) {
        int stageState = parseStage(workItemBean);
        switch (stageState) {
            case 1:
                holder.headStateView.setText("制作中...");
                holder.headStateView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.headStateView.setVisibility(View.GONE);
                break;
            case 3:
                holder.headStateView.setText("制作失败");
                holder.headStateView.setVisibility(View.VISIBLE);
                break;
        }
        holder.tagView.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses tag visibility by source: the local-source path shows the tag, the other path hides
     * it, while both map stages the same way.
     */
    private void bindStageByType(@NonNull WorkItemViewHolder holder, WorkItemBean workItemBean) {
        if (isLocalSource(workItemBean)) {
            bindStageState(holder, workItemBean);
        } else {
            bindStageWithoutCover(holder, workItemBean);
        }
    }

    private boolean isLocalSource(WorkItemBean workItemBean) {
        // equals is called on getPptSrc, so a null source throws here.
        return workItemBean.getPptSrc().equals("1");
    }

    private int parseStage(WorkItemBean workItemBean) {
        try {
            // A non-numeric or null remarkStage yields 0, which matches none of the stage cases.
            return Integer.parseInt(workItemBean.getRemarkStage());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void bindStageWithoutCover(@NonNull WorkItemViewHolder holder, WorkItemBean workItemBean) {
        holder.tagView.setVisibility(View.GONE);
        int stageState = parseStage(workItemBean);
        switch (stageState) {
            case 1:
                holder.headStateView.setText("制作中...");
                holder.headStateView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.headStateView.setVisibility(View.GONE);
                break;
            case 3:
                holder.headStateView.setText("制作失败");
                holder.headStateView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void convert(@NonNull WorkItemViewHolder viewHolder, WorkItemBean workItemBean) {
        viewHolder.titleView.setText(workItemBean.getPptName());
        viewHolder.timeView.setText(workItemBean.getTime());
        GlideImageLoader2.with(getContext()).options(R.mipmap.ic_def_ppt, R.mipmap.ic_def_ppt, "round", 7).load(workItemBean.getCoverLinkAll()).into(viewHolder.headView);
        // A remarkStage of "0" uses the status field instead: 0 in progress, 2 failed, anything
        // else hides the label; the tag is hidden on this path.
        if (workItemBean.getRemarkStage().equals("0")) {
            if (workItemBean.getStatus() == 0) {
                viewHolder.headStateView.setText("制作中...");
                viewHolder.headStateView.setVisibility(View.VISIBLE);
            } else if (workItemBean.getStatus() == 2) {
                viewHolder.headStateView.setText("制作失败");
                viewHolder.headStateView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.headStateView.setVisibility(View.GONE);
            }
            viewHolder.tagView.setVisibility(View.GONE);
        } else {
            bindStageByType(viewHolder, workItemBean);
        }
    }

    static class WorkItemViewHolder extends BaseViewHolder {
        /**
         * Java runs these initializers after super(itemView), so findView searches the row's own
         * view.
         */
        private final TextView titleView = (TextView) findView(R.id.title_tv);
        private final TextView timeView = (TextView) findView(R.id.time_tv);
        private final ImageView headView = (ImageView) findView(R.id.head_iv);
        private final TextView headStateView = (TextView) findView(R.id.head_state_tv);
        GradientView tagView = findView(R.id.m_tag_tv);

        public WorkItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
