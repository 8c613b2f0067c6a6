/*
 * Shows a paged list of followed users for the user id passed in the fragment's arguments, under a
 * top bar whose back button pops this fragment. newInstance stores the id under "userID", and
 * initView reads it back and sends it as "user_id" in the list request. The list widget draws each
 * row with CollectUserListVH and is given this fragment's MinePresenter, whose type is what the
 * row's follow button checks before acting.
 */
package com.normero.imeiping.module.mine.tab.focus;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ListWithTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.mine_collect_userlist_fragment)
public class CollectUserListFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView{

    /**
     * Kept as the concrete binding type so the top bar and the list widget can be reached without
     * casting again.
     */
    private ListWithTopBarBinding binding;

    public static CollectUserListFragment newInstance(String userId) {
        CollectUserListFragment fragment = new CollectUserListFragment();
        Bundle args = new Bundle();
        args.putString("userID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (ListWithTopBarBinding) binding;

        this.binding.topBar.titleText.setText("关注");
        this.binding.topBar.backButton.setOnClickListener(view -> pop());

        // getArguments() is assumed non-null, so the fragment must be created through newInstance;
        // a missing id is put into the map as null.
        HashMap<String, String> param = Maps.newHashMap();
        param.put("user_id", getArguments().getString("userID"));

        // The presenter and the parameter map are attached before fetch, so the first load already
        // carries "user_id".
        this.binding.listItemList
                .setItemView(CollectUserListVH.class)
                .setPresenter(mPresenter)
                .setParam(param)
                .fetch();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
