/*
 * Builds one Glide request for one ImageView. getInstance makes a fresh builder, and the setters
 * fill fields and append transformations to a list. loadNetImage or loadLocalImage then turns
 * these into RequestOptions and starts the load. Transformations run in the order they were added,
 * folded into a MultiTransformation when there are several. The nested BlurTransformation draws
 * the picture shrunk by the sampling factor and box-blurs it three times in each direction. It
 * supplies equality and a disk cache key, so Glide caches one result per radius and sampling.
 */
package com.normero.lib.thirdutils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.normero.lib.thirdutils.glide.transform.GlideCropTransformation;
import com.normero.lib.thirdutils.glide.transform.GlideRoundedCornersTransformation;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one picture into an ImageView through Glide. The chained calls collect placeholders, a
 * size limit and transformations, which run in the order they were added.
 */
public class GlideProxy {

    private final ImageView imageView;
    /**
     * Only consulted when zipMaxSize is 0. false then requests the picture's original size instead
     * of the view's size.
     */
    private boolean zipViewMaxSize = true;
    /**
     * A value of 0 or less means no fixed limit. A positive value takes precedence over
     * zipViewMaxSize.
     */
    private int zipMaxSize;
    /**
     * 0 means none: load only sets a placeholder or error drawable for a non-zero id.
     */
    private int defaultDrawableId;
    private int failureDrawableId;
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    private GlideProxy(ImageView imageView) {
        this.imageView = imageView;
    }

    public static GlideProxy getInstance(ImageView imageView) {
        // Each call returns a new builder, so settings never carry over from one load to the next.
        return new GlideProxy(imageView);
    }

    /** true (default): decode no larger than the view; false: keep the picture's own size. */
    public GlideProxy isZipViewMaxSize(boolean zip) {
        this.zipViewMaxSize = zip;
        return this;
    }

    /** decode no larger than size x size pixels */
    public GlideProxy setZipViewMaxSize(int size) {
        this.zipMaxSize = size;
        return this;
    }

    public GlideProxy setDefaultDrawableId(int drawableId) {
        this.defaultDrawableId = drawableId;
        return this;
    }

    public GlideProxy setFailureDrawableId(int drawableId) {
        this.failureDrawableId = drawableId;
        return this;
    }

    public GlideProxy circleCrop() {
        transformations.add(new CircleCrop());
        return this;
    }

    /** all four corners; centerCrop first fills the view's shape before rounding */
    public GlideProxy roundCrop(int radius, boolean centerCrop) {
        if (centerCrop) {
            transformations.add(new CenterCrop());
        }
        // A radius below 1 becomes 1, so roundCrop(0, ...) still rounds by 1 px. When centerCrop
        // is true, CenterCrop is added first, so the corners are rounded on the already cropped
        // shape.
        transformations.add(new RoundedCorners(Math.max(radius, 1)));
        return this;
    }

    public GlideProxy roundCrop(int radius, GlideRoundedCornersTransformation.CornerType cornerType) {
        transformations.add(new GlideRoundedCornersTransformation(radius, cornerType));
        return this;
    }

    public GlideProxy cropEnable(int width, int height, GlideCropTransformation.CropType cropType) {
        transformations.add(new GlideCropTransformation(width, height, cropType));
        return this;
    }

    /** blurs with the given radius after shrinking the picture by sampling */
    public GlideProxy blurEnable(int radius, int sampling) {
        transformations.add(new BlurTransformation(radius, sampling));
        return this;
    }

    public void loadNetImage(String url) {
        load(url);
    }

    public void loadLocalImage(String path) {
        // A null path is passed on as a null model rather than as new File(null), which would
        // throw NullPointerException. The fallback drawable then covers the null model.
        load(path == null ? null : new File(path));
    }

    private void load(Object model) {
        RequestOptions options = new RequestOptions();
        if (defaultDrawableId != 0) {
            options = options.placeholder(defaultDrawableId);
        }
        if (failureDrawableId != 0) {
            // The same id serves as the error and the fallback drawable, so a failed load and a
            // null model show the same picture.
            options = options.error(failureDrawableId).fallback(failureDrawableId);
        }
        // For example, zipMaxSize 200 asks Glide for a 200 x 200 target regardless of the view's
        // size.
        if (zipMaxSize > 0) {
            options = options.override(zipMaxSize);
        } else if (!zipViewMaxSize) {
            // Target.SIZE_ORIGINAL tells Glide to decode at the picture's own dimensions instead
            // of fitting the view.
            options = options.override(Target.SIZE_ORIGINAL);
        }
        // A single transformation is applied as is. Several are wrapped so that each one runs on
        // the previous one's output, in list order.
        if (transformations.size() == 1) {
            options = options.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            options = options.transform(new MultiTransformation<>(transformations));
        }
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, and into()
        // replaces any earlier request on the same view.
        Glide.with(imageView).load(model).apply(options).into(imageView);
    }

