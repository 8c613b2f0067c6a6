package com.normero.imeiping.module.icon.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normero.imeiping.module.icon.editor.graphics.CompositeDrawable;

/**
 * An ImageView whose drawable is the CompositeDrawable installed in the constructor. The setters
 * below only forward to it.
 */
public class CompositeView extends ImageView {

    private CompositeDrawable compositeDrawable;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public CompositeView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context Context
     * @param attrs   属性集
     */
    public CompositeView(Context context, AttributeSet attrs) {
        // Every constructor ends in the three-argument one, so each path creates and installs the
        // CompositeDrawable.
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context  Context
     * @param attrs    属性集
     * @param defStyle Style
     */
    public CompositeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created after super(), since getResources() needs the constructed view.
        compositeDrawable = new CompositeDrawable(getResources());
        setImageDrawable(compositeDrawable);
    }

    /**
     * Returns the same instance that is installed as the image, so changes made on it show in this
     * view.
     */
    public CompositeDrawable getComposite() {
        return compositeDrawable;
    }

    /**
     * 设置画布背景
     *
     * @param background 画布背景
     */
    public void setCanvasBackground(Drawable background) {
        compositeDrawable.setCanvasBackground(background);
    }

    /**
     * 设置图片
     *
     * @param image 图片
     */
    public void setImage(Bitmap image) {
        compositeDrawable.setImage(image);
    }

    /**
     * 设置间距
     *
     * @param padding 间距
     */
    public void setPadding(float padding) {
        // This overloads View.setPadding with a single float and does not override the four-int
        // version. It changes only the drawable's padding, not the view's.
        compositeDrawable.setPadding(padding);
    }

    /**
     * 设置形状
     *
     * @param shape 形状
     */
    public void setShape(CompositeDrawable.Shape shape) {
        compositeDrawable.setShape(shape);
    }

    /**
     * 设置可视形状的大小
     *
     * @param ratio the ratio for the visible area
     */
    public void setShapeSize(float ratio) {
        compositeDrawable.setShapeSize(ratio);
    }

}
