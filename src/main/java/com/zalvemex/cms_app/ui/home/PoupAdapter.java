/*
 * Shows a list of names and draws one of them, the one at position, in cheng and the rest in
 * gray4. A tap is passed to the single registered listener. The adapter holds on to the caller's
 * list, so the caller changes the list and then calls notifyDataSetChanged. HomeFragment,
 * MiaoMiaoShuoActivity and MiaoShuoFragment each use it this way.
 */
package com.zalvemex.cms_app.ui.home;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvemex.cms_app.R;

import java.util.List;

/**
 * Names of the pages in the drop-down drawer; the current page is drawn in cheng, a tap reports
 * the name and its place.
 */
public class PoupAdapter extends RecyclerView.Adapter<PoupAdapter.ItemViewHolder> {
    private List<String> array;
    /**
     * Starts at 0, so the first name is highlighted until setPosition is called. Setting -1
     * highlights no name.
     */
    private int position = 0;
    private OnRecyclerViewItemClickListener mListener;

    public PoupAdapter(List<String> data) {
        // This stores the list reference itself, not a copy.
        this.array = data;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Marks the page shown; the caller refreshes the list afterwards.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poup_window, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int p) {
        final String name = array.get(p);
        holder.tvName.setText(name);
        // The color is chosen again on every bind, so a recycled view drops the highlight it had
        // from its previous row.
        holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.getContext(),
                p == position ? R.color.cheng : R.color.gray4));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports getAdapterPosition, the row's position at the moment of the tap,
                    // rather than the p it was bound with.
                    mListener.onItemClickListener(view, name, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View view, String data, int p);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_poup_name);
        }
    }
}
