// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder, written from the app's calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

// Row holder that caches the views looked up by id and routes child clicks to its adapter.
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    // Set by the adapter that creates the holder.
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    // The view with this id inside the row, or null when the row has none.
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    // Makes the child view report its taps to the adapter's OnItemChildClickListener, with the
    // position counted in the data. An id the row does not contain is skipped.
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.mOnItemChildClickListener != null) {
                        adapter.mOnItemChildClickListener.onItemChildClick(adapter, v,
                                getLayoutPosition() - adapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }
}
