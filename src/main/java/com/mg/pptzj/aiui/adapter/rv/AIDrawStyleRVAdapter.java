/*
 * Lists TextBean choices as image tiles with a title, where each row may carry a nested mTextBean,
 * and tracks the chosen one through the beans' selected flags. selectItem clears every flag and
 * sets one, refreshing only rows whose flag changed plus the target row. getSelected reads the
 * flags back in list order. Tiles show a remote image when the bean has a URL and a local resource
 * otherwise.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.utils.StringUtil;

public class AIDrawStyleRVAdapter extends AppAdapter<TextBean> {

	public AIDrawStyleRVAdapter(Context context) {
		super(context);
	}

	/**
	 * Returns the first flagged top-level bean, or that row's nested bean when the row itself is
	 * unflagged; null when nothing is flagged.
	 */
	public TextBean getSelected() {
		for (int i = 0, size = getData().size(); i < size; i++) {
			TextBean item = getData().get(i);
			if (item.selected) {
				return item;
			} else if (item.mTextBean != null) {
				if (item.mTextBean.selected) {
					return item.mTextBean;
				}
			}
		}
		return null;
	}

	/**
	 * A type of 2 flags the nested mTextBean of the row at position, so that row must have one.
	 * Any other type flags the row itself. A position outside 0..size-1 only clears the current
	 * selection. Calls are serialised on the adapter instance.
	 */
	public synchronized void selectItem(int position, int type) {
		for (int i = 0, size = getData().size(); i < size; i++) {
			TextBean item = getData().get(i);
			if (item.selected) {
				item.selected = false;
				notifyItemChanged(i);
			}
			if (item.mTextBean != null) {
				if (item.mTextBean.selected) {
					item.mTextBean.selected = false;
					notifyItemChanged(i);
				}
			}
		}
		if (position >= 0 && position < getData().size()) {
			if (type == 2) {
				getData().get(position).mTextBean.selected = true;
			} else {
				getData().get(position).selected = true;
			}
			notifyItemChanged(position);
		}
	}

	@NonNull
	@Override
	public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new AIDrawStyleViewHolder();
	}

	private final class AIDrawStyleViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {
		private final TextView textView = findViewById(R.id.content_tv);
		private final ImageView imageView = findViewById(R.id.iv);
		private final ConstraintLayout container = findViewById(R.id.cl);

		AIDrawStyleViewHolder() {
			super(R.layout.item_ai_draw_style);
		}

		@Override
		public void onBind(int position) {
			TextBean item = getItem(position);
			textView.setText(item.title);
			// A non-empty imgUrl is loaded through Glide with the example image shown as a
			// placeholder meanwhile; otherwise the bundled imgId resource is used.
			if (StringUtil.isEmpty(item.imgUrl)) {
				imageView.setImageResource(item.imgId);
			} else {
				GlideImageLoader2.with(getContext()).placeholder(R.mipmap.ic_ai_draw_example)
						.load(item.imgUrl).into(imageView);
			}
			// Only the row's own flag drives the highlight, so choosing its nested bean with type
			// 2 leaves the tile unhighlighted.
			container.setSelected(item.selected);
		}
	}
}
