/*
 * Lists wallpaper DetailBeans as rounded-corner images, loading each one from a local path or from
 * the network depending on the bean's name. addWallpaper creates the list on demand and puts each
 * new entry first, skipping URLs already present; setWallpapers instead swaps in the caller's own
 * list object. None of these methods calls notify, so row changes show at the next refresh.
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
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;

import java.util.ArrayList;
import java.util.List;

public class WallpaperPagerAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<DetailBean> wallpapers;

    public WallpaperPagerAdapter(Context context) {
        this.context = context;
    }

    public WallpaperViewHolder createWallpaperViewHolder(ViewGroup viewGroup, int p) {
        View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_selector_item, viewGroup, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWallpaperViewHolder(parent,viewType);
    }

    public List<DetailBean> getWallpapers() {
        return wallpapers;
    }

    public void addWallpaper(DetailBean bean) {
        if (this.wallpapers == null) {
            this.wallpapers = new ArrayList<>();
        }
        // Scans the whole list, and one matching URL is enough to reject the bean, e.g. adding
        // a.png to [a.png, b.png] changes nothing, while adding c.png gives [c.png, a.png, b.png].
        boolean isAdd = true;
        for (DetailBean detailBean : wallpapers){
            if(detailBean.url.equals(bean.url))
                isAdd = false;
        }

       if(isAdd)
           this.wallpapers.add(0,bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWallpaperViewHolder((WallpaperViewHolder) holder, position);
    }

    public void bindWallpaperViewHolder(WallpaperViewHolder holder, int position) {
        // A bean named exactly 本地图片 has its url loaded as a local image, and every other bean is
        // loaded from the network; both paths apply a rounded crop of 15 dp converted to pixels.
        if("本地图片".equals(wallpapers.get(position).name)){
            GlideProxy.getInstance(holder.image).roundCrop(ScreenUtil.dip2px(15),false).loadLocalImage(wallpapers.get(position).url);
        }else {
            GlideProxy.getInstance(holder.image).roundCrop(ScreenUtil.dip2px(15),false).loadNetImage(wallpapers.get(position).url);
        }
    }

    public void setWallpapers(List<DetailBean> wallpapers) {
        // Keeps the reference itself, so later edits to the caller's list change what this adapter
        // shows.
        this.wallpapers = wallpapers;
    }

    @Override
    public int getItemCount() {
        if(wallpapers == null)
            return 0;
        return wallpapers.size();
    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder{

        private ImageView image;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mBgItem);
        }

    }
}
