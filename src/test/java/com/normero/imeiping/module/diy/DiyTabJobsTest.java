package com.normero.imeiping.module.diy;

import static com.normero.imeiping.JobScreens.homeTab;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13 DIY tab. */
@RunWith(RobolectricTestRunner.class)
public class DiyTabJobsTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void j13DiyTabListsTheNewestSetsAndTheEditorAsksForLogin() throws Exception {
        Fragment tab = homeTab(R.id.mTabDiy, DiyFragment.class);
        TabLayout tabs = tab.getView().findViewById(R.id.mTabLayout);
        assertEquals(2, tabs.getTabCount());
        Fragment latest = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DiyLatestFragment) {
                latest = f;
            }
        }
        RecyclerView sets = waitForItems(tab.getActivity(), latest.getView(), R.id.mRecycler, 2);
        tap(sets.getChildAt(0));
        assertEquals("com.normero.imeiping.module.group.details.GroupDetailActivity", nextStarted().getComponent().getClassName());

        // not logged in: the DIY editor button opens the login page instead
        tap(tab.getView().findViewById(R.id.mEditDiyBtn));
        assertEquals("LoginActivity", nextStartedName());
    }
}
