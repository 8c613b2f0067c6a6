/*
 * Robolectric tests for the three "more" list screens, each run the same way: start the screen
 * from a caller activity, open the started activity, wait until its RecyclerView holds the needed
 * rows, tap the first row, then read the next started intent for its target and extras. `pointApp`
 * runs once before any test in the class, while the `backend` rule is a fresh instance for each
 * test. The row tap only yields an intent after the list has filled, so `waitForItems` must come
 * before `tap`.
 */
package com.normero.imeiping.module.home.more;

import static com.normero.imeiping.JobScreens.caller;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.more.author.HomeMoreUserActivity;
import com.normero.imeiping.module.home.more.diy.HomeMoreDiyActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J07 more icons, J08 popular authors, J09 popular DIY sets. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void j07PopularIconsListsTheRecommendedIconsAndOpensTheCard() throws Exception {
        // The title text and the two ints are what the screen is started with; the title decides
        // which list is fetched, and the test then expects it echoed in `mTitle`.
        HomeMoreActivity.start(caller(), "人气图标", 1, 1);
        Activity more = openNext();
        RecyclerView list = waitForItems(more, R.id.mRecycler, 1);
        assertEquals("人气图标", ((TextView) more.findViewById(R.id.mTitle)).getText().toString());
        tap(list.getChildAt(0));
        Intent card = nextStarted();
        // The greedy `.*\.` strips everything up to the last dot, so a relative name like
        // `.module.icon.IconInfoActivity` and a full class name both reduce to `IconInfoActivity`.
        assertEquals("IconInfoActivity", card.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // `primary_type` is an `Integer`, so the expected value is boxed too; `assertEquals` then
        // uses its Object overload and compares the two with `equals`.
        assertEquals(Integer.valueOf(1), ((DetailBean) card.getSerializableExtra("icon_bean")).primary_type);
    }

    @Test
    public void j07OtherTitlesSearchIconsOfTheRowsApplication() throws Exception {
        // A title other than the popular-icons one makes the screen list icons of that row's
        // application, so the card's bean is checked for `application_type` 1 rather than
        // `primary_type`.
        HomeMoreActivity.start(caller(), "微信", 1, 1);
        Activity more = openNext();
        RecyclerView list = waitForItems(more, R.id.mRecycler, 1);
        tap(list.getChildAt(0));
        DetailBean icon = (DetailBean) nextStarted().getSerializableExtra("icon_bean");
        assertEquals(Integer.valueOf(1), icon.application_type);
    }

    @Test
    public void j08PopularAuthorsOpenTheAuthorsPage() throws Exception {
        HomeMoreUserActivity.start(caller());
        Activity more = openNext();
        RecyclerView list = waitForItems(more, R.id.mListItemRV, 1);
        tap(list.getChildAt(0));
        Intent page = nextStarted();
        assertEquals("MineActivity", page.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
    }

    @Test
    public void j09PopularDiySetsOpenTheGroup() throws Exception {
        HomeMoreDiyActivity.start(caller());
        Activity more = openNext();
        // This screen must show two rows before the tap, where the other screens need only one.
        RecyclerView list = waitForItems(more, R.id.mListItemRV, 2);
        tap(list.getChildAt(0));
        Intent group = nextStarted();
        assertEquals("GroupDetailActivity", group.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        // Only the first character of `imgID` is checked, so any set id starting with 3 passes.
        assertEquals("3", group.getStringExtra("imgID").substring(0, 1));
    }
}
