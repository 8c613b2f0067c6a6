/*
 * Opens the icon tab inside home and walks through it. It waits for the four menu tabs and the
 * recommended rows, then selects the third tab and finds the child fragment that shows it. It taps
 * that fragment's first set and checks the group intent, then does the same for the first row of
 * the rank tab. Last, it taps the tab's single banner and checks the set it opens. All lookups go
 * through the tab fragment's child fragment manager, and each step consumes the intent it started
 * before the next tap.
 */
package com.normero.imeiping.module.icon;

import static com.normero.imeiping.JobScreens.find;
import static com.normero.imeiping.JobScreens.homeTab;
import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.peekStarted;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.icon.main.IconFragment;
import com.normero.imeiping.module.icon.main.item.IconMainFragment;
import com.normero.imeiping.module.icon.main.item.IconRankFragment;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12 icon tab: recommended rows, rank, menu tabs (with its banner, J05). */
@RunWith(RobolectricTestRunner.class)
public class IconTabJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void j12IconTabShowsRecommendRankAndMenuTabsAndOpensASet() throws Exception {
        Fragment tab = homeTab(R.id.mTabIcon, IconFragment.class);
        Activity home = tab.getActivity();
        View page = tab.getView();
        TabLayout tabs = page.findViewById(R.id.mTabLayout);
        // Menu tabs come from the backend, so the count is polled until it reaches four.
        Backend.waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("推荐图标", tabs.getTabAt(0).getText().toString());
        assertEquals("简约", tabs.getTabAt(2).getText().toString());
        ViewGroup rows = page.findViewById(R.id.mLayoutParents);
        // Recommended rows are added as children of `mLayoutParents` once loaded; any child means
        // the recommend section is filled.
        Backend.waitUntil(() -> rows.getChildCount() > 0);

        tabs.getTabAt(2).select();
        // A lambda cannot assign a local variable, so a one-element array carries the fragment
        // found inside the wait out to the code below.
        Fragment[] menu = new Fragment[1];
        Backend.waitUntil(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // The view and visible-hint checks pick the `IconMainFragment` that is both
                // created and shown, not just any instance in the manager.
                if (f instanceof IconMainFragment && "简约".equals(tabs.getTabAt(2).getText().toString())
                        && f.getView() != null && f.getUserVisibleHint()) {
                    menu[0] = f;
                }
            }
            return menu[0] != null;
        });
        // This overload searches only inside the menu fragment's view, so the `mRecycler` of
        // another page cannot match.
        RecyclerView sets = waitForItems(home, menu[0].getView(), R.id.mRecycler, 1);
        assertEquals("免费", ((TextView) sets.getChildAt(0).findViewById(R.id.mMoney)).getText().toString());
        tap(sets.getChildAt(0));
        Intent group = nextStarted();
        // The full class name is compared here, while the other assertions strip it to the short
        // name.
        assertEquals("com.normero.imeiping.module.group.details.GroupDetailActivity", group.getComponent().getClassName());
        // Set 401 is also the set the banner is expected to open at the end.
        assertEquals("401", group.getStringExtra("imgID"));

        // 排行: sets by rank
        tabs.getTabAt(1).select();
        // The rank fragment is looked up once without polling, and the loop keeps the last
        // `IconRankFragment` it sees.
        Fragment rank = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof IconRankFragment) {
                rank = f;
            }
        }
        RecyclerView ranked = waitForItems(home, rank.getView(), R.id.mRecycler, 1);
        tap(ranked.getChildAt(0));
        assertEquals("GroupDetailActivity", nextStartedName());

        // the tab's one banner (set 401, redirect DIY) opens the set's detail
        layout(home);
        // `layout(home)` runs just before, so the banner is measured before it is tapped.
        tap(page.findViewById(R.id.mOneBanner));
        // The banner starts its screen asynchronously, so `peekStarted` is polled until an intent
        // exists, and only then is the intent taken with `nextStarted`.
        Backend.waitUntil(() -> peekStarted() != null);
        assertEquals("401", nextStarted().getStringExtra("imgID"));
    }
}
