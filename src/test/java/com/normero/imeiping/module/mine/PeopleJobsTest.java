/*
 * Walks the personal-info editor: an empty nickname is refused, then a new nickname, avatar,
 * birthday and region are set and saved, and the stored user is checked in the stub state.
 * Robolectric does not run started activities by itself, so each screen along the avatar path is
 * built from the intent the previous one recorded. That path runs from the photo picker to
 * CropImgUtils, which starts UCropActivity for a result; the test hands that result back by hand,
 * and the avatar updates. The single test ends with Backend.waitUntil on the success toast before
 * it reads the stored user under the state lock.
 */
package com.normero.imeiping.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.mine.setting.fragment.PeopleActivity;
import com.normero.imeiping.module.utils.CropImgUtils;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerActivity;
import com.yalantis.ucrop.UCropActivity;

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

/** J44 edit personal info. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {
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
     * Finds the nickname row by the text it shows now, types into the dialog's message field and
     * confirms. The closing layout lets the row show the new value, or its hint when the value is
     * empty.
     */
    private void editNickname(Activity activity, String from, String to) {
        Screens.tap(activity.getWindow().getDecorView(), from);
        ((EditText) Screens.dialog().findViewById(R.id.message)).setText(to);
        Screens.click(Screens.dialog().findViewById(R.id.btn_ok));
        Screens.layout(activity);
    }

    @Test
    public void profileNeedsANicknameThenSavesNameAvatarAndRegion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.login(app, "alice");
        // A plain host activity records the intent PeopleActivity.start builds, so PeopleActivity
        // is then built with whatever extras start adds; Screens.pause first lets a second pass,
        // clearing the app's half-second tap guard.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Screens.pause();
        PeopleActivity.start(host);
        Activity activity = Robolectric.buildActivity(PeopleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.layout(activity);
        View root = activity.getWindow().getDecorView();

        editNickname(activity, "小艾", "");
        Screens.click(activity.findViewById(R.id.mRightTV));
        // Saving with an empty nickname is refused with a toast.
        assertEquals("请输入您的昵称!", ShadowToast.getTextOfLatestToast());
        // Once the name was cleared, the row shows its hint, so the second edit finds the row by
        // that hint text.
        editNickname(activity, "填写您的昵称吧", "艾艾");

        Screens.click(activity.findViewById(R.id.mAvatarLayout));
        // Tapping the avatar starts the photo picker, which is built from the intent
        // PeopleActivity recorded.
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // An 80x60 PNG filled with solid red stands for the picked photo; a single colour lets the
        // centre-pixel check below survive cropping and re-encoding.
        File picture = new File(activity.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap face = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            face.eraseColor(Color.RED);
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker has started an intent of its own; answering it with the file's URI moves the
        // flow on, and PeopleActivity then records a start of CropImgUtils, as the next assertion
        // checks.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImgUtils.class.getName(), crop.getComponent().getClassName());
        // Write access is granted before CropImgUtils is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity cropHost = Robolectric.buildActivity(CropImgUtils.class, crop).setup().get();
        // CropImgUtils starts UCropActivity for a result; the test builds the cropper from that
        // same request and passes its result code and intent back to cropHost, doing by hand what
        // the framework would.
        Intent request = shadowOf(cropHost).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadowOf(cropHost).receiveResult(request, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Screens.layout(activity);
        // the cropped picture shows as the avatar
        ImageView avatar = activity.findViewById(R.id.mAvatarIV);
        // Polls until the avatar holds a bitmap whose centre pixel is still strongly red; with no
        // bitmap the colour counts as 0, which fails the check, and the thresholds of 200 and 50
        // leave room for lossy encoding.
        Backend.waitUntil(() -> {
            Bitmap shown = avatar.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) avatar.getDrawable()).getBitmap() : null;
            int centre = shown == null ? 0 : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Color.red(centre) > 200 && Color.green(centre) < 50; // red, through the cut's JPEG
        });

        // the birthday sets the constellation that is saved
        Screens.tap(root, "1992-01-05");
        // The date dialog is confirmed without changing the date; the saved constellation is only
        // checked against the value asserted at the end.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        Screens.layout(activity);

        // Picking a region takes three taps: the current region opens the province list, a
        // province opens its city list, and a city is chosen; a layout after each tap lets the
        // next list appear.
        Screens.tap(root, "浙江杭州");
        Screens.layout(activity);
        Screens.tap(root, "广东");
        Screens.layout(activity);
        Screens.tap(root, "广州");
        Screens.layout(activity);

        // Saves and waits for the success toast; the avatar path is only checked to differ from
        // its previous value, because the test does not fix the new one.
        Screens.click(activity.findViewById(R.id.mRightTV));
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.state()) {
            State.User alice = backend.state().userByLogin("alice");
            assertEquals("艾艾", alice.user_name);
            assertEquals("广东", alice.province);
            assertEquals("广州", alice.city);
            assertNotEquals("/img/avatar_amber.png", alice.user_img);
            assertNotEquals("摩羯座", alice.constellation);
        }
    }
}
