/*
 * Implements the picker view inside the hosting activity's container. Selecting an icon returns
 * that icon to the caller as the activity result and then pops this fragment. The hot-key search
 * and deselection callbacks do nothing here.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.main;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.add_icon_item_fragment
)
public final class AddIconItemFragment extends BaseLazyFragment<AddIconItemPresenter,AddIconItemModule> implements AddIconItemContract.AddIconItemView {
    public static AddIconItemFragment newInstance() {
        return new AddIconItemFragment();
    }

    @Override
    protected void initView(ViewDataBinding mBinding) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this, mModel);
    }

    @Override
    public void onIconSelected(DetailBean bean) {
        // The bean goes under the icon_bean extra with result code 2, so the receiving screen must
        // match that key and code to read it.
        final Intent intent = new Intent();
        intent.putExtra("icon_bean",bean);
        getActivity().setResult(2,intent);
        pop();
    }

    @Override
    public void onHotKeySearch(String key) {

    }

    @Override
    public void onIconDeselected(DetailBean bean) {

    }
}
