/*
 * Lists groups of child items, each row titled with the group's getSencondName value and holding
 * its own three-column grid backed by an AiCursesRightInfoRVAdapter. Selection lives only in the
 * child beans' flags. A tap in a grid toggles that child, and selectChild sets one by id; both
 * report the child to the ItemSelectedListener. scrollToTypeId moves the list to the groups whose
 * children carry a given typeId, and appendData flattens top-level beans into groups.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.app.R;
import com.mg.pptzj.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

public class AiCursesRightRVAdapter extends AppAdapter<AiCursesBean.ListDTOX> {
    /**
     * Read at click time, so a listener set after binding still receives events; when null,
     * selections are not reported.
     */
    private ItemSelectedListener selectedListener;

    private int layoutId;

    public AiCursesRightRVAdapter(@NonNull Context context) {
        super(context);
        this.layoutId = R.layout.item_ai_curses_right;
    }

    public AiCursesRightRVAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public void setSelectedListener(ItemSelectedListener ministerSelected) {
        this.selectedListener = ministerSelected;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCursesRightViewHolder();
    }

    /**
     * Flattens every top-level bean's groups into the data in order. The argument must not be
     * null, beans with a null list are skipped, and no change notification is sent here.
     */
    public void appendData(List<AiCursesBean> data) {
        if (getData() == null) {
            setData(new ArrayList<>());
        }
		for (AiCursesBean item : data) {
			if(item.getList()!=null) {
				getData().addAll(item.getList());
			}
		}
	}

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX> data) {
        super.setData(data);
    }

    private final class AiCursesRightViewHolder extends ViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);
        private final RecyclerView childRecyclerView = findViewById(R.id.child_rv);

        AiCursesRightViewHolder() {
            super(layoutId);
        }

        @Override
        public void onBind(final int position) {
            AiCursesBean.ListDTOX item = getItem(position);
            titleView.setText(item.getSencondName());
            // A fresh child adapter is built on every bind, so nothing held by it survives
            // rebinding. The children's selected flags carry the state, and notifyItemChanged on
            // this row rebuilds the grid from them.
            AiCursesRightInfoRVAdapter adapter = new AiCursesRightInfoRVAdapter(getContext());
            adapter.setOnItemClickListener((recyclerView, itemView, itemPosition)
                    -> onChildItemClick(adapter, recyclerView, itemView, itemPosition));
            adapter.setData(item.getList());
            childRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            childRecyclerView.setAdapter(adapter);
            childRecyclerView.setItemAnimator(null);// 取消动画
        }

        private void onChildItemClick(AiCursesRightInfoRVAdapter adapter, RecyclerView recyclerView, View itemView
                , int itemPosition) {
            // The child adapter has already redrawn the tapped cell. The listener receives the
            // same toggled object, whose flag tells whether it was just chosen or just cleared.
            AiCursesBean.ListDTOX.ListDTO listDTO = adapter.toggleSelected(itemPosition);
            if (selectedListener != null) {
                selectedListener.onItemSelected(listDTO);
            }
        }
    }

    public interface ItemSelectedListener {
        void onItemSelected(AiCursesBean.ListDTOX.ListDTO item);
    }

    /**
     * 滚动到指定位置
     */
    public void scrollToTypeId(int typeId) {
        RecyclerView recyclerView = getRecyclerView();
        if(getData()==null||recyclerView==null){
            Log.e("curses","curses is null");
            return;
        }
        // Groups are matched by their first child's typeId, so every group needs at least one
        // child. Each matching group issues its own scroll request, not just the first.
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX item = getData().get(i);
            if(item.getList().get(0).getTypeId() == typeId){
                recyclerView.smoothScrollToPosition(i);
            }
        }
    }
    /**
     * Sets, and never clears, the flag of the first child whose id equals the argument, then
     * redraws that child's group row and reports the child; other selections are left alone. For a
     * group whose last child id is 9, an id of 12 passes it over while an id of 7 searches it.
     * Every non-null group needs a non-empty list.
     */
    public void selectChild(int id){
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX item = getData().get(i);
            if (item != null) {
                List<AiCursesBean.ListDTOX.ListDTO> list = item.getList();
                // skip groups whose ids all lie below the wanted one
                if (list.get(list.size() - 1).id >= id) {
                    for (AiCursesBean.ListDTOX.ListDTO child : list) {
                        if (child.id == id) {
                            child.selected = true;
                            notifyItemChanged(i);
                            if(selectedListener!=null){
                                selectedListener.onItemSelected(child);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
