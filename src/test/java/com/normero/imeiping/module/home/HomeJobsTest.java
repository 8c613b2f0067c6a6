/*
 * Checks the home screen against the stub backend. It covers the recommended sections, search, the
 * activity section's more link, the banner carousel and the single advert banner. home() builds
 * the home activity, waits until both recommendation sections have children and lays it out so
 * taps land on real views. Navigation that first fetches data starts its activity asynchronously,
 * so those checks poll for a started intent before reading it.
 */
package com.normero.imeiping.module.home;

import static com.normero.imeiping.JobScreens.find;
import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.main.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04 home feed, J05 banner and advert routing, J06 activity page (from a home banner). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    private Activity home() throws Exception {
        // Called only for its side effect; the returned activity is not used here.
        JobScreens.caller();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup icons = home.findViewById(R.id.mRecommendLayout);
        ViewGroup diys = home.findViewById(R.id.mDiyLayout);
        // Both sections fill from separate server calls, so the test waits for both before any
        // assertion.
        Backend.waitUntil(() -> icons.getChildCount() > 0 && diys.getChildCount() > 0);
        layout(home);
        return home;
    }

    /** Taps the carousel page at position (pages are the pager's children in the order made). */
    private static void tapBanner(Activity home, int position) throws Exception {
        // The pager is nested inside the banner widget, so it is found by type.
        ViewPager pager = find(home.findViewById(R.id.mBanner), ViewPager.class);
        // Switching without animation makes the page current immediately, so the following layout
        // places it on screen.
        pager.setCurrentItem(position, false);
        layout(home);
        tap(pager.getChildAt(position));
    }

    @Test
    public void j04HomeShowsSectionsFromTheBackendAndOpensSearch() throws Exception {
        Activity home = home();
        ViewGroup icons = home.findViewById(R.id.mRecommendLayout);
        assertEquals("人气图标", ((TextView) icons.getChildAt(0).findViewById(R.id.mTitle)).getText().toString());
        ViewGroup diys = home.findViewById(R.id.mDiyLayout);
        assertEquals("人气DIY组合", ((TextView) diys.getChildAt(0).findViewById(R.id.mTitle)).getText().toString());
        RecyclerView row = icons.getChildAt(0).findViewById(R.id.mRecycler);
        assertTrue(row.getChildCount() > 0);
        tap(row.getChildAt(0));
        // The first icon in the first recommended row opens the icon info screen.
        assertEquals("IconInfoActivity", nextStartedName());

        tap(home.findViewById(R.id.mSearchBtn));
        assertEquals("MainSearchActivity", nextStartedName());

        // an activity section's "more" fetches the activity and opens its topic page
        ViewGroup acts = home.findViewById(R.id.mActivity01Layout);
        // Activity sections load separately from the recommendations, so they are awaited on their
        // own.
        Backend.waitUntil(() -> acts.getChildCount() > 0);
        tap(acts.getChildAt(0).findViewById(R.id.mMore));
        Backend.waitUntil(() -> JobScreens.peekStarted() != null);
        assertEquals("ActActivity", nextStartedName());
    }

    @Test
    public void j05BannerOpensTheIconsDetailAndTheAdvertItsWebPage() throws Exception {
        Activity home = home();
        tapBanner(home, 0);
        Backend.waitUntil(() -> JobScreens.peekStarted() != null);
        Intent detail = nextStarted();
        assertEquals("com.normero.imeiping.module.icon.detail.IconDetailActivity", detail.getComponent().getClassName());
        // Banner page 0 carries icon 101 in the stub data, passed as the serialized detail bean.
        assertEquals(101, ((DetailBean) detail.getSerializableExtra("icon_bean")).id.intValue());

        // A visible advert title shows the advert has loaded before its banner is tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.mAdTitle).getVisibility());
        tap(home.findViewById(R.id.mOneBanner));
        Intent web = nextStarted();
        assertEquals("com.normero.imeiping.module.h5.H5Activity", web.getComponent().getClassName());
        // The URL is matched by substring against the whole extras bundle, so the key it is stored
        // under is not pinned.
        assertTrue(web.getExtras().toString().contains("/h5/weekly.html"));
    }

    @Test
    public void j06ActivityBannerOpensTheTopicPageWithItsImages() throws Exception {
        Activity home = home();
        tapBanner(home, 1);
        Backend.waitUntil(() -> JobScreens.peekStarted() != null);
        // Banner page 1 carries an activity bean rather than an icon, and its name is checked
        // before the page opens.
        assertEquals("春日壁纸专题", ((ActBean) JobScreens.peekStarted().getSerializableExtra("act_bean")).activity_name);
        Activity act = openNext();
        assertEquals("春日壁纸专题", ((TextView) act.findViewById(R.id.mTitle)).getText().toString());
        RecyclerView images = waitForItems(act, R.id.mRecycler, 1);
        tap(images.getChildAt(0));
        // Tapping an image must start some activity; which one is not asserted.
        assertNotNull(nextStarted());
    }
}
