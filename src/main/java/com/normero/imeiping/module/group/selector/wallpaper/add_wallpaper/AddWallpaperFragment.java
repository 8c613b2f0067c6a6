/*
 * Builds the add-wallpaper pager. Four child fragments (collect, recommend, search, local) are
 * paired by index with their tab titles and shown in a ViewPager linked to the tab layout. The
 * close button pops this fragment.
 */
package com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.WallpaperPagerBinding;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperCollectFragment;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperLocalFragment;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperRecomendFragment;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperSearchFragment;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.add_wallpaper_fragment
)
public final class AddWallpaperFragment extends BaseFragment<AddWallpaperPresenterImpl,AddWallpaperModule> implements AddWallpaperContract.AddWallpaperView
{
    private WallpaperPagerBinding binding;

    public static AddWallpaperFragment newInstance()
    {
        return new AddWallpaperFragment();
    }

    @Override
    public void initPresenter() {
        // Unlike the activity, the fragment passes itself as the view, so presenter calls that
        // reach the view land here.
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding= (WallpaperPagerBinding) binding;
        this.binding.closeBtn.setOnClickListener(v->pop());
        // The fragment and title lists must grow in step. The adapter pairs fragment i with title
        // i, so adding a page to one list but not the other misaligns every later tab.
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        titles.add(getString(R.string.collect));
        fragments.add(AddWallpaperCollectFragment.newInstance());
        titles.add(getString(R.string.recommend));
        fragments.add(AddWallpaperRecomendFragment.newInstance());
        titles.add(getString(R.string.search));
        fragments.add(AddWallpaperSearchFragment.newInstance());
        titles.add(getString(R.string.local));
        fragments.add(AddWallpaperLocalFragment.newInstance());

        TabFragmentAdapter adapter=new TabFragmentAdapter(getChildFragmentManager(),fragments,titles);
        // With four pages and a limit of 4, every page is within the limit of any selected page.
        // All pages are created up front and none is destroyed when switching tabs, so each keeps
        // its state.
        this.binding.wallpaperPager.setOffscreenPageLimit(fragments.size());
        this.binding.wallpaperPager.setAdapter(adapter);
        this.binding.tabLayout.setupWithViewPager(this.binding.wallpaperPager);
        TabFragmentAdapter.setTabMargins(mContext,this.binding.tabLayout,10,10,50);
    }

}
