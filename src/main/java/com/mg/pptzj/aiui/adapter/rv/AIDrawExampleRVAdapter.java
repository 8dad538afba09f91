/*
 * Shows a list of plain strings, one per row, using the item_ai_draw_example layout and putting
 * each string as-is into its content_tv view when the row is bound.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;

public class AIDrawExampleRVAdapter extends AppAdapter<String> {

	public AIDrawExampleRVAdapter(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new AIDrawExampleViewHolder();
	}

	private final class AIDrawExampleViewHolder extends ViewHolder {
		/**
		 * Looked up once, when the holder is built; each bind only swaps the text.
		 */
		private final TextView contentView = findViewById(R.id.content_tv);

		AIDrawExampleViewHolder() {
			super(R.layout.item_ai_draw_example);
		}

		@Override
		public void onBind(int position) {
			contentView.setText(getItem(position));
		}
	}
}
