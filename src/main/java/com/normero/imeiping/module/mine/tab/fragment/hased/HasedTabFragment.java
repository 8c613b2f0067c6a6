/*
 * Hosts the icon, combination and wallpaper list fragments in a pager that a bottom radio group
 * drives instead of swiping. initView must store the binding before calling setupTabs, which reads
 * it. Page index and radio-group child index are used as the same number, so the group's children
 * must follow the order in which fragments are added.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.MainTabBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.mine_hased_fragment)
public class HasedTabFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    private MainTabBinding binding;

    public static HasedTabFragment newInstance() {
        return new HasedTabFragment();
    }

    public void setupTabs() {
        //使用V4 兼容包中的Fragment
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("图标");
        // A null user id means every child list requests without a userId parameter.
        fragments.add(HasedIconFragment.newInstance(null));

        titles.add("组合");
        fragments.add(HasedDiyFragment.newInstance(null));

        titles.add("壁纸");
        fragments.add(HasedWallpaperFragment.newInstance(null));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);

        binding.viewPager.setNoScroll(true);
        // The limit equals the page count, 3, so all three child fragments stay alive and keep
        // their loaded lists across tab switches.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);

        // This is checked before the change listener is attached, so it does not call
        // setCurrentItem; the pager starts on page 0 anyway.
        binding.bottomGroup.check(binding.bottomGroup.getChildAt(0).getId());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.bottomGroup.check(binding.bottomGroup.getChildAt(i).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Maps the checked id back to its child index. Checking the third button finds j = 2 and
        // shows the wallpaper page. Its onPageSelected then re-checks the same button, which
        // RadioGroup ignores, so the two listeners do not loop.
        binding.bottomGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            for(int j = 0 ; j < radioGroup.getChildCount() ;j++){
                if(radioGroup.getChildAt(j).getId() == i){
                    binding.viewPager.setCurrentItem(j);
                    break;
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        //初始化ui
        binding =  (MainTabBinding) rootView;
        setupTabs();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
