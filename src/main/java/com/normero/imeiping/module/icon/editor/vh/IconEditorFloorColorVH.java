/*
 * Binds one swatch in the icon editor's floor colour list and passes the picked colour to the
 * editor canvas. Each bean holds a colour int and a ColorDrawable made once when it is built.
 * Binding tints a rounded shape with the colour, or shows an automatic-colour image for
 * transparent, and marks the row whose position equals mSelect. A tap stores the position, rebinds
 * every row and hands the drawable to the presenter's view.
 */
package com.normero.imeiping.module.icon.editor.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.IconEditorFloorBinding;
import com.normero.imeiping.module.icon.editor.main.IconEditorPresenter;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class IconEditorFloorColorVH extends BaseViewHolder<IconEditorFloorColorVH.IconEditorFloorColorBean> {
    /**
     * Position of the selected swatch; 0 means the first row is marked before any tap.
     */
    private int mSelect = 0;

    public IconEditorFloorColorVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(IconEditorFloorColorBean item) {
        // The layout id doubles as the view type, so every row inflates the same layout.
        return R.layout.icon_editor_floor_color_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, IconEditorFloorColorBean bean) {
        if (viewDataBinding == null) return;
        IconEditorFloorBinding mBinding = (IconEditorFloorBinding) viewDataBinding;
        if (bean != null) {
            // 0 is Color.TRANSPARENT, the same value for which the bean leaves colorDrawable null.
            // For example, 0xFFFF0000 tints the rounded shape red.
            if (bean.color != 0) {
                mBinding.iconEditorFloor.setImageResource(R.drawable.ic_icon_shape_fillet2);
                mBinding.iconEditorFloor.setColorFilter(bean.color);
            } else {
                mBinding.iconEditorFloor.setImageResource(R.drawable.ic_icon_floor_color_auto);
                // Passing 0 resets any tint that a reused row may still carry from an earlier
                // colour.
                mBinding.iconEditorFloor.setColorFilter(0);
            }
            mBinding.selectIcon.setVisibility(mSelect == position ? View.VISIBLE : View.GONE);
            mBinding.getRoot().setOnClickListener(v -> {
                mSelect = position;
                // A full refresh makes the row that was marked before rebind and hide its mark.
                getCoreAdapter().notifyDataSetChanged();
                BasePresenter presenter = getPresenter();
                // For the transparent entry colorDrawable is null, and setCanvasBackground receives that
                // null.
                if (presenter != null && presenter instanceof IconEditorPresenter) {
                    ((IconEditorPresenter) getPresenter()).mView.setCanvasBackground(bean.colorDrawable);
                }
            });
        }
    }

    public static class IconEditorFloorColorBean implements IListBean, Serializable {
        int id;
        @ColorInt
        int color;
        ColorDrawable colorDrawable;
        boolean isChecked = false;

        public IconEditorFloorColorBean() {
        }

        public IconEditorFloorColorBean(int id, @ColorInt int color) {
            this.id = id;
            this.color = color;
            // The drawable is built once here, so each tap on this swatch hands over the same
            // instance.
            colorDrawable = (color == Color.TRANSPARENT) ? null : new ColorDrawable(color);
        }

        public IconEditorFloorColorBean isChecked() {
            this.isChecked = true;
            return this;
        }

        @Override
        public <D extends Serializable> Observable getPageAt(int p, int size, D data, IApiConfig config) {
            return null;
        }
    }
}
