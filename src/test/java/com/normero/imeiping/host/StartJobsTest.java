package com.normero.imeiping.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.State;

/** J01-J03 from the app's start (see {@link AppStartTest}). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {

    /**
     * Set before the class because the Application reads the base URL when each test starts.
     */
    @BeforeClass
    public static void pointAtBackend() throws Exception {
        AppStartTest.pointAtBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Without this reset, the click debounce, the cached preferences and the login would carry
        // over from the previous test.
        AppStartTest.prepare();
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call returns the following one or
     * null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** First start through the welcome pages; a second start goes home by itself. */
    private static Activity startToHome() throws Exception {
        // Paging through the welcome pages only applies to a first start, which prepare() provides
        // at the start of each test.
        Activity main = AppStartTest.launch();
        AppStartTest.pageThroughWelcome(main);
        return AppStartTest.followToHome(main);
    }

    @Test
    public void j01FirstStartShowsWelcomePagesSecondStartSkipsThem() throws Exception {
        Activity main = AppStartTest.launch();
        assertEquals(View.VISIBLE, AppStartTest.view(main, "wel_root").getVisibility());
        int last = AppStartTest.pageThroughWelcome(main);
        // Page indexes run from 0, so a last index of 4 means five pages.
        assertEquals("five welcome pages", 4, last);
        Activity home = AppStartTest.followToHome(main);
        assertEquals("HomeActivity", home.getClass().getSimpleName());

        // No prepare() runs between the two launches, so this second start sees whatever the first
        // one stored and hides the welcome pages.
        Activity again = AppStartTest.launch();
        assertEquals(View.GONE, AppStartTest.view(again, "wel_root").getVisibility());
        // Right after launch nothing has been started yet; followToHome idles 1100 ms before it
        // reads the started intent.
        assertNull("home opens only after the delay", nextStarted());
        assertEquals("HomeActivity", AppStartTest.followToHome(again).getClass().getSimpleName());
    }

    @Test
    public void j01TapBeforeTheLastPageDoesNotLeave() throws Exception {
        Activity main = AppStartTest.launch();
        AppStartTest.layout(main);
        // Taps page 0 without paging first.
        AppStartTest.tap(AppStartTest.welcomePager(main));
        // Two seconds is longer than the 1100 ms that followToHome waits, so a delayed start would
        // already be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted());
        assertEquals(0, AppStartTest.welcomePager(main).getCurrentItem());
    }

    @Test
    public void j02FiveTabsMineAsksForLogin() throws Exception {
        Activity home = startToHome();
        View content = home.findViewById(android.R.id.content);
        // Takes the first RadioGroup and the first ViewPager found in a depth-first walk of the
        // content view.
        RadioGroup bar = find(content, RadioGroup.class);
        ViewPager pager = find(content, ViewPager.class);
        assertEquals(5, bar.getChildCount());
        assertEquals(5, pager.getAdapter().getCount());

        bar.getChildAt(2).performClick();
        AppStartTest.idle();
        assertEquals(2, pager.getCurrentItem());

        // Tapping tab 4 while logged out starts LoginActivity, and both the checked button and the
        // pager stay on tab 2.
        bar.getChildAt(4).performClick();
        AppStartTest.idle();
        Intent login = nextStarted();
        assertNotNull("the Mine tab opened nothing", login);
        assertEquals("LoginActivity", simpleName(login));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(bar.getChildAt(2).getId(), bar.getCheckedRadioButtonId());
        assertFalse("the login screen closed at once", AppStartTest.start(login).isFinishing());
    }

    @Test
    public void j03UpdateDialogOnlyForAHigherVersionCode() throws Exception {
        State state = AppStartTest.backend().state();
        Activity home = startToHome();
        AppStartTest.waitForHomeTab(home);
        assertNull("version 2 is installed: no update", ShadowAlertDialog.getLatestAlertDialog());

        // The version code is changed under the state's monitor, the same lock Backend.login
        // takes.
        synchronized (state) {
            state.appUpdate.version_code = 3;
        }
        try {
            // This relaunch goes straight home, as in j01's second start.
            Activity again = AppStartTest.followToHome(AppStartTest.launch());
            AlertDialog dialog = null;
            // Polls at most 200 times, 50 ms each, for about 10 seconds in total.
            for (int i = 0; i < 200 && dialog == null; i++) {
                AppStartTest.settle(50);
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }
            assertNotNull("no update dialog for version 3", dialog);
            assertTrue(dialog.isShowing());
            assertTrue(shadowOf(dialog).getTitle().toString().startsWith("发现新版本"));
            assertEquals("HomeActivity", again.getClass().getSimpleName());
        } finally {
            synchronized (state) {
                state.appUpdate.version_code = 2;
            }
        }
    }

    /**
     * For example, "a.b.LoginActivity" becomes "LoginActivity"; a name with no dot gives
     * lastIndexOf -1, so the whole name is returned.
     */
    private static String simpleName(Intent intent) {
        String c = intent.getComponent().getClassName();
        return c.substring(c.lastIndexOf('.') + 1);
    }

    /**
     * Pre-order depth-first search: returns the first match, or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
