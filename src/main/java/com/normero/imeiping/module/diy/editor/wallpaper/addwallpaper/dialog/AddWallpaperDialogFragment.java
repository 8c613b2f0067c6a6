/*
 * Shows the body of the add-wallpaper dialog. initView casts the binding, wires the close button
 * to pop this fragment, and fills a ViewPager with three child fragments (collect, recommend,
 * search) whose titles come from string resources. It then links the tab layout to the pager. The
 * presenter is bound with this fragment as its view.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.WallpaperTabBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperCollectFragment;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperRecomendFragment;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperSearchFragment;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.add_wallpaper_dialog_fragment)
public final class AddWallpaperDialogFragment extends BaseLazyFragment<AddWallpaperDialogPresenter, AddWallpaperDialogModule> implements AddWallpaperDialogContract.AddWallpaperView {

    private WallpaperTabBinding binding;

    public static AddWallpaperDialogFragment newInstance(){
        return new AddWallpaperDialogFragment();
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (WallpaperTabBinding) viewDataBinding;
        binding.closeBtn.setOnClickListener(view -> {
            pop();
        });
        /** tablayout 数据绑定 */
        List<Fragment> fmlist = new ArrayList<>();
        /* 设置tab标题 */
        List<String> titlelist = new ArrayList<>();
        // Titles and fragments are added in pairs at the same index, and the adapter receives both
        // lists, so keep the two orders in step when adding or moving a tab.
        titlelist.add(getString(R.string.collect));
        fmlist.add(AddWallpaperCollectFragment.newInstance());
        titlelist.add(getString(R.string.recommend));
        fmlist.add(AddWallpaperRecomendFragment.newInstance());
        titlelist.add(getString(R.string.search));
        fmlist.add(AddWallpaperSearchFragment.newInstance());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fmlist, titlelist);
        // Setting the offscreen limit to the page count (3 here) keeps every tab's fragment alive
        // once it is created, instead of letting the pager drop off-screen pages.
        binding.wallpaperPager.setOffscreenPageLimit(fmlist.size());
        binding.wallpaperPager.setAdapter(adapter);
        // Builds the tabs from the pager's adapter, so the tab labels are the strings in
        // titlelist.
        binding.tabLayout.setupWithViewPager(binding.wallpaperPager);
        TabFragmentAdapter.setTabMargins(mContext,binding.tabLayout,10,10,50);
    }



}
