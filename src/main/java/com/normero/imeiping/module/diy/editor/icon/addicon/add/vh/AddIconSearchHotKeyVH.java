/*
 * Binds a HotKeyBean row in the hot_key_item layout by showing its hot_key text. Tapping the row
 * passes that text to the presenter's view through onHotKeySearch.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HotKeyBinding;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemPresenter;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class AddIconSearchHotKeyVH extends BaseViewHolder<HotKeyBean> {
    public AddIconSearchHotKeyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(HotKeyBean hotKeyBean) {
        return R.layout.hot_key_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, final int position, HotKeyBean bean) {
        final HotKeyBinding mBinding = (HotKeyBinding) binding;
        // Rows with no bean or no hot_key clear the text and click listener, then return.
        if(bean == null || bean.hot_key == null ) {
            // Both the text and the listener are cleared because holders are reused, so a recycled
            // row would otherwise keep the previous key's text and a listener that searches for
            // it.
            mBinding.hotKeyText.setText(null);
            binding.getRoot().setOnClickListener(null);
            return;
        }
        mBinding.hotKeyText.setText(bean.hot_key);
        // The view is looked up through the presenter when the row is tapped, not when it is
        // bound.
        binding.getRoot().setOnClickListener(v->{
     ((AddIconItemPresenter)getPresenter()).mView.onHotKeySearch(bean.hot_key);
        });
    }
}
