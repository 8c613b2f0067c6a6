/*
 * Shows the user list under a top bar titled "人气用户". initView binds the back button to pop() and
 * points the recycler at HomeMoreUserListVH and the presenter, then fetch() starts loading. It
 * reuses MinePresenter and MineModule and, as a MineView, reports messages as short toasts.
 */
package com.normero.imeiping.module.home.more.author;

import android.databinding.ViewDataBinding;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerWithTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.home_more_user_fragment)
public class HomeMoreUserFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {

	private RecyclerWithTopBarBinding binding;

	public static HomeMoreUserFragment newInstance() {
		HomeMoreUserFragment fragment = new HomeMoreUserFragment();
		return fragment;
	}

	@Override
	protected void initPresenter() {
		mPresenter.setVM(mContext, this, mModel);
	}

	@Override
	protected void initView(ViewDataBinding binding) {
		this.binding = (RecyclerWithTopBarBinding) binding;

		this.binding.topBarBinding.nameText.setText("人气用户");
		this.binding.topBarBinding.backButton.setOnClickListener(v -> pop());
		// No parameter is set before fetch(), unlike the reFetch() calls in HomeMoreFragment.
		this.binding.recyclerView
				.setItemView(HomeMoreUserListVH.class)
				.setPresenter(mPresenter)
				.fetch();
	}

	@Override
	public void showMsg(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}
}
