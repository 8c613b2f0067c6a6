/*
 * Supplies a `RecyclerView` with wallpaper thumbnails from a list of `DetailBean`s that starts
 * null and is created on the first `addBean`. New wallpapers go to the front and repeated urls are
 * ignored. Each thumbnail is center-cropped to the size set in dimens, with a white fill, and
 * given rounded corners.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.utils.GlideCropTransform;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DetailBean> beans;

    /**
     * Pixel size read from dimens once, used as the crop target for every thumbnail.
     */
    private int itemWidth, itemHeight;

    public WallpaperAdapter(Context context) {
        this.context = context;
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.diy_edit_wallpaper_width);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.diy_edit_wallpaper_height);
    }

    /**
     * Inflates the row layout and wraps it in an `ItemHolder`; `viewType` is ignored because there
     * is a single row type.
     */
    public WallpaperAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.diy_wallpaper_selector_item,parent, false);
        return new ItemHolder(view);
    }

    public List<DetailBean> getBeans() {
        return beans;
    }

    // adds the wallpaper at the front unless one with the same url is already listed
    public void addBean(DetailBean bean) {
        // The list is created lazily, so `getBeans` returns null until the first add.
        if(beans == null){
            beans = new ArrayList<>();
        }
        boolean isNew = true;
        // The loop checks every entry without breaking, and a stored bean with a null url throws
        // on `equals`. For example, list [x] plus y gives [y, x], and adding x again leaves it
        // unchanged.
        for(DetailBean b : beans){
            if (b.url.equals(bean.url)) {
                isNew = false;
            }
        }
        if (isNew) {
            // Inserting at index 0 shows the newest wallpaper first; the caller must notify the
            // adapter because nothing here does.
            beans.add(0, bean);
        }
    }

    public void bindItem(WallpaperAdapter.ItemHolder holder, int position) {
        // Transformations run in array order: the crop to item size with white fill comes first,
        // then 15dp rounded corners are cut from the cropped result.
        Glide.with(context).load(beans.get(position).url)
                .apply(new RequestOptions().transforms(new Transformation[]{new GlideCropTransform(itemWidth, itemHeight).setFillColor(Color.WHITE), new RoundedCorners(ScreenUtil.dip2px(15.0F))}))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Before the first `addBean` the list is null, and it is reported as zero items.
        if(beans == null)return 0;
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WallpaperAdapter.ItemHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Row holder that caches the `mBgItem` image view so `bindItem` does not look it up on each
     * bind.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ItemHolder(View view) {
            super(view);
            image = (ImageView)view.findViewById(R.id.mBgItem);
        }
    }
}
