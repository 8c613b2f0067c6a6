/*
 * A Glide bitmap transformation that paints the source through a bitmap shader into a same-size
 * bitmap. The drawn shape is a rounded rectangle whose radius applies only at the corners
 * CornerType selects. equals, hashCode and updateDiskCacheKey all use the radius and the corner
 * type, so Glide caches one result per pair.
 */
package com.normero.lib.thirdutils.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners that {@link CornerType} names with the given radius in pixels; the other
 * corners stay square.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private static final String ID = "com.normero.lib.thirdutils.glide.transform.GlideRoundedCornersTransformation.1";

    private final int radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The cut-away corners are never drawn and must stay transparent, which needs an alpha
        // channel.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP only matters outside the source's bounds. The path covers exactly 0,0 to
        // width,height, so the source is painted at its own coordinates.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        // Every corner starts square at 0, and the switch raises the chosen ones to r; LEFT, for
        // example, sets tl and bl.
        float tl = 0, tr = 0, br = 0, bl = 0;
        switch (cornerType) {
            case ALL:
                tl = tr = br = bl = r;
                break;
            case TOP:
                tl = tr = r;
                break;
            case BOTTOM:
                bl = br = r;
                break;
            case LEFT:
                tl = bl = r;
                break;
            case RIGHT:
                tr = br = r;
                break;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransformation
                && ((GlideRoundedCornersTransformation) o).radius == radius
                && ((GlideRoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // For example, radius 10 with TOP (ordinal 1) adds 1001 to the ID's hash.
        return ID.hashCode() + radius * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The key holds the radius and the enum ordinal, so reordering CornerType would change the
        // keys of results already cached.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerType.ordinal()).array());
    }
}
