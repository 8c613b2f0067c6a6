/*
 * Draws the source, scaled to the fixed width with its aspect ratio kept and anchored top-left,
 * into a bitmap of the constructor's width and height, ignoring the size Glide requests. Anything
 * past the bottom is cut off, and any gap below takes the fill color or stays transparent.
 */
package com.normero.imeiping.module.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 裁剪
 *
 */

public class GlideCropTransform extends BitmapTransformation {
    private int width;
    private int height;

    private static final byte[] CACHE_KEY_BYTES =
            "com.normero.lib.thirdutils.glide.transform.GlideCrop.1".getBytes(CHARSET);

    public GlideCropTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @ColorInt
    private int fillColor = Color.TRANSPARENT;
    public GlideCropTransform setFillColor(@ColorInt int fillColor){
        this.fillColor = fillColor;
        return this;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        // Example: width 300, height 400 and a 600 x 1000 source give a 300 x 500 destination, so
        // the bottom 100 rows are cut; a 600 x 600 source leaves 100 rows of fill.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);

        if(fillColor != Color.TRANSPARENT) {
            canvas.drawColor(fillColor);
        }

        // scale to the target width, keeping the aspect ratio, anchored at the top-left
        canvas.drawBitmap(toTransform, null, new RectF(0, 0, width, (float)width / toTransform.getWidth() * toTransform.getHeight()), null);

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // Width, height and fill color are packed into 12 bytes after the name, so transforms that
        // differ in any of them get separate disk cache entries.
        messageDigest.update(ByteBuffer.allocate(12).putInt(width).putInt(height).putInt(fillColor).array());
    }
}
