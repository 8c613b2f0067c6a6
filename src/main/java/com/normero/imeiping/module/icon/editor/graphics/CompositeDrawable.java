package com.normero.imeiping.module.icon.editor.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.normero.imeiping.R;

/**
 * The edited icon: a floor (the canvas background cut to a shape, inset by the shape size) and the
 * app's image on top of it, inset by the padding. Sizes are pixels of the drawable's bounds and
 * scale with the canvas in drawOnCanvas.
 */
public class CompositeDrawable extends Drawable {

    public enum Shape {
        /** no floor, only the image */
        NULL(-1f),
        SQUARE_TRADITION(0f),
        SQUARE_01(0.1f),
        SQUARE_02(0.2f),
        SQUARE_03(0.3f),
        /** circle */
        ROUND(0.5f);

        /** corner radius as a share of the floor's width */
        final float cornerRatio;

        Shape(float cornerRatio) {
            this.cornerRatio = cornerRatio;
        }
    }

    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint srcInPaint = new Paint();
    private Drawable canvasBackground;
    private Bitmap image;
    private Shape shape = Shape.SQUARE_TRADITION;
    private float shapeSize;
    private float padding;

    public CompositeDrawable(Resources resources) {
        // both insets start at the editor's default
        shapeSize = resources.getDimension(R.dimen.default_padding_square);
        padding = shapeSize;
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void setCanvasBackground(Drawable background) {
        canvasBackground = background;
        invalidateSelf();
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidateSelf();
    }

    public void setPadding(float padding) {
        this.padding = padding;
        invalidateSelf();
    }

    /**
     * @param size inset of the floor from each edge
     */
    public void setShapeSize(float size) {
        this.shapeSize = size;
        invalidateSelf();
    }

    public void setShape(Shape shape) {
        this.shape = shape == null ? Shape.NULL : shape;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawInto(canvas, bounds.width(), bounds.height(), 1f, Build.VERSION.SDK_INT >= 18);
        canvas.restore();
    }

    /**
     * Draws the icon over the whole canvas (e.g. a shortcut bitmap).
     *
     * @param antiAlias true: the floor is masked through an offscreen layer (smooth edges); false:
     *                  it is clipped to the shape's path
     */
    public void drawOnCanvas(Canvas canvas, boolean antiAlias) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect bounds = getBounds();
        float scale = bounds.isEmpty() ? 1f : (float) width / bounds.width();
        drawInto(canvas, width, height, scale, antiAlias);
    }

    private void drawInto(Canvas canvas, int width, int height, float scale, boolean antiAlias) {
        if (shape != Shape.NULL && canvasBackground != null) {
            float inset = shapeSize * scale;
            RectF floor = new RectF(inset, inset, width - inset, height - inset);
            if (floor.width() > 0 && floor.height() > 0) {
                float radius = Math.min(floor.width(), floor.height()) * shape.cornerRatio;
                Rect old = new Rect(canvasBackground.getBounds());
                canvasBackground.setBounds(Math.round(floor.left), Math.round(floor.top), Math.round(floor.right), Math.round(floor.bottom));
                if (antiAlias) {
                    // the shape, then the background kept only where the shape is
                    int layer = canvas.saveLayer(floor, null);
                    canvas.drawRoundRect(floor, radius, radius, maskPaint);
                    canvas.saveLayer(floor, srcInPaint);
                    canvasBackground.draw(canvas);
                    canvas.restoreToCount(layer);
                } else {
                    Path path = new Path();
                    path.addRoundRect(floor, radius, radius, Path.Direction.CW);
                    canvas.save();
                    canvas.clipPath(path);
                    canvasBackground.draw(canvas);
                    canvas.restore();
                }
                canvasBackground.setBounds(old);
            }
        }
        if (image != null && !image.isRecycled()) {
            float inset = padding * scale;
            RectF box = new RectF(inset, inset, width - inset, height - inset);
            if (box.width() > 0 && box.height() > 0) {
                // fit the image into the box, keeping its aspect ratio
                float ratio = Math.min(box.width() / image.getWidth(), box.height() / image.getHeight());
                float w = image.getWidth() * ratio;
                float h = image.getHeight() * ratio;
                RectF dst = new RectF(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2);
                canvas.drawBitmap(image, null, dst, imagePaint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        imagePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        imagePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
