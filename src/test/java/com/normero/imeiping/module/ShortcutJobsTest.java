/*
 * Drives two end-to-end flows against a stub backend under Robolectric. The first turns one
 * downloaded icon into a home-screen shortcut for a chosen installed app. The second applies a
 * whole icon group as wallpaper plus one shortcut per installed app. Shortcut creation is observed
 * through the install-shortcut broadcasts the application has sent, which shortcuts() collects.
 * Download counts are read straight from the stub server's state by downNum(). The class-level
 * setup points the app at the stub once, and fresh() resets login state around each test.
 */
package com.normero.imeiping.module;

import static com.normero.imeiping.JobScreens.find;
import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.peekStarted;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.login.UserSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** J21 an icon downloaded, edited and added as a shortcut; J25 a group applied to the desktop. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutJobsTest {
    /**
     * The legacy launcher broadcast action, matched by exact string against every recorded
     * broadcast.
     */
    private static final String INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    /**
     * Each test gets its own stub backend, whose state() is also touched by server threads, so
     * every read of it here is synchronized on that object.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Running both before and after means each test starts logged out and leaves no session behind
     * for later tests.
     */
    @Before
    @After
    public void fresh() throws Exception {
        UserSteps.fresh(RuntimeEnvironment.getApplication());
    }

    /**
     * Broadcasts are returned in send order and include everything sent earlier in the same test,
     * so any size check on the result is cumulative.
     */
    private static List<Intent> shortcuts() {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (INSTALL_SHORTCUT.equals(i.getAction())) out.add(i);
        }
        return out;
    }

    /**
     * Holds the state lock while scanning because the server mutates the image list on its own
     * threads. It returns -1 for an unknown id, so a missing image would make before + 1 equal 0.
     */
    private long downNum(long id) {
        synchronized (backend.state()) {
            for (State.Image image : backend.state().images) {
                if (image.id == id) return image.downNum;
            }
        }
        return -1;
    }

    @Test
    public void j21DownloadedIconIsAddedAsShortcutForTheChosenAppAndCounted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a launchable app so the editor's app picker has one row to offer.
        JobScreens.installLauncherApp(app, "com.example.wechat", "WeChat");
        long before = downNum(101);
        Activity caller = JobScreens.caller();
        DetailBean bean = new DetailBean();
        bean.id = 101L;
        IconDetailActivity.launchIconDetail(caller, bean);
        Activity detail = openNext();
        TextView downNum = detail.findViewById(R.id.mDownNum);
        // Waiting for the count text keeps the later equality check from racing the initial load.
        Backend.waitUntil(() -> downNum.getText().length() > 0);

        tap(detail.findViewById(R.id.mDownBtn));
        // The download finishes on a background thread before the editor is started, so the test
        // polls for the started intent.
        Backend.waitUntil(() -> peekStarted() != null);
        Activity editor = openNext();
        assertEquals("IconEditorActivity", editor.getClass().getSimpleName());
        layout(editor);
        assertEquals(50, ((SeekBar) editor.findViewById(R.id.mMargin)).getProgress());

        // Adding before any app is chosen must only raise a toast and send no broadcast, which the
        // next two assertions pin down.
        tap(editor.findViewById(R.id.mBtnAdd));
        assertEquals("请选择图标功能", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shortcuts().size());

        tap(editor.findViewById(R.id.mSelectApp));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Robolectric does not lay out dialog windows on its own. 0x40000000 is
        // MeasureSpec.EXACTLY, so this measures the window at exactly 1080x1920, which gives the
        // RecyclerView real children to tap.
        dialog.getWindow().getDecorView().measure(1080 | 0x40000000, 1920 | 0x40000000);
        dialog.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        RecyclerView apps = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(apps);
        // Row 0 is the only app installed in this test, and choosing it also sets the editor's
        // title.
        tap(apps.getChildAt(0));
        assertEquals("WeChat", ((TextView) editor.findViewById(R.id.mIconTitle)).getText().toString());

        tap(editor.findViewById(R.id.mBtnAdd));
        List<Intent> sent = shortcuts();
        assertEquals(1, sent.size());
        assertEquals("WeChat", sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The shortcut must launch the exact component registered by installLauncherApp above.
        assertEquals(new ComponentName("com.example.wechat", "com.example.wechat.Main"), launch.getComponent());
        assertNotNull(sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        // The count reaches the server asynchronously; the detail screen then shows the new value,
        // for example 7 becomes 8.
        Backend.waitUntil(() -> downNum(101) == before + 1);
        assertEquals(String.valueOf(before + 1), downNum.getText().toString());
    }

    @Test
    public void j25GroupIsAppliedAsWallpaperAndOneShortcutPerInstalledApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two apps are installed while the group has three icons, which is what produces the
        // missing-app warning below.
        JobScreens.installLauncherApp(app, "com.tencent.mm", "WeChat");
        JobScreens.installLauncherApp(app, "com.android.camera2", "Camera");
        long before = downNum(401);
        Activity caller = JobScreens.caller();
        GroupDetailActivity.start(caller, "401");
        Activity group = openNext();
        TextView title = group.findViewById(R.id.mTitle);
        Backend.waitUntil(() -> "简约套装".equals(title.getText().toString()));

        tap(group.findViewById(R.id.mDownBtn));
        Activity selector = openNext();
        assertEquals("IconSelectorActivity", selector.getClass().getSimpleName());
        assertEquals(3, waitForItems(selector, R.id.mRecycler, 3).getChildCount());
        tap(selector.findViewById(R.id.mSelectAll));
        // After select-all, the same button switches to its deselect-all label.
        assertEquals("全不选", ((TextView) selector.findViewById(R.id.mSelectAll)).getText().toString());

        tap(selector.findViewById(R.id.mWallpaperBtn));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(UserSteps.findText(warning.getWindow().getDecorView(), "您的手机未安装以下应用：，，[设置]。因此无法添加相应图标！"));
        UserSteps.tapText(warning.getWindow().getDecorView(), "确认");
        // Confirming the warning swaps the selector to its icon list view, which must be laid out
        // before its buttons can be tapped.
        Backend.waitUntil(() -> selector.findViewById(R.id.mIconList) != null);
        layout(selector);

        tap(selector.findViewById(R.id.mDownBtn));
        // The selector finishes when applying ends. The test expects this failure toast even
        // though the wallpaper and the shortcuts for installed apps were still produced.
        Backend.waitUntil(selector::isFinishing);
        assertEquals("添加应用到桌面失败", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set for the system flag, so non-null means
        // the wallpaper was applied.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        List<String> labels = new ArrayList<>();
        for (Intent sent : shortcuts()) {
            labels.add(sent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            assertNotNull(sent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        }
        // Broadcast order is not part of the contract, so labels are sorted. The expected names
        // differ from the launcher labels registered above.
        java.util.Collections.sort(labels);
        assertEquals(java.util.Arrays.asList("微信", "相机"), labels);
        Backend.waitUntil(() -> downNum(401) == before + 1);
    }
}
