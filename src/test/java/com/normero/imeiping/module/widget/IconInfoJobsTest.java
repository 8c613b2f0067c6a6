/*
 * Drives the icon quick-info card and its quick-use shortcut screen against the stub backend.
 * card() opens the card for an icon id and returns once the name has loaded. liked() scans the
 * backend's likes under the state's monitor. install() registers a fake launcher entry, so the app
 * looks installed to the package manager. Each test checks the effects the app leaves behind:
 * intents started, broadcasts sent, and backend counters and likes.
 */
package com.normero.imeiping.module.widget;

import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

/** J16 icon quick-info card, J22 quick-use shortcut. */
@RunWith(RobolectricTestRunner.class)
public class IconInfoJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    /**
     * Only the id is given, so the name, author, download count and button text all come from the
     * backend.
     */
    private Activity card(long id) throws Exception {
        Activity caller = JobScreens.caller();
        DetailBean bean = new DetailBean();
        bean.id = id;
        IconInfoActivity.start(caller, bean);
        Activity card = openNext();
        TextView name = card.findViewById(R.id.mAppName);
        Backend.waitUntil(() -> name.getText().length() > 0);
        return card;
    }

    /**
     * A linear scan of every like; it returns true as soon as one row matches both the user and
     * the image.
     */
    private boolean liked(long user, long image) {
        synchronized (backend.state()) {
            for (State.Like like : backend.state().likes) {
                if (like.user_id == user && like.image_id == image) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void j16CardShowsTheIconLikesItAndOpensTheDetail() throws Exception {
        backend.login(RuntimeEnvironment.getApplication(), "bob");
        Activity card = card(103);
        assertEquals("相机 简约蓝", ((TextView) card.findViewById(R.id.mAppName)).getText().toString());
        assertEquals("小艾", ((TextView) card.findViewById(R.id.mAuthorName)).getText().toString());
        // The download count before any quick use is 5; j22 waits for it to become 6.
        assertEquals("5", ((TextView) card.findViewById(R.id.mDownNum)).getText().toString());
        assertEquals("快速使用", ((TextView) card.findViewById(R.id.mQuicklyUseBtn)).getText().toString());

        tap(card.findViewById(R.id.mLikeBtn));
        assertTrue(card.findViewById(R.id.mLikeBtn).isSelected());
        Backend.waitUntil(() -> liked(2, 103));

        // The detail button passes the icon on under "icon_bean" and finishes the card.
        tap(card.findViewById(R.id.mDetailBtn));
        Intent detail = nextStarted();
        assertEquals("com.normero.imeiping.module.icon.detail.IconDetailActivity", detail.getComponent().getClassName());
        assertEquals(103, ((DetailBean) detail.getSerializableExtra("icon_bean")).id.intValue());
        assertTrue(card.isFinishing());
    }

    /** Puts a launcher entry for the package into the device's app list. */
    private static void install(String pkg, String label) {
        // An activity with this label, answering the MAIN/LAUNCHER query, is what the quick-use
        // screen's installed-app check can find.
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = activity;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Test
    public void j22QuickUseAddsTheShortcutForTheIconsAppAndCountsTheDownload() throws Exception {
        Activity card = card(103);
        // Quick use opens the shortcut screen and finishes the card.
        tap(card.findViewById(R.id.mQuicklyUseBtn));
        Activity use = openNext();
        assertTrue(card.isFinishing());
        assertEquals("相机", ((TextView) use.findViewById(R.id.mAppName)).getText().toString());
        ImageView preview = use.findViewById(R.id.mAppIconNew);
        Backend.waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable);

        // the icon's app isn't on the device
        tap(use.findViewById(R.id.mQuicklyUseBtn));
        assertEquals("没有安装该应用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        install("com.android.camera2", "相机");
        ((EditText) use.findViewById(R.id.mAppNewName)).setText("我的相机");
        tap(use.findViewById(R.id.mQuicklyUseBtn));
        // The newest broadcast is the launcher's INSTALL_SHORTCUT request, which points at the
        // installed package. The share dialog then opens, and the backend's download count goes
        // from 5 to 6.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent shortcut = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("我的相机", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals("com.android.camera2", ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT))
                .getComponent().getPackageName());
        assertEquals("ShareDialog", JobScreens.nextStartedName());
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return backend.state().image(103).downNum == 6;
            }
        });
    }

    @Test
    public void j22PaidIconAsksForPaymentBeforeAnyShortcut() throws Exception {
        backend.login(RuntimeEnvironment.getApplication(), "carol");   // bob made it, carol has not bought it
        Activity card = card(102);
        assertEquals("￥1.00", ((TextView) card.findViewById(R.id.mQuicklyUseBtn)).getText().toString());
        tap(card.findViewById(R.id.mQuicklyUseBtn));
        Activity use = openNext();
        // The icon's target app is installed first, so a missing app is not why no shortcut
        // broadcast follows; the broadcast count is taken now to compare against at the end.
        install("com.tencent.mm", "微信");
        int broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();

        tap(use.findViewById(R.id.mQuicklyUseBtn));
        // The tap shows a payment dialog with the price and the icon's name. Its next-step button
        // opens PayOrderActivity, and the broadcast count stays the same, so no shortcut was sent.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("您即将支付1.00元购买“微信 卡通”？",
                ((TextView) pay.findViewById(R.id.tv_pay_info)).getText().toString());
        tap(pay.findViewById(R.id.btn_next_step));
        assertEquals("PayOrderActivity", JobScreens.nextStartedName());
        assertEquals(broadcasts, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

}
