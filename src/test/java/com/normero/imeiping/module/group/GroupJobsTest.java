/*
 * Opens the group detail for set 302 as a logged-in user and waits until the stub server's title
 * and author are shown. It then likes the set and checks both the server record and the button's
 * selected state. The activity is built from the intent GroupDetailActivity.start produced, so the
 * id reaches it through the same extras the app uses.
 */
package com.normero.imeiping.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.login.UserSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group detail (J24): the set fetched by id, liked by the user. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule public Backend backend = new Backend();

    /** Starts logged out past the click debounce, and leaves no login behind. */
    @Before
    @After
    public void fresh() throws Exception {
        UserSteps.fresh(RuntimeEnvironment.getApplication());
    }

    @Test
    public void groupDetailShowsTheSetAndItsLikeReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.login(app, "alice");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(from, "302");
        // The activity is built from the intent captured from the starting activity rather than
        // from a handmade intent.
        Activity group = Robolectric.buildActivity(GroupDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView title = group.findViewById(R.id.mTitle);
        Backend.waitUntil(() -> "暗夜主题".equals(title.getText().toString()));
        assertEquals("卡萝", ((TextView) group.findViewById(R.id.mAuthorName)).getText().toString());

        // The like is sent asynchronously, so the server state is polled under its lock until it
        // records the like for user 1 on set 302.
        UserSteps.tap(group.findViewById(R.id.mLikeBtn));
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return backend.state().liked(1, 302);
            }
        });
        // The selected state is only checked once the server has recorded the like.
        assertTrue(group.findViewById(R.id.mLikeBtn).isSelected());
    }
}
