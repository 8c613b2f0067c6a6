/*
 * Exercises the third-party utility layer under Robolectric, one behaviour per test:
 * secret-library time correction and TOTP counting, click debouncing, single-choice tag groups,
 * the permission flow, the share sheet and file upload. Each test drives the real classes through
 * Robolectric shadows, which grant or deny permissions, install packages, capture started
 * activities and advance the main looper's clock. The upload test alone talks over HTTP, to a
 * StubServer it starts and stops itself.
 */
package com.normero.lib.thirdutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.google.gson.JsonParser;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.permission.*;
import com.normero.lib.thirdutils.upload_file.*;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.secret.*;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;

import okhttp3.*;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibRulesTest {
    /**
     * Robolectric builds a fresh Application for each test, so permissions, installed packages and
     * cached files set in one test do not reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void secretLibraryLoadsAndServerTimeCorrectsTheTotpClock() {
        new NormeroSecretUtils();
        long serverTime = System.currentTimeMillis() + 5 * 60000L;
        // The same server time is passed twice: the test expects false for the first correction
        // and true for the repeat.
        assertFalse(TimeUtils.onNewTimeCorrectionObtained(app, serverTime));
        assertTrue(TimeUtils.onNewTimeCorrectionObtained(app, serverTime));
        // Both a new TotpClock and a new TimeUtils read the five-minute offset, so the correction
        // must have been kept in app-wide storage rather than in either object.
        assertEquals(5, new TotpClock(app).getTimeCorrectionMinutes());
        assertEquals(System.currentTimeMillis() + 5 * 60000L, new TotpClock(app).currentTimeMillis(), 1000);
        TotpCounter counter = new TotpCounter(30L);
        // With a 30 s step the counter floors time/30: 29 gives 0, 60 gives 2 and -1 gives -1, so
        // negative times round down rather than toward zero.
        assertEquals(Arrays.asList(0L, 2L, -1L),
                Arrays.asList(counter.getValueAtTime(29), counter.getValueAtTime(60), counter.getValueAtTime(-1)));
    }

    @Test
    public void processUtilDropsClicksInsideTheWindow() {
        // Idling first moves Robolectric's clock forward, so no earlier call can still count as
        // inside a window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ProcessUtil.isProcessing(1000L));
        assertTrue(ProcessUtil.isProcessing(1000L));
        // After 999 ms of a 1000 ms window the call is still refused; two more ms (1001 in total)
        // puts it outside, and it is accepted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(ProcessUtil.isProcessing(1000L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertFalse(ProcessUtil.isProcessing(1000L));
    }

    @Test
    public void tappedTagBecomesTheOneCheckedTag() {
        GeoloTagGroup group = new GeoloTagGroup(app);
        final List<String> reported = new ArrayList<>();
        group.setTags(Arrays.asList("北京", "上海", "广州"));
        group.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override public void onAppend(GeoloTagGroup tagGroup, String tag) { }
            @Override public void onDelete(GeoloTagGroup tagGroup, String tag) { }
            @Override public void onCheckedChanged(GeoloTagGroup g, String tag, boolean checked) { reported.add(tag + checked); }
        });
        assertEquals(0, group.getCheckedTags().length);
        // Child 1 is 上海 and child 2 is 广州; tapping 广州 must uncheck 上海 so that only one tag stays
        // checked.
        group.getChildAt(1).performClick();
        group.getChildAt(2).performClick();
        assertArrayEquals(new String[]{"广州"}, group.getCheckedTags());
        // The listener sees only the two check events and no "上海false", so unchecking the previous
        // tag is not reported.
        assertEquals(Arrays.asList("上海true", "广州true"), reported);
        assertEquals("添加标签", app.getString(com.android.geolo.library.taggroup.R.string.add_tag));
    }

    @Test
    public void permissionGrantedAtOnceOrAskedAndDenied() {
        final List<String> results = new ArrayList<>();
        PermissionListener listener = new PermissionListener() {
            @Override public void onPermissionGranted() { results.add("granted"); }
            @Override public void onPermissionDenied(ArrayList<String> denied) { results.add("denied " + denied); }
        };
        // With the permission already granted, check() calls the listener at once and starts no
        // activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        new TedPermission(app).setPermissionListener(listener).setPermissions(Manifest.permission.READ_PHONE_STATE).check();
        assertEquals(Collections.singletonList("granted"), results);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new TedPermission(app).setPermissionListener(listener).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
        // A denied permission makes check() start TedPermissionActivity, which the shadow captures
        // so it can be built with the same Intent.
        Intent asked = shadowOf(app).getNextStartedActivity();
        TedPermissionActivity page = Robolectric.buildActivity(TedPermissionActivity.class, asked).create().get();
        // This hands the activity the system's denial as if the user refused; the listener then
        // gets the denied list and the page finishes.
        page.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("granted", "denied [" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]"), results);
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareSheetShowsCallersLayoutAndSendsToWeibo() {
        final View[] shown = new View[1];
        // The caller passes its own layout and receives the inflated view in the callback, which
        // must then be attached to the sheet.
        ShareDialog.launch("爱美屏推荐", "http://share.example/", "推荐给你", "", app, null,
                android.R.layout.simple_list_item_1, (view, dialog) -> shown[0] = view);
        ShareDialog sheet = Robolectric.buildActivity(ShareDialog.class, shadowOf(app).getNextStartedActivity()).create().get();
        assertTrue(shown[0] != null && shown[0].getParent() != null);
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Weibo is installed in the shadow package manager so that sharing to SINA can target that
        // package.
        shadowOf(app.getPackageManager()).installPackage(weibo);
        sheet.shareMedia(SHARE_MEDIA.SINA);
        Intent sent = shadowOf(sheet).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        // The shared text is the description, a space and the link.
        assertEquals("推荐给你 http://share.example/", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void uploadSendsTheFileWithItsTokenAndSetsUrlPath() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            OkHttpClient http = new OkHttpClient();
            String login = "{\"user_name\":\"alice\",\"password\":\"alice123\"}";
            // Logs in to the stub server first; the returned ticket is what authorises the token
            // request.
            String ticket = new JsonParser().parse(http.newCall(new Request.Builder().url(server.baseUrl() + "common/login")
                    .post(RequestBody.create(MediaType.parse("application/json"), login)).build()).execute().body().string())
                    .getAsJsonObject().get("ticket").getAsString();
            IApiConfig config = new IApiConfig() {
                @Override public String getBaseUrl() { return server.baseUrl(); }
                // The ticket reaches TokenModel only through this header map.
                @Override public Map<String, String> getHeadMap() { return Collections.singletonMap("ticket", ticket); }
            };
            File file = new File(app.getCacheDir(), "feedback.txt");
            try (FileOutputStream out = new FileOutputStream(file)) { out.write("截图".getBytes("UTF-8")); }
            UploadFileModel model = new UploadFileModel();
            model.localPath = file.getPath();
            // The token request runs first, and flatMap feeds its token to the upload;
            // blockingFirst waits for the first uploaded model.
            UploadFileModel uploaded = new TokenModel().getToken(config)
                    .flatMap(token -> UploadFileUtils.getUploadFileObservable(app, token, new ArrayList<>(Collections.singletonList(model))))
                    .blockingFirst();
            assertTrue(uploaded.isSuccessUpload);
            // Downloading urlPath must return the exact bytes written, which proves the file, not
            // just its name, was sent.
            assertEquals("截图", http.newCall(new Request.Builder().url(uploaded.urlPath).build()).execute().body().string());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }
}
