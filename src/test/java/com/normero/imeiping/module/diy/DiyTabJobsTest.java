/*
 * Checks the DIY tab on the home screen. It seeds ten extra sets so that the newest-sets list
 * needs a second page, then waits for that page to load. It then checks that tapping a set opens
 * the group detail, and that the editor button sends a logged-out user to login. Seeding happens
 * under the state lock, before the tab is created, because server threads read the same state.
 */
package com.normero.imeiping.module.diy;

import static com.normero.imeiping.JobScreens.homeTab;
import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.diy.main.DiyFragment;
import com.normero.imeiping.module.diy.main.item.DiyLatestFragment;

import com.normero.mvp.lib.base.listview.XRecyclerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** J13 DIY tab. */
@RunWith(RobolectricTestRunner.class)
public class DiyTabJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void j13DiyTabListsTheNewestSetsPageByPageAndTheEditorAsksForLogin() throws Exception {
        synchronized (backend.state()) {
            // Ten seeded sets plus the ones already in the stub data make the 12 beans awaited
            // below.
            for (int i = 0; i < 10; i++) {
                State.Image set = new State.Image();
                set.id = 310 + i;
                set.user_id = 1;
                set.primary_type = 3;
                set.name = "组合" + i;
                set.url = "/img/wall_forest.png";
                set.create_time = "2024-04-01 10:00:00";
                backend.state().images.add(set);
            }
        }
        // The tab is opened only after seeding, so its first fetch already sees the new sets.
        Fragment tab = homeTab(R.id.mTabDiy, DiyFragment.class);
        TabLayout tabs = tab.getView().findViewById(R.id.mTabLayout);
        // The tab layout offers two tabs.
        assertEquals(2, tabs.getTabCount());
        Fragment latest = null;
        // Picks the newest-sets child fragment; if none is found, latest stays null and the next
        // use throws.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DiyLatestFragment) {
                latest = f;
            }
        }
        RecyclerView sets = waitForItems(tab.getActivity(), latest.getView(), R.id.mRecycler, 2);
        XRecyclerView<?> list = (XRecyclerView<?>) sets;
        // pages of 10: the list reaches its end on this screen and loads the second page
        Backend.waitUntil(() -> {
            // Laying out on each poll lets the list reach its end on screen, which is what
            // triggers the next page.
            layout(tab.getActivity());
            return list.getBeans().size() == 12;
        });
        // Scrolling back makes child 0 the first set again before it is tapped.
        list.scrollToPosition(0);
        layout(tab.getActivity());
        tap(sets.getChildAt(0));
        assertEquals("com.normero.imeiping.module.group.details.GroupDetailActivity", nextStarted().getComponent().getClassName());

        // not logged in: the DIY editor button opens the login page instead
        tap(tab.getView().findViewById(R.id.mEditDiyBtn));
        assertEquals("LoginActivity", nextStartedName());
    }
}
