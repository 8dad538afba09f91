/*
 * Binds each TextBean of the AppAdapter list to a cell showing its image resource and title.
 * onCreateViewHolder makes a fresh holder whose constructor inflates item_img_text through
 * BaseRVAdapter.ViewHolder. The base onBindViewHolder then calls onBindView, which passes through
 * onBind to the bind override here, and that fills the cell.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

/**
 * Picture-and-caption cells, such as the page-type guide of the template upload page.
 */
public class ImgTextRvAdapter extends AppAdapter<TextBean> {

    public ImgTextRvAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read, so every cell uses the same layout.
        return new ImgTextViewHolder();
    }

    private final class ImgTextViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView imageView;
        private final TextView titleTv;

        private ImgTextViewHolder() {
            super(R.layout.item_img_text);
            // The views are looked up once per holder, because the base constructor has already
            // inflated the layout.
            imageView = findViewById(R.id.iv_img);
            titleTv = findViewById(R.id.title_tv);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            imageView.setImageResource(item.imgId);
            titleTv.setText(item.title);
        }
    }
}
