/*
 * Builds and publishes a DIY set end to end. The editor asks two picker activities for a wallpaper
 * and for icons. Robolectric does not run result round trips, so pick() builds each requested
 * picker from the captured intent and hands its result code and data back to the editor by hand.
 * Sending is tried first without a title and then with one. The stored set is checked in the stub
 * server's state under its lock.
 */
package com.normero.imeiping.module.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.diy.editor.DiyEditorActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;

/** DIY creation: pick a wallpaper (J26) and icons (J28) from the favourites, publish the set (J27). */
@RunWith(RobolectricTestRunner.class)
public class DiyJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule public Backend backend = new Backend();

    /** The first list on screen that shows rows (the dialogs' first tab, 收藏). */
    private static RecyclerView filledList(View view) {
        // Depth-first search that returns the first RecyclerView that already has rows, skipping
        // empty lists on other tabs. It returns null when none has rows yet.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the picker the editor asked for, taps its first favourite, and returns what it hands back. */
    private static ShadowActivity pick(Activity editor, int buttonId, Class<? extends Activity> picker, Integer okId) throws Exception {
        editor.findViewById(buttonId).performClick();
        // Captures the editor's request; if the editor asked for nothing, this is null and the
        // next line throws.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        Activity dialog = Robolectric.buildActivity(picker, asked.intent).setup().get();
        // The picker is laid out on every poll because its rows only exist as children after the
        // data arrives and a layout pass runs.
        Backend.waitUntil(() -> {
            JobScreens.layout(dialog);
            return filledList(dialog.getWindow().getDecorView()) != null;
        });
        filledList(dialog.getWindow().getDecorView()).getChildAt(0).performClick();
        // The icon picker needs a confirm tap, while the wallpaper picker returns as soon as a row
        // is tapped, which is why its okId is null.
        if (okId != null) dialog.findViewById(okId).performClick();
        // Passing the original request intent lets the editor match the result to the request it
        // made.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        return shadowOf(dialog);
    }

    /** Starts logged out past the click debounce, and leaves no login behind. */
    @Before
    @After
    public void fresh() throws Exception {
        UserSteps.fresh(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSetWithWallpaperAndIconsIsPublishedOnceItHasATitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.login(app, "alice");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DiyEditorActivity.start(from);
        // The editor is built from the very intent start() issued, so its extras are the real
        // ones.
        Activity editor = Robolectric.buildActivity(DiyEditorActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        // The test expects result code 1 from the wallpaper picker and 2 from the icon picker.
        assertEquals(1, pick(editor, R.id.mAddWallpaperBtn,
                com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog.AddWallpaperDialogActivity.class, null).getResultCode());
        assertEquals(2, pick(editor, R.id.mAddIconBtn,
                com.normero.imeiping.module.diy.editor.icon.addicon.dialog.AddIconDialogActivity.class, R.id.mOkBtn).getResultCode());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        editor.findViewById(R.id.mSendBtn).performClick();
        // With no title, sending is refused locally and only this toast appears.
        assertEquals("请填写标题！", ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.mCombineName)).setText("我的小组合");
        ((EditText) editor.findViewById(R.id.mCombineTip)).setText("简约");
        // Laying out after setting the text lets the fields hold their values before the next
        // click.
        JobScreens.layout(editor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        editor.findViewById(R.id.mSendBtn).performClick();
        Backend.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state()) {
            State.Image set = null;
            for (State.Image image : backend.state().images) if ("我的小组合".equals(image.name)) set = image;
            assertNotNull(set);
            // The set is stored with primary_type 3 and two items, matching the two picks above.
            assertEquals(3, set.primary_type);
            assertEquals(2, set.items.size());
        }
    }
}
