/*
 * Pages a fixed list of fragments with tab titles and offers a helper that resets TabLayout tab
 * margins. Fragments are indexed directly, while the titles list may be shorter or null.
 * setTabMargins reads TabLayout's private mTabStrip field by reflection. After the next layout
 * pass, it rewrites each tab's padding, minimum width and margins. If the field cannot be found or
 * read, it only prints the stack trace and leaves the tabs as they are.
 */
package com.normero.imeiping.module.widget;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.lib.thirdutils.device.ScreenUtil;
import com.socks.library.KLog;

import java.lang.reflect.Field;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept by reference, so changes made to them later change what the pager
     * reports.
     */
    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position) ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter title list gives an empty title past its end. For example, 3 titles
        // with 4 fragments leave the fourth tab blank.
        if(titles != null && !titles.isEmpty() && position < titles.size()) {
            return this.titles.get(position);
        }
        return "";
    }

    @Override
    public void restoreState(Parcelable p,  ClassLoader c) {
        KLog.v("geolo", "*** MyFragmentAdapter restoreState() ***");
        super.restoreState(p,c);
    }

    @Override
    public Parcelable saveState() {
        KLog.v("geolo", "*** MyFragmentAdapter saveState() ***");
        return super.saveState();
    }

    /**
     * left, right and center are in dp and are converted to pixels in the listener. A positive
     * center overrides left and right: each tab gets (tab width minus center) / 2 on both sides.
     * For example, a 200px tab with center at 80px gets 60px margins.
     */
    public static void setTabMargins(Context context, final TabLayout tabLayout, int left, int right, int center) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            try {
                LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
                if (ll_tab != null) {
                    // Margins depend on each tab's measured width, so they are applied on a layout
                    // change, when widths are known. The listener removes itself first, so the new
                    // layout params do not trigger it again.
                    tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int layoutLeft, int top, int layoutRight, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            tabLayout.removeOnLayoutChangeListener(this);
                            int leftTabMargin = ScreenUtil.dip2px(left);
                            int rightTabMargin = ScreenUtil.dip2px(right);
                            int centerTabMargin = ScreenUtil.dip2px(center);
                            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                                View child = ll_tab.getChildAt(i);
                                // Padding and minimum width are reset before the margins are
                                // applied, so the margins set below control the spacing.
                                child.setPadding(0, 0, 0, 0);
                                child.setMinimumWidth(10);

                                int proLeftTabMargin = leftTabMargin;
                                int proRightTabMargin = rightTabMargin;
                                if(centerTabMargin > 0) {
                                    proLeftTabMargin = (child.getWidth() - centerTabMargin) / 2;
                                    proRightTabMargin = proLeftTabMargin;
                                }

                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                                // Start and end margins exist from API 17 and follow layout
                                // direction; older versions fall back to left and right margins.
                                if (Build.VERSION.SDK_INT >= 17) {
                                    params.setMarginStart(proLeftTabMargin);
                                    params.setMarginEnd(proRightTabMargin);
                                } else {
                                    params.leftMargin = proLeftTabMargin;
                                    params.rightMargin = proRightTabMargin;
                                }
                                child.setLayoutParams(params);
                                child.invalidate();
                            }
                        }
                    });
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
