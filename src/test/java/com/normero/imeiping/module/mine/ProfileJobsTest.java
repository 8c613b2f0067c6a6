/*
 * Checks the profile screens against the stub state: the Mine tab inside HomeActivity, the fans
 * and following lists, and another user's page with follow, blacklist and report. Most tests call
 * an activity's static start method on a host activity, then build the screen from the recorded
 * intent through open, which loads the class by name. The id and follows helpers read the shared
 * state under its lock. Backend.waitUntil polls them until the app's requests have changed the
 * backend.
 */
package com.normero.imeiping.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.mine.tab.fans.FansListActivity;
import com.normero.imeiping.module.mine.tab.focus.FocusActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J40 my profile, J41 another user's profile and follow, J42 blacklist and report, J43 fans, J45 following. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Static because it runs once before any test in the class, ahead of the per-test Backend
     * rule.
     */
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    /**
     * JUnit builds a new test object for each test method, so each test gets its own Backend rule.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The Robolectric application shared by logins in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Class.forName yields Class<?>, hence the unchecked cast; the intent needs an explicit
     * component, or getComponent returns null.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        Screens.layout(activity);
        return activity;
    }

    private void login() throws Exception {
        backend.login(app, "alice");
    }

    /**
     * Locks the state itself, so it can be called from a test body as well as from other locked
     * blocks.
     */
    private long id(String login) {
        synchronized (backend.state()) {
            return backend.state().userByLogin(login).id;
        }
    }

    /**
     * id() takes the same lock again from inside this block; Java's built-in locks are reentrant,
     * so the nested synchronized does not block.
     */
    private boolean follows(String who, String whom) {
        synchronized (backend.state()) {
            return backend.state().follows(id(who), id(whom));
        }
    }

    @Test
    public void mineTabShowsTheStoredProfileWithItsCountsAndOpensTheFansList() throws Exception {
        login();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.click(home.findViewById(R.id.mTabMine));
        Screens.layout(home);
        View root = home.getWindow().getDecorView();
        // Screens.find compares the whole text exactly, so the label, two spaces and the count
        // must match; with two fans and one followed user this reads "粉丝  2" and "关注  1".
        Backend.waitUntil(() -> {
            Screens.layout(home);
            return Screens.find(root, "粉丝  2") != null;
        });
        assertNotNull(Screens.find(root, "小艾"));
        assertNotNull(Screens.find(root, "喜欢简约"));
        assertNotNull(Screens.find(root, "关注  1"));
        assertNotNull(Screens.find(root, "已购"));
        Screens.tap(root, "粉丝  2");
        // Only the started intent is checked; the fans list itself is not built here.
        assertEquals(FansListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownProfileOpensTheMineTabInsteadOfAPage() throws Exception {
        login();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A second passes before start, as the app drops a tap that comes within half a second of
        // the last one.
        Screens.pause();
        // Starting MineActivity with the logged-in user's own id switches HomeActivity's pager to
        // item 4 instead of opening a page; idling the main looper lets that switch run, and any
        // recorded next intent must not be for MineActivity.
        MineActivity.start(home, String.valueOf(id("alice")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.mHomeVP)).getCurrentItem());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next == null || !MineActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void fansListFollowsAFanBack() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.pause();
        FansListActivity.start(host);
        Activity activity = open(shadowOf(host).getNextStartedActivity());
        View root = activity.getWindow().getDecorView();
        Backend.waitUntil(() -> {
            Screens.layout(activity);
            return Screens.find(root, "卡萝") != null;
        });
        // inRow climbs from the name text to the nearest ancestor that contains mFocusBtn, which
        // is that row's button; bob is already followed, while carol is followed only after the
        // click.
        assertEquals("已关注", ((android.widget.TextView) Screens.inRow(root, "阿博", R.id.mFocusBtn)).getText().toString());
        Screens.click(Screens.inRow(root, "卡萝", R.id.mFocusBtn));
        Backend.waitUntil(() -> follows("alice", "carol"));
        // The button text changes only after the backend records the follow and a new layout runs.
        Screens.layout(activity);
        assertEquals("已关注", ((android.widget.TextView) Screens.inRow(root, "卡萝", R.id.mFocusBtn)).getText().toString());
    }

    @Test
    public void followingListUnfollows() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.pause();
        FocusActivity.start(host, String.valueOf(id("alice")));
        Activity activity = open(shadowOf(host).getNextStartedActivity());
        View root = activity.getWindow().getDecorView();
        Backend.waitUntil(() -> {
            Screens.layout(activity);
            return Screens.find(root, "阿博") != null;
        });
        // Tapping the button in a followed row unfollows, which the poll confirms in the state.
        Screens.click(Screens.inRow(root, "阿博", R.id.mFocusBtn));
        Backend.waitUntil(() -> !follows("alice", "bob"));
    }

    @Test
    public void otherUsersPageFollowsThenBlacklistsAndReports() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.pause();
        MineActivity.start(host, String.valueOf(id("carol")));
        Activity activity = open(shadowOf(host).getNextStartedActivity());
        View root = activity.getWindow().getDecorView();
        Backend.waitUntil(() -> {
            Screens.layout(activity);
            return Screens.find(root, "卡萝") != null;
        });
        // carol starts with 0 fans.
        assertNotNull(Screens.find(root, "粉丝  0"));
        Screens.tap(root, "关注");
        // alice already followed 1 user, so after this follow her count becomes 2 and carol's fan
        // count goes from 0 to 1, as the page then shows.
        Backend.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state()) {
            assertEquals(2, backend.state().countOfFocus(id("alice")));
            assertEquals(1, backend.state().countOfFans(id("carol")));
        }
        Screens.layout(activity);
        assertNotNull(Screens.find(root, "粉丝  1"));
        assertNotNull(Screens.find(root, "已关注"));

        // The more menu shows a blacklist row whose checkbox asks for confirmation before the
        // block is stored.
        Screens.tap(root, "更多");
        Screens.layout(activity);
        Screens.click(Screens.inRow(root, "设置黑名单", R.id.mCheckCB));
        Screens.click(Screens.dialog().findViewById(R.id.btn_ok));
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return backend.state().blocked(id("alice"), id("carol"));
            }
        });

        Screens.layout(activity);
        // A report is stored in the same suggestions list as feedback, so the newest entry must
        // carry type REPORT with the chosen reason as its text.
        Screens.tap(root, "举报");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "钓鱼欺诈");
        Screens.click(Screens.dialog().findViewById(R.id.btn_ok));
        Backend.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state()) {
            State.Suggestion report = backend.state().suggestions.get(backend.state().suggestions.size() - 1);
            assertEquals("REPORT", report.fields.get("suggest_type"));
            assertEquals("钓鱼欺诈", report.fields.get("suggestion"));
        }
    }
}
