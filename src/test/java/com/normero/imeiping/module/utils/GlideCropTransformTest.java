/*
 * Checks GlideCropTransform's output on a known bitmap. It also checks that the account library's
 * R class resolves to the app's own resources.
 */
package com.normero.imeiping.module.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, which the getPixel assertions depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class GlideCropTransformTest {

    @Test
    public void cropKeepsTopOfWideImageAndFillsTheRest() {
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        // The transform is asked for 10×10 but returns 40×40, so the size given to the constructor
        // decides the output size. If the 100×50 source is scaled to the 40-pixel width it becomes
        // 40×20, so row 5 falls inside the picture and row 35 in the white fill below it.
        Bitmap out = new GlideCropTransform(40, 40).setFillColor(Color.WHITE)
                .transform(new BitmapPoolAdapter(), source, 10, 10);

        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
        assertEquals(Color.RED, out.getPixel(20, 5));
        assertEquals(Color.WHITE, out.getPixel(20, 35));
    }

    @Test
    public void committedAccountRResolvesPinnedResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The account library's string and drawable ids must match the app's: the account type
        // text comes out as the app's package plus ".account", and the logo id is identical.
        assertEquals("com.normero.imeiping.account",
                context.getString(com.normero.lib.account.R.string.lib_login_account_type));
        assertEquals(com.normero.imeiping.R.drawable.logo, com.normero.lib.account.R.drawable.logo);
    }
}
