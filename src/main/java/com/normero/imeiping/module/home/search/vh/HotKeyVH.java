/*
 * Binds a hot-keyword row: shows the keyword text and, on tap, asks the search presenter to show
 * results for that keyword.
 */
package com.normero.imeiping.module.home.search.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HotKeyBinding;
import com.normero.imeiping.module.home.search.MainSearchPresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class HotKeyVH extends BaseViewHolder<HotKeyBean> {

    public HotKeyVH(Context context) {
        super(context);
    }

    /**
     * 创建视图类型，即根据数据设置item的布局ID
     *
     * @param model
     * @return 布局ID
     */
    @Override
    public int getViewType(HotKeyBean model) {
        // All hot-keyword rows share one layout regardless of the model.
        return R.layout.hot_key_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final HotKeyBean bean) {
        HotKeyBinding hotKeyBinding = (HotKeyBinding)binding;
        // With a null bean or a null keyword, neither the text nor a click listener is set, so
        // this bind gives the row no search action.
        if (bean != null && bean.hot_key != null) {
            hotKeyBinding.hotKeyText.setText(bean.hot_key);
            binding.getRoot().setOnClickListener( (v)-> {
                ((MainSearchPresenter)getPresenter()).showSearchResult(bean.hot_key);
            } );
        }
    }


}
