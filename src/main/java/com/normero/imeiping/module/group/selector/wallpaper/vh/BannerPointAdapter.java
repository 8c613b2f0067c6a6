/*
 * Draws a row of banner indicator dots. The caller sets how many dots there are and which one is
 * selected, and each bound dot gets either the selected or the normal pink drawable. Neither
 * setter notifies the RecyclerView, so a change shows only after the caller notifies the adapter.
 */
package com.normero.imeiping.module.group.selector.wallpaper.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normero.imeiping.R;

public class BannerPointAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts at 0, so the first dot is drawn as selected until setSelectedPosition is called. A
     * value outside 0..itemCount-1 leaves every dot unselected.
     */
    private int selectedPosition;
    /**
     * Starts at 0, so the list shows no dots until setItemCount is called.
     */
    private int itemCount;

    public BannerPointAdapter(Context context) {
        this.context = context;
    }

    class BannerPointViewHolder extends RecyclerView.ViewHolder{

        private ImageView pointImage;

        public BannerPointViewHolder(View itemView) {
            super(itemView);
            pointImage = (ImageView) itemView.findViewById(R.id.mBannerPoint);
        }

    }

    public BannerPointViewHolder createItemView(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.banner_point_pink_item_layout,parent,false);
        return new BannerPointViewHolder(view);
    }

    public void setItemCount(int itemCount){
        this.itemCount = itemCount;
    }

    /**
     * Example: with selectedPosition 2 and itemCount 4, dot 2 gets the selected drawable and dots
     * 0, 1 and 3 get the normal one.
     */
    public void bindPoint(BannerPointViewHolder viewHolder, int position){

        if(position == selectedPosition){
            viewHolder.pointImage.setImageResource(R.drawable.selector_banner_point_pink_sel_icon);
        }else{
            viewHolder.pointImage.setImageResource(R.drawable.selector_banner_point_pink_icon);
        }

    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BannerPointViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }
}
