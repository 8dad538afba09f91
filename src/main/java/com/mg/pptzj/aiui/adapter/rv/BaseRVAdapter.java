package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.utils.ToastUtils;

/**
 * RecyclerView adapter base whose view holders inflate their own layout by id. It keeps the
 * context and the RecyclerView it is attached to, and reports row clicks to an
 * OnRvItemClickListener.
 */
public abstract class BaseRVAdapter<VH extends BaseRVAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private OnRvItemClickListener itemClickListener;

    public BaseRVAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    /**
     * The RecyclerView this adapter is set on, or null before setAdapter.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * The row click is set before binding, so a holder that sets its own click on the row keeps
     * it.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(recyclerView, v, adapterPosition);
                }
            });
        }
        holder.onBindView(position);
    }

    public void setOnItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public interface OnRvItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    /**
     * A holder built from a layout id; the layout is inflated against the adapter's RecyclerView,
     * so field initialisers of subclasses can already look up views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(int layoutId) {
            super(LayoutInflater.from(BaseRVAdapter.this.getContext())
                    .inflate(layoutId, BaseRVAdapter.this.getRecyclerView(), false));
        }

        @SuppressWarnings("unchecked")
        public final <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        /**
         * Binds the row at position. Holders override this, onBind or bind.
         */
        public void onBindView(int position) {
            onBind(position);
        }

        public void onBind(int position) {
            bind(position);
        }

        public void bind(int position) {
        }
    }
}
