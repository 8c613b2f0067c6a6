/*
 * Pins how AppUtils.openDetail picks a screen, and when AppUtils.openActivity opens the topic
 * page. Each call starts from a fresh caller activity, and the outcome is the class name
 * nextStartedName reports, with null meaning nothing was started.
 */
package com.normero.imeiping.module.utils;

import static com.normero.imeiping.JobScreens.caller;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules J05 rests on: AppUtils.openDetail by primary_type, else redirect_to; openActivity only for ACTIVITY. */
@RunWith(RobolectricTestRunner.class)
public class RoutingRulesTest {

    /**
     * Builds a bean with id 1 and the given primary_type, leaving everything else unset, so the
     * screen can only be chosen from primary_type and redirectTo.
     */
    private static String openDetail(Integer primaryType, String redirectTo) throws Exception {
        Activity from = caller();
        DetailBean bean = new DetailBean();
        bean.id = 1L;
        bean.primary_type = primaryType;
        AppUtils.openDetail(from, bean, redirectTo);
        return nextStartedName();
    }

    @Test
    public void primaryTypeDecidesBeforeRedirectTo() throws Exception {
        // A set primary_type wins over redirectTo: 1 opens the icon detail, 2 the wallpaper
        // editor, and both 3 and 4 the group detail. Type 5 opens nothing, even with redirectTo
        // "ICON".
        assertEquals("IconDetailActivity", openDetail(1, "WALLPAPER"));
        assertEquals("WallpaperEditorActivity", openDetail(2, "ICON"));
        assertEquals("GroupDetailActivity", openDetail(3, "ICON"));
        assertEquals("GroupDetailActivity", openDetail(4, null));
        assertNull(openDetail(5, "ICON"));
    }

    @Test
    public void withoutPrimaryTypeRedirectToDecides() throws Exception {
        // With no primary_type, redirectTo chooses: ICON, WALLPAPER and DIY each map to a screen,
        // while ACTIVITY opens nothing from openDetail.
        assertEquals("IconDetailActivity", openDetail(null, "ICON"));
        assertEquals("WallpaperEditorActivity", openDetail(null, "WALLPAPER"));
        assertEquals("GroupDetailActivity", openDetail(null, "DIY"));
        assertNull(openDetail(null, "ACTIVITY"));
    }

    @Test
    public void onlyActivityRedirectOpensTheTopicPage() throws Exception {
        ActBean act = new ActBean();
        // An empty ActBean is enough; only the redirect value "ACTIVITY" makes openActivity start
        // ActActivity.
        AppUtils.openActivity(caller(), act, "ICON");
        assertNull(nextStartedName());
        AppUtils.openActivity(caller(), act, "ACTIVITY");
        assertEquals("ActActivity", nextStartedName());
    }
}
