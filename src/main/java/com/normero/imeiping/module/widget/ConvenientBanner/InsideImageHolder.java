/*
 * Renders banner pages that show the whole image. createView builds the ImageView and keeps it in
 * a field, and UpdateUI then loads the URL into that view through GlideImageLoader, so createView
 * has to run first.
 */
package com.normero.imeiping.module.widget.ConvenientBanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;

public class InsideImageHolder implements Holder<String>
{

    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, String data)
    {
        loadImage(context,position,data);
    }

    public void loadImage(Context context, int position, String data)
    {
        // placehold_logo is passed for both drawable arguments of the loader.
        GlideImageLoader.getInstance().displayNetImage(context,data,R.drawable.placehold_logo,R.drawable.placehold_logo,imageView);
    }

    @Override
    public View createView(Context context)
    {
        imageView=new ImageView(context);
        // CENTER_INSIDE scales the image down uniformly until it fits, never scales it up, and
        // leaves the grey background visible around it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.placehold_logo);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
        return imageView;
    }
}
