package com.normero.lib.thirdutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.os.Looper;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.lib.thirdutils.module.payment.PayResult;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.secret.NormeroSecretUtils;
import com.normero.secret.TimeUtils;
import com.normero.secret.TotpClock;
import com.normero.secret.TotpCounter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void secretLibraryLoadsAsAtStart() {
        new NormeroSecretUtils();
    }

    @Test
    public void serverTimeCorrectionShiftsTheTotpClock() {
        long serverTime = System.currentTimeMillis() + 5 * 60000L;
        assertFalse(TimeUtils.onNewTimeCorrectionObtained(app, serverTime));
        assertTrue(TimeUtils.onNewTimeCorrectionObtained(app, serverTime));
        TotpClock clock = new TotpClock(app);
        assertEquals(5, clock.getTimeCorrectionMinutes());
        assertEquals(System.currentTimeMillis() + 5 * 60000L, clock.currentTimeMillis(), 1000);

        TotpCounter counter = new TotpCounter(30L);
        assertEquals(0, counter.getValueAtTime(29));
        assertEquals(2, counter.getValueAtTime(60));
        assertEquals(-1, counter.getValueAtTime(-1));
    }

    @Test
    public void processUtilDropsClicksInsideTheWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ProcessUtil.isProcessing(1000L));
        assertTrue(ProcessUtil.isProcessing(1000L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(ProcessUtil.isProcessing(1000L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertFalse(ProcessUtil.isProcessing(1000L));
    }

    @Test
    public void alipayStatusIsRead() {
        assertEquals("9000", new PayResult(Collections.singletonMap("resultStatus", "9000")).getResultStatus());
        assertEquals(null, new PayResult(Collections.singletonMap("memo", "x")).getResultStatus());
    }

    @Test
    public void tappedTagBecomesTheOneCheckedTag() {
        GeoloTagGroup group = new GeoloTagGroup(app);
        final List<String> reported = new ArrayList<>();
        group.setTags(Arrays.asList("北京", "上海", "广州"));
        group.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override public void onAppend(GeoloTagGroup tagGroup, String tag) { }
            @Override public void onDelete(GeoloTagGroup tagGroup, String tag) { }
            @Override public void onCheckedChanged(GeoloTagGroup tagGroup, String tag, boolean checked) {
                reported.add(tag + checked);
            }
        });
        assertEquals(0, group.getCheckedTags().length);
        group.getChildAt(1).performClick();
        group.getChildAt(2).performClick();
        assertArrayEquals(new String[]{"广州"}, group.getCheckedTags());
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        new TedPermission(app).setPermissionListener(listener).setPermissions(Manifest.permission.READ_PHONE_STATE).check();
        assertEquals(Collections.singletonList("granted"), results);

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new TedPermission(app).setPermissionListener(listener).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), asked.getComponent().getClassName());
        TedPermissionActivity page = Robolectric.buildActivity(TedPermissionActivity.class, asked).create().get();
        page.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("granted", "denied [" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]"), results);
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareSheetShowsCallersLayoutAndSendsToWeibo() {
        final View[] shown = new View[1];
        ShareDialog.launch("爱美屏推荐", "http://share.example/", "推荐给你", "", app, null,
                android.R.layout.simple_list_item_1, (view, dialog) -> shown[0] = view);
        Intent launched = shadowOf(app).getNextStartedActivity();
        ShareDialog sheet = Robolectric.buildActivity(ShareDialog.class, launched).create().get();
        assertTrue(shown[0] != null && shown[0].getParent() != null);

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        sheet.shareMedia(SHARE_MEDIA.SINA);
        Intent sent = shadowOf(sheet).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals("推荐给你 http://share.example/", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sheet.isFinishing());
    }
}
