/*
 * Hosts CollectIconFragment, CollectDiyFragment and CollectWallpaperFragment as pages of a view
 * pager that is kept in step with a bottom radio group. initView reads the user id from the
 * arguments and then builds the pages, giving that id to each child's newInstance. Selecting a
 * page checks the radio button at the same child index, and checking a button selects the page at
 * the same index. For this to work, the radio group's children must be in the same order as the
 * pages.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.BottomTabsBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.mine_collect_fragment)
public class CollectTabsFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    private BottomTabsBinding binding;
    /**
     * Read in initView before the pages are built, since every child fragment is created with it.
     */
    private String userId;

    public static CollectTabsFragment newInstance(String userId) {
        CollectTabsFragment f = new CollectTabsFragment();
        Bundle args = new Bundle();
        args.putString("userID", userId);
        f.setArguments(args);
        return f;
    }

    public void isFragmentVisible() {
        // Titles and fragments are added in pairs, so index i of both lists describes the same
        // page.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("图标");
        fragments.add(CollectIconFragment.newInstance(userId));

        titles.add("组合");
        fragments.add(CollectDiyFragment.newInstance(userId));

        titles.add("壁纸");
        fragments.add(CollectWallpaperFragment.newInstance(userId));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setNoScroll(true);
        // A limit equal to the page count, 3 here, keeps every page's fragment alive while
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        // Checked before the checked-change listener is attached, so this first selection does not
        // call setCurrentItem; the pager is already on page 0.
        binding.bottomRadioGroup.check(binding.bottomRadioGroup.getChildAt(0).getId());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the radio group has a child at every page index, since getChildAt
                // returns null past the end.
                binding.bottomRadioGroup.check(binding.bottomRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.bottomRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Scans the children for the checked id and stops at the first match; an id no child
            // has leaves the page unchanged.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    binding.viewPager.setCurrentItem(i);
                    return;
                }
            }
        });

    }



    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        userId = getArguments().getString("userID");
        this.binding = (BottomTabsBinding) binding;
        isFragmentVisible();
    }

    @Override
    public void showMsg(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
