/*
 * Shows DetailBean images in a RecyclerView with an edit mode. Tapping any image flips the shared
 * editMode flag and rebinds every row, which shows or hides each row's close button; tapping a
 * close button removes that row's bean. addItems creates the backing list lazily and skips beans
 * whose id is already present, and getItemCount treats a missing list as empty.
 */
package com.normero.imeiping.module.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MovableListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared by all rows and read only while binding, so a change made through setEditMode shows
     * at the next bind.
     */
    private boolean editMode;
    private List<DetailBean> items;

    public MovableListAdapter(Context context) {
        this.context = context;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int p) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.icon_adapter_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public List<DetailBean> getItems() {
        return items;
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int p) {
        // p is the adapter position at bind time; the remove listener below captures it as well.
        GlideImageLoader.getInstance().displayNetImage(context, items.get(p).url, R.drawable.placehold_logo, R.drawable.placehold_logo, holder.image);
        holder.closeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.closeButton.setOnClickListener((View view) -> {
            // Removes by the captured index, then rebinds the whole list so every row picks up its
            // new position.
            items.remove(p);
            notifyDataSetChanged();
        });

        holder.image.setOnClickListener(view -> {
            // A tap on any image toggles edit mode for all rows at once.
            editMode = !editMode;
            this.notifyDataSetChanged();
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void addItems(ArrayList<DetailBean> detailBeen) {
        if (detailBeen == null) return;
        if (detailBeen.isEmpty()) return;
        if (items == null) items = new ArrayList<>();
        // Filtering only runs against a non-empty list, so the first batch is added as it is, even
        // if it repeats ids within itself.
        if (!items.isEmpty()) {
            ArrayList<DetailBean> result = new ArrayList<>();
            for (DetailBean comparable : detailBeen) {
                for (DetailBean detailBean : items) {
                    // Ids are compared with equals, e.g. existing ids 1 and 2 with incoming ids 2
                    // and 3 collect the incoming 2 here, leaving only 3 to add, which gives 1, 2,
                    // 3.
                    if (comparable.id.equals(detailBean.id))
                        result.add(comparable);
                }
            }
            // This edits the caller's list in place.
            detailBeen.removeAll(result);
        }
        // No notify call is made here, so the rows change only at the next refresh.
        items.addAll(detailBeen);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView closeButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mImg);
            closeButton = itemView.findViewById(R.id.mCloseBtn);
        }
    }
}
