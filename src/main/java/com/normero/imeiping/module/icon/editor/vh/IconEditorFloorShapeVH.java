/*
 * Binds one shape option in the icon editor's shape list and reports a tap to the editor presenter
 * by the shape's id. Each row shows the bean's drawable resource. The row whose position equals
 * mSelect shows a selection mark. A tap calls selectShape, records the position and refreshes the
 * whole list.
 */
package com.normero.imeiping.module.icon.editor.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.IconEditorSelectBinding;
import com.normero.imeiping.module.icon.editor.main.IconEditorPresenter;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class IconEditorFloorShapeVH extends BaseViewHolder<IconEditorFloorShapeVH.IconEditorFloorShapeBean> {
    /**
     * Selected row position, starting at the first row.
     */
    private int mSelect = 0;

    public IconEditorFloorShapeVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(IconEditorFloorShapeBean item) {
        return R.layout.icon_editor_floor_shape_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, IconEditorFloorShapeBean bean) {
        if (viewDataBinding == null) return;
        IconEditorSelectBinding mBinding = (IconEditorSelectBinding) viewDataBinding;
        // This runs before the null check, so a row without a bean still gets its mark state
        // updated.
        mBinding.selectIcon.setVisibility(mSelect == position ? View.VISIBLE : View.GONE);
        if (bean != null) {
            mBinding.iconEditorFloor.setImageResource(bean.shapeRes);
            // The presenter must be an IconEditorPresenter because the cast inside is unchecked.
            // selectShape runs before the list refresh.
            mBinding.getRoot().setOnClickListener(v -> {
                ((IconEditorPresenter) getPresenter()).selectShape(bean.id);
                mSelect = position;
                getCoreAdapter().notifyDataSetChanged();
            });
        }
    }

    public static class IconEditorFloorShapeBean implements IListBean, Serializable {
        int id;
        @DrawableRes
        int shapeRes;

        public IconEditorFloorShapeBean() {
        }

        public IconEditorFloorShapeBean(int id, @DrawableRes int shapeRes) {
            this.id = id;
            this.shapeRes = shapeRes;
        }

        @Override
        public <D extends Serializable> Observable getPageAt(int p, int size, D data, IApiConfig config) {
            return null;
        }
    }
}
