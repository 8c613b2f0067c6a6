/*
 * Derives a plain floor colour from an icon bitmap by shrinking it to at most 32×32 and averaging
 * the colour of its pixels, each weighted by its alpha.
 */
package com.normero.imeiping.module.icon.editor.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class IconEditorGraphicsUtil {

    /**
     * The automatic floor: the mean colour of the icon's visible pixels (alpha-weighted), opaque;
     * white when there is no icon or it is fully transparent.
     */
    public static Drawable createCanvasBackground(Bitmap icon) {
        if (icon == null || icon.isRecycled()) {
            return new ColorDrawable(Color.WHITE);
        }
        // Sampling at most 32×32 pixels keeps the loop short. The scaled copy may be the icon
        // itself, which is why the recycle below is guarded.
        Bitmap small = Bitmap.createScaledBitmap(icon, Math.min(32, icon.getWidth()), Math.min(32, icon.getHeight()), true);
        int[] pixels = new int[small.getWidth() * small.getHeight()];
        small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        long r = 0, g = 0, b = 0, weight = 0;
        for (int pixel : pixels) {
            int a = Color.alpha(pixel);
            r += (long) Color.red(pixel) * a;
            g += (long) Color.green(pixel) * a;
            b += (long) Color.blue(pixel) * a;
            weight += a;
        }
        if (small != icon) {
            small.recycle();
        }
        if (weight == 0) {
            return new ColorDrawable(Color.WHITE);
        }
        // Example: pixel (200,0,0) at alpha 255 and pixel (0,0,200) at alpha 85 give
        // r=51000/340=150, b=17000/340=50.
        return new ColorDrawable(Color.rgb((int) (r / weight), (int) (g / weight), (int) (b / weight)));
    }
}