    /** box blur, three passes each way, on the picture shrunk by sampling */
    static class BlurTransformation extends BitmapTransformation {
        /**
         * Feeds both hashCode and the disk cache key, so changing this string makes earlier cached
         * blurred results unreachable.
         */
        private static final String ID = "com.normero.lib.thirdutils.glide.GlideProxy.Blur.1";
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            // Both values are raised to at least 1, so sampling never divides by zero and each
            // pass blurs over at least one neighbour.
            this.radius = Math.max(radius, 1);
            this.sampling = Math.max(sampling, 1);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // For example, a 1000 x 600 source with sampling 4 gives a 250 x 150 bitmap, and each
            // side is at least 1 px.
            int w = Math.max(toTransform.getWidth() / sampling, 1);
            int h = Math.max(toTransform.getHeight() / sampling, 1);
            Bitmap small = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            // Scaling the canvas by 1/sampling draws the whole source into the small bitmap, and
            // the filter flag smooths the downscaling.
            canvas.scale(1f / sampling, 1f / sampling);
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] pixels = new int[w * h];
            int[] tmp = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            // The radius is spread over the three passes. Radius 9 gives r = 3 per pass, and
            // radius 1 or 2 gives r = 1. Repeating the box blur three times softens the blocky
            // look of a single box.
            int r = Math.max(radius / 3, 1);
            for (int pass = 0; pass < 3; pass++) {
                // The horizontal pass reads pixels and writes tmp, and the vertical pass reads tmp
                // and writes back into pixels, so the result ends up in pixels after each pair.
                boxBlur(pixels, tmp, w, h, r, true);
                boxBlur(tmp, pixels, w, h, r, false);
            }
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            return small;
        }

        /** one pass along rows (horizontal) or columns; src and dst are w x h ARGB */
        private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
            // Swapping lines and len lets one loop walk either the h rows of length w or the w
            // columns of length h.
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                // Running per-channel sums of a window of 2r+1 pixels. long keeps them from
                // overflowing.
                long a = 0, red = 0, g = 0, b = 0;
                // Primes the window centred on position 0. Out-of-range indices clamp to the edge:
                // with r = 2, indices -2 and -1 both read pixel 0, so the edge pixel counts three
                // times.
                for (int i = -r; i <= r; i++) {
                    int p = src[index(line, clamp(i, len), w, horizontal)];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                }
                int n = 2 * r + 1;
                for (int i = 0; i < len; i++) {
                    // Each channel average is an integer division by n. Alpha was read with >>> so
                    // its sum is never negative.
                    dst[index(line, i, w, horizontal)] = (int) ((a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n));
                    // Slides the window one step by dropping the pixel at i-r and adding the one
                    // at i+r+1. The window for i+1 then covers i+1-r to i+1+r, and each step costs
                    // constant time.
                    int out = src[index(line, clamp(i - r, len), w, horizontal)];
                    int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                    a += (in >>> 24) - (out >>> 24);
                    red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    b += (in & 0xff) - (out & 0xff);
                }
            }
        }

        private static int clamp(int i, int len) {
            // For example, with len 5, -2 maps to 0 and 7 maps to 4.
            return i < 0 ? 0 : (i >= len ? len - 1 : i);
        }

        private static int index(int line, int i, int w, boolean horizontal) {
            // The image is row-major: a horizontal line is row `line`, and a vertical line is
            // column `line`.
            return horizontal ? line * w + i : i * w + line;
        }

        @Override
        public boolean equals(Object o) {
            // Two blurs with equal radius and sampling give the same output. This lets Glide treat
            // them as the same transformation, and it agrees with hashCode.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                    && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            // For example, radius 2 and sampling 3 add 2003 to the ID's hash.
            return ID.hashCode() + radius * 1000 + sampling;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(CHARSET));
            // Eight bytes hold two 4-byte ints, radius then sampling, so each pair gets its own
            // cache entry.
            messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
        }
    }
}
