/*
 * Shows a three-column grid list chosen by the mode argument. newInstance stores the title, app id
 * and mode as arguments, and initView reads them and sets the title and back button. loadList then
 * wires the recycler to the presenter and to its loading, loaded and empty callbacks before
 * picking an item view and fetching. Those callbacks toggle the wait progress and emptyText, so
 * emptyText shows only after an empty result.
 */
package com.normero.imeiping.module.home.more;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ActivityRecyclerBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.home.more.vh.HomeMoreActivityVH;
import com.normero.imeiping.module.home.more.vh.HomeMoreRecommendIconVH;
import com.normero.imeiping.module.home.more.vh.HomeMoveIconSearchVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(contentViewId = R.layout.home_more_fragment)
public final class HomeMoreFragment extends BaseLazyFragment<HomeMorePresenter, HomeMoreModule> implements HomeMoreContract.HomeMoreView {

	static final String PARAM_KEY_TITLE = "more_title";
	static final String PARAM_KEY_APPID = "more_app_id";
	static final String PARAM_KEY_MODE = "more_mode";

	private ActivityRecyclerBinding binding;

	/**
	 * Stored as arguments so they survive fragment recreation; initView reads them back.
	 */
	public static HomeMoreFragment newInstance(String title, int appId, int mode) {
		HomeMoreFragment fragment = new HomeMoreFragment();
		Bundle args = new Bundle();
		args.putString(PARAM_KEY_TITLE, title);
		args.putInt(PARAM_KEY_APPID, appId);
		args.putInt(PARAM_KEY_MODE, mode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView(ViewDataBinding binding) {
		this.binding = (ActivityRecyclerBinding) binding;

		String title = getArguments().getString(PARAM_KEY_TITLE);
		int appId = getArguments().getInt(PARAM_KEY_APPID);
		int mode = getArguments().getInt(PARAM_KEY_MODE);

		loadList(title, mode, appId);

		this.binding.backButton.setOnClickListener(v -> pop());

		// A null title leaves titleText unchanged.
		if (title != null) {
			this.binding.titleText.setText(title);
		}
	}

	void loadList(String title, int mode, int appId) {
		BaseGridLayoutManager baseGridLayoutManager = new BaseGridLayoutManager(mContext, 3);
		baseGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// the last item (load-more footer) spans the whole row
				if (position == binding.recyclerView.getAdapter().getItemCount() - 1) {
					// Example: with 10 adapter items, only position 9 returns 3; positions 0 to 8
					// return 1 each, three to a row.
					return 3;
				} else {
					return 1;
				}
			}
		});
		this.binding.recyclerView.setLayoutManager(baseGridLayoutManager);
		this.binding.recyclerView
				.setOnLoadingDataListener((position) -> {
					showWaitProgress();
					binding.emptyText.setVisibility(View.GONE);
				})
				.setOnLoadedDataListener((position) -> {
					hideWaitProgress();
					binding.emptyText.setVisibility(View.GONE);
				})
				.setOnEmptyDataListener((position) -> {
					hideWaitProgress();
					binding.emptyText.setVisibility(View.VISIBLE);
				})
				.setPresenter(mPresenter);

		// Mode 1 picks between two icon item views by title, and mode 5 loads the activity item
		// view. Any other mode, including the default 0, loads nothing and leaves the grid empty.
		switch (mode) {
			case 1:
				// Only the exact title "人气图标" selects the recommended-icon view, with the title as
				// its parameter; any other title searches by appId.
				if ("人气图标".equals(title)) {
					this.binding.recyclerView.setItemView(HomeMoreRecommendIconVH.class).setParam(title).reFetch();
				} else {
					this.binding.recyclerView.setLayoutManager(baseGridLayoutManager);
					this.binding.recyclerView.setItemView(HomeMoveIconSearchVH.class).setParam(appId).reFetch();
				}
				break;
			case 5:
				this.binding.recyclerView.setItemView(HomeMoreActivityVH.class).setParam(title).reFetch();
				break;
			default:
				break;
		}
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(mContext, this, mModel);
	}
}
