/*
 * Renders banner pages. createView builds the ImageView and keeps it in a field, and UpdateUI then
 * loads the URL into that view through GlideImageLoader, so createView has to run first.
 */
package com.normero.imeiping.module.widget.ConvenientBanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;

public class FixImageHolder implements Holder<String>
{

    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, String data)
    {
        loadImage(context,position,data);
    }

    public void loadImage(Context context, int position, String data)
    {
        // banner_top_bg is passed for both drawable arguments of the loader.
        GlideImageLoader.getInstance().displayNetImage(context,data,R.drawable.banner_top_bg,R.drawable.banner_top_bg,imageView);
    }

    @Override
    public View createView(Context context)
    {
        imageView=new ImageView(context);
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio; the
        // placeholder logo on a grey background shows until a load replaces it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.placehold_logo);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
        return imageView;
    }
}
