/*
 * Glide transformation that scales a bitmap to cover a target size and crops what overflows,
 * centring it horizontally and aligning it top, centre or bottom vertically. transform resolves
 * the target size, takes an output bitmap from the pool, scales by the larger of the two axis
 * ratios so both dimensions are filled, and draws into a rectangle that may reach past the edges;
 * getOffset picks the vertical position from cropType.
 */
package com.normero.imeiping.module.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CropTransformation extends BitmapTransformation {
    private int targetWidth;
    private  int targetHeight;
    /**
     * Constructor sizes; targetWidth and targetHeight are recomputed from these on every transform
     * call, so a zero here keeps meaning "use the source size".
     */
    private final int requestedWidth;
    private final int requestedHeight;
    private  CropType cropType=CropType.CENTER;
    public CropTransformation(int targetWidth, int targetHeight,CropType cropType){
        this.targetWidth=targetWidth;
        this.targetHeight=targetHeight;
        this.requestedWidth=targetWidth;
        this.requestedHeight=targetHeight;
        this.cropType=cropType;

    }
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A zero requested size falls back to each bitmap's own size.
        targetWidth=requestedWidth==0?toTransform.getWidth():requestedWidth;
        targetHeight=requestedHeight==0?toTransform.getHeight():requestedHeight;

        final Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(targetWidth, targetHeight,config);
        result.setHasAlpha(true);

        // Example: a 100x200 source into a 300x300 target gives scaleX 3 and scaleY 1.5; the
        // larger, 3, scales it to 300x600, covering both axes.
        float scaleX = (float) targetWidth / toTransform.getWidth();
        float scaleY = (float) targetHeight / toTransform.getHeight();
        float scale=Math.max(scaleX,scaleY);


        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        // Negative when the scaled width exceeds the target; in the example above left is 0 and
        // the 300 px height overflow gives CENTER a top of -150 and BOTTOM -300.
        float left = (targetWidth - scaledWidth) / 2;
        float top = getOffset(scaledHeight);
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, null, targetRect, null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * Reads targetHeight, so it is only valid after transform has set it for the current bitmap.
     */
    private  float getOffset(float scaledHeight){
        switch (cropType){
            case TOP:
                return 0.0f;
            case CENTER:
                return  (targetHeight - scaledHeight) / 2;
            case BOTTOM:
                return  targetHeight-scaledHeight;
        }
        return  0.0f;
    }


    public enum  CropType{
        TOP,CENTER,BOTTOM
    }

}
