/*
 * Robolectric tests that log in as alice, open the message centre and check what it does both on
 * screen and in the backend's shared State. Every test starts through openMessages. Reads of
 * backend.state() lock on that object, and Backend.waitUntil polls until the app's work has
 * reached the screen or the state. The first test follows the comment list from its unread count,
 * through the read flag, to clearing it. The second flips a switch stored on the server and a
 * switch stored on the device.
 */
package com.normero.imeiping.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.getui.DemoIntentService;
import com.normero.imeiping.module.mine.setting.fragment.MsgMainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J49 message centre and its lists, J50 push settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    /**
     * Static because it runs once before any test in the class, ahead of the per-test Backend
     * rule.
     */
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    /**
     * JUnit builds a new test object for each test method, so each test gets its own Backend
     * instance.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Logs in before the activity is built, so the screen's first requests go out as alice;
     * Screens.layout then lays out the views and drains the main looper, so later finds see the
     * loaded views.
     */
    private Activity openMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.login(app, "alice");
        Activity activity = Robolectric.buildActivity(MsgMainActivity.class).setup().get();
        Screens.layout(activity);
        return activity;
    }

    /**
     * Linear search of the stub's messages by id, returning null when none matches. Callers read
     * .read or .cleared on the result straight away while holding the state lock, so an unknown id
     * would throw a NullPointerException.
     */
    private State.Message message(long id) {
        for (State.Message m : backend.state().messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void commentListIsMarkedReadThenCleared() throws Exception {
        Activity activity = openMessages();
        View root = activity.getWindow().getDecorView();
        TextView count = activity.findViewById(R.id.mCommentCount);
        // The badge becomes visible only after the counts load, and the assertion expects exactly
        // one unread comment.
        Backend.waitUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        Screens.tap(root, "评论");
        // Layout is repeated on every poll because the list rows appear only after a layout pass
        // that follows the load.
        Backend.waitUntil(() -> {
            Screens.layout(activity);
            return Screens.find(root, "颜色很清爽") != null;
        });
        assertNotNull(Screens.find(root, "阿博"));
        // Opening the list must already have flagged message 1 as read in the backend.
        synchronized (backend.state()) {
            assertTrue(message(1).read);
        }

        Screens.tap(root, "清空");
        // Clearing asks for confirmation first, and btn_ok accepts it; message 2 stays uncleared
        // afterwards, so clearing does not reach every message.
        Screens.click(Screens.dialog().findViewById(R.id.btn_ok));
        Backend.waitUntil(() -> "清空完成".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state()) {
            assertTrue(message(1).cleared);
            assertFalse(message(2).cleared);
        }
        // A fresh layout is needed before the removed comment is gone from the view tree.
        Screens.layout(activity);
        assertEquals(null, Screens.find(root, "颜色很清爽"));
    }

    @Test
    public void pushSwitchesReachTheServerAndTheDevice() throws Exception {
        Activity activity = openMessages();
        Switch likes = activity.findViewById(R.id.mLikeSwitch);
        // The like switch turns checked only once the settings load; a single click must then
        // store false under LIKE in alice's notify map.
        Backend.waitUntil(likes::isChecked);
        Screens.click(likes);
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return Boolean.FALSE.equals(backend.state().userByLogin("alice").notify.get("LIKE"));
            }
        });

        Switch reminder = activity.findViewById(R.id.mPushSwitch);
        // This switch mirrors a device-side flag read through DemoIntentService.isNotifyEnabled,
        // and the click flips it right away, so no wait is needed.
        boolean before = DemoIntentService.isNotifyEnabled(activity);
        assertEquals(before, reminder.isChecked());
        Screens.click(reminder);
        assertEquals(!before, DemoIntentService.isNotifyEnabled(activity));
    }
}
