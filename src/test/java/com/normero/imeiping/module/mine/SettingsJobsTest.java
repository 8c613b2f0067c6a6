/*
 * Checks the settings hub, blacklist management and feedback, each starting from openSettings with
 * a login. Expectations are checked in the stub State under its lock, or through toasts that
 * Backend.waitUntil polls. The blacklist test seeds a block straight into the state before the
 * screen opens, so the screen loads it from the backend.
 */
package com.normero.imeiping.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.view.View;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.h5.H5Activity;
import com.normero.imeiping.module.mine.setting.SettingActivity;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.State;

/** J46 settings hub, J47 blacklist management, J48 feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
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
     * Logs in before the activity is built, so the settings screen loads as that user.
     */
    private Activity openSettings(String user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.login(app, user);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.layout(activity);
        return activity;
    }

    /**
     * Locks the state itself, so it can also run inside other locked blocks, as Java's built-in
     * locks are reentrant.
     */
    private long id(String login) {
        synchronized (backend.state()) {
            return backend.state().userByLogin(login).id;
        }
    }

    @Test
    public void blacklistRowRemovesTheUserAfterConfirming() throws Exception {
        // Written into the state before login and before the screen opens, so the blacklist list
        // loads bob from the backend.
        State.Block block = new State.Block();
        block.user_id = id("alice");
        block.black_user_id = id("bob");
        synchronized (backend.state()) {
            backend.state().blacklist.add(block);
        }
        Activity activity = openSettings("alice");
        View root = activity.getWindow().getDecorView();
        Screens.tap(root, "黑名单管理");
        Backend.waitUntil(() -> {
            Screens.layout(activity);
            return Screens.find(root, "阿博") != null;
        });
        Screens.tap(root, "移除");
        Screens.dialog().findViewById(R.id.btn_ok).performClick();
        // The toast only shows that removal finished; the state then shows the block is gone.
        Backend.waitUntil(() -> "移出成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state()) {
            assertFalse(backend.state().blocked(id("alice"), id("bob")));
        }
        // The row goes only after the list reloads, so the poll lays out again each time.
        Backend.waitUntil(() -> {
            Screens.layout(activity);
            return Screens.find(root, "阿博") == null;
        });
    }

    @Test
    public void settingsHubClearsTheCacheAndOpensTheAboutPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes 2048 bytes into the cache dir, which the hub shows as "2.0KB" (2048 / 1024 =
        // 2.0); once cleared, the file is gone and the size reads "0M".
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(app.getCacheDir(), "glide.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity activity = openSettings("alice");
        View root = activity.getWindow().getDecorView();
        assertNotNull(Screens.find(root, "小艾"));
        assertNotNull(Screens.find(root, "2.0KB"));
        Screens.tap(root, "消除缓存");
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        Screens.layout(activity);
        assertNotNull(Screens.find(root, "0M"));

        // Robolectric resolves no app-market activity, so the rate action ends in its failure
        // toast.
        Screens.tap(root, "给个好评");
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast());

        Screens.tap(root, "关于");
        Screens.layout(activity);
        Screens.tap(root, "《用户协议》");
        // The agreement link on the about page starts H5Activity with the page address in
        // EXTRA_URL.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://admin.company.example/admin/userprotocol.html", web.getStringExtra(H5Activity.EXTRA_URL));
    }

    @Test
    public void feedbackNeedsAContactThenUploadsItsImageAndIsStored() throws Exception {
        Activity activity = openSettings("alice");
        View root = activity.getWindow().getDecorView();
        Screens.tap(root, "意见反馈");
        Screens.layout(activity);
        ((EditText) activity.findViewById(R.id.mContentET)).setText("图标太少");
        Screens.tap(root, "提交");
        // Submitting with no contact is refused before anything is stored.
        assertEquals("请留下您的联系方式", ShadowToast.getTextOfLatestToast());

        // The picker is fed a 4x4 PNG through the intent it started, as in the avatar flow.
        Screens.tap(root, "+ 图片");
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).setup().get();
        File picture = new File(activity.getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ((RadioButton) activity.findViewById(R.id.mRadio02)).setChecked(true);
        ((EditText) Screens.find(root, "手机号或邮箱")).setText("QQ 10001");
        Screens.layout(activity);
        Screens.tap(root, "提交");
        Backend.waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second radio button is stored as type "feature"; snapshot must be one token with no
        // spaces followed by a comma, the form the uploaded image reference takes.
        synchronized (backend.state()) {
            State.Suggestion stored = backend.state().suggestions.get(backend.state().suggestions.size() - 1);
            assertEquals("feature", stored.fields.get("suggest_type"));
            assertEquals("图标太少", stored.fields.get("suggestion"));
            assertEquals("QQ 10001", stored.fields.get("connect"));
            assertTrue(String.valueOf(stored.fields.get("snapshot")).matches("\\S+,"));
        }
    }
}
