/*
 * Lists picker choices as TextBean rows, where each row may carry one nested mTextBean
 * alternative, and keeps the choice in the beans' selected flags. selectByText and selectPosition
 * first clear every flag, top-level and nested, then set the chosen one and redraw the whole list.
 * getSelected reads the flags back by scanning in list order. Rows show only the top-level bean's
 * text, icon and selected state.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

public class AIDrawRatioRVAdapter extends AppAdapter<TextBean> {
	public AIDrawRatioRVAdapter(final Context context) {
		super(context);
	}

	/**
	 * Text must not be null. Any ':' is turned into 'x', so "16:9" and "16x9" both match a bean
	 * whose text is "16x9". Matching is exact and case-sensitive. A nested bean is checked only
	 * when its parent's text does not match. Every matching bean is flagged, so duplicate texts
	 * leave several flags set. Text with no match leaves nothing selected.
	 */
	public void selectByText(String text) {
		if (text.contains(":")) {
			text = text.replaceAll(":", "x");
		}
		for (int i = 0, size = getData().size(); i < size; i++) {
			TextBean bean = getData().get(i);
			bean.selected = false;
			if (bean.mTextBean != null) {
				bean.mTextBean.selected = false;
			}
			if (text.equals(bean.text)) {
				bean.selected = true;
			} else if (bean.mTextBean != null) {
				if (text.equals(bean.mTextBean.text)) {
					bean.mTextBean.selected = true;
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the first flagged top-level bean, or that row's nested bean when the row itself is
	 * unflagged; null when nothing is flagged.
	 */
	public TextBean getSelected() {
		for (int i = 0, size = getData().size(); i < size; i++) {
			TextBean bean = getData().get(i);
			if (bean.selected) {
				return bean;
			} else if (bean.mTextBean != null) {
				if (bean.mTextBean.selected) {
					return bean.mTextBean;
				}
			}
		}
		return null;
	}

	/**
	 * Only top-level beans can be chosen here. Position must lie within the data, because List.get
	 * throws otherwise, and by then every flag has already been cleared.
	 */
	public void selectPosition(int position) {
		for (int i = 0, size = getData().size(); i < size; i++) {
			TextBean bean = getData().get(i);
			bean.selected = false;
			if (bean.mTextBean != null) {
				bean.mTextBean.selected = false;
			}
		}
		getData().get(position).selected = true;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		return new AIDrawRatioViewHolder();
	}

	private final class AIDrawRatioViewHolder extends ViewHolder {
		private final TextView textView = findViewById(R.id.text_tv);
		private final ImageView imageView = findViewById(R.id.iv);
		private final ImageView bgView = findViewById(R.id.bg_iv);

		AIDrawRatioViewHolder() {
			super(R.layout.item_ai_draw_img_ratio);
		}

		@Override
		public void onBind(final int position) {
			// Only the top-level bean is drawn, so a selected nested bean does not show in this
			// row.
			TextBean item = getItem(position);
			textView.setText(item.text);
			imageView.setImageResource(item.imgId);
			imageView.setSelected(item.selected);
			bgView.setSelected(item.selected);
		}
	}
}
