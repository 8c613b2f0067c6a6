/*
 * Shows the list of users who liked an item. newInstance stores the DetailBean in the arguments,
 * and initView reads it back, wires the back button and sets a vertical list. The list is then
 * given LikeUserVH rows, the presenter and the item id, and fetch starts loading.
 */
package com.normero.imeiping.module.icon.detail.like;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserListBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.vh.LikeUserVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.like_user_fragment)
public final class LikeUserFragment extends BaseLazyFragment<LikeUserPresenterImpl, LikeUserModule> implements LikeUserContract.LikeUserView {
    private UserListBinding binding;
    private DetailBean detailBean;

    /**
     * The "icon_bean" key must match the one initView reads.
     */
    public static LikeUserFragment newInstance( DetailBean detailBean ){
        LikeUserFragment fragment = new LikeUserFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("icon_bean", detailBean );
        fragment.setArguments( bundle );
        return fragment;
    }

    /**
     * The fragment registers itself as the view, while the hosting activity passes null.
     */
    @Override
    public void initPresenter() { mPresenter.setVM(mContext, this, mModel); }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        // getArguments is non-null only when the fragment was built through newInstance. A null
        // bean throws at detailBean.id below.
        detailBean = (DetailBean) getArguments().getSerializable("icon_bean");
        binding = (UserListBinding) dataBinding;
        // pop removes this fragment from the fragment stack.
        binding.backImage.setOnClickListener(view -> { pop(); });

        LinearLayoutManager manager = new LinearLayoutManager( mContext );
        manager.setOrientation( LinearLayoutManager.VERTICAL);
        binding.userList.setLayoutManager( manager );
        // setPresenter and setParam must come before fetch so that the first request carries the
        // item id.
        binding.userList.setItemView( LikeUserVH.class ).setPresenter( mPresenter ).setParam( detailBean.id ).fetch();
    }
}
