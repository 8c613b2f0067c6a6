/*
 * Drives the wallpaper home tab and one category's wallpaper list against the stub backend.
 * homeTab opens the wallpaper tab's fragment. Its page adapter gives the category and topic pages
 * whose lists are tapped. The started intents are checked for the target screen and the bean each
 * one carries.
 */
package com.normero.imeiping.module.wallpaper;

import static com.normero.imeiping.JobScreens.caller;
import static com.normero.imeiping.JobScreens.homeTab;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.wallpaper.main.WallpaperFragment;
import com.normero.imeiping.module.wallpaper.more.WallpaperMoreActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 wallpaper tab, J15 wallpaper category list. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void j14WallpaperTabShowsLocalAndServerTabsCategoriesAndTopics() throws Exception {
        Fragment tab = homeTab(R.id.mTabWallpaper, WallpaperFragment.class);
        Activity home = tab.getActivity();
        TabLayout tabs = tab.getView().findViewById(R.id.mTabLayout);
        // The tab row fills in with five tabs once data arrives; tab 0 is the category page and
        // tab 3 the topic page.
        Backend.waitUntil(() -> tabs.getTabCount() == 5);
        assertEquals("分类", tabs.getTabAt(0).getText().toString());
        assertEquals("专题", tabs.getTabAt(3).getText().toString());
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) tab.getView().findViewById(R.id.mViewPager)).getAdapter();

        // The first category cell opens WallpaperMoreActivity with that category's MenuBean under
        // "menu_bean".
        RecyclerView sorts = waitForItems(home, pages.getItem(0).getView(), R.id.mRecycler, 2);
        tap(sorts.getChildAt(0));
        Intent more = nextStarted();
        assertEquals(WallpaperMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("风景", ((MenuBean) more.getSerializableExtra("menu_bean")).name);

        // Tab 3 is selected before its list is waited on; a tapped topic opens ActActivity.
        tabs.getTabAt(3).select();
        RecyclerView topics = waitForItems(home, pages.getItem(3).getView(), R.id.mRecycler, 1);
        tap(topics.getChildAt(0));
        assertEquals("ActActivity", nextStartedName());
    }

    @Test
    public void j15CategoryListsItsWallpapersAndOpensTheEditor() throws Exception {
        // The first constructor argument, 21, is the value the editor's bean must carry as
        // second_type further down.
        MenuBean scenery = new MenuBean(21L, 2L, "风景", null, null, 1, null);
        WallpaperMoreActivity.start(caller(), scenery);
        Activity more = openNext();
        assertEquals("风景", ((TextView) more.findViewById(R.id.mTitleTV)).getText().toString());
        RecyclerView walls = waitForItems(more, R.id.mRecycler, 2);
        tap(walls.getChildAt(0));
        Intent editor = nextStarted();
        // The regex removes everything up to the last dot, leaving the bare class name to compare.
        assertEquals("WallpaperEditorActivity", editor.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(Integer.valueOf(21), ((DetailBean) editor.getSerializableExtra("detail_bean")).second_type);
    }
}
