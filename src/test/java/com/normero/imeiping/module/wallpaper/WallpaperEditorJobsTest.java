/*
 * Drives the wallpaper viewer against the stub backend: liking, cropping the picture to the
 * screen's shape, setting home and lock wallpapers, and saving to the gallery. viewer() opens a
 * wallpaper the way a grid cell does and returns only once the picture is a bitmap and the set
 * button has a listener. shown() reads that bitmap back, so later steps can compare it with what
 * was cropped or set. Login is reset before and after each test.
 */
package com.normero.imeiping.module.wallpaper;

import static com.normero.imeiping.JobScreens.caller;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.login.UserSteps;
import com.normero.imeiping.module.utils.CropImgUtils;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29 wallpaper viewer with its crop, J30 set as home / lock-screen wallpaper, J31 save to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperEditorJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        UserSteps.fresh(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserSteps.fresh(RuntimeEnvironment.getApplication());
    }

    /** Opens the viewer as a wallpaper cell does (id and name only) and waits for the picture. */
    private Activity viewer(long id, String name) throws Exception {
        // Only the id and name are set, as a wallpaper cell passes them, so the picture and the
        // buttons' behaviour depend on what the screen then loads.
        DetailBean cell = new DetailBean();
        cell.id = id;
        cell.name = name;
        WallpaperEditorActivity.launch(caller(), cell);
        Intent intent = nextStarted();
        Activity screen = Robolectric.buildActivity(WallpaperEditorActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) screen.findViewById(R.id.mTitleTV)).getText().toString());
        ImageView picture = screen.findViewById(R.id.mImg);
        // The set button is also waited on, since the test taps these buttons next and they must
        // already have click listeners.
        Backend.waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && screen.findViewById(R.id.mSetWallpaperBtn).hasOnClickListeners());
        return screen;
    }

    private static Bitmap shown(Activity screen) {
        // This cast holds only once viewer has seen a BitmapDrawable in the view.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.mImg)).getDrawable()).getBitmap();
    }

    @Test
    public void j29ViewerShowsTheWallpaperLikesItAndCropsItToTheScreen() throws Exception {
        backend.login(RuntimeEnvironment.getApplication(), "alice");
        Activity screen = viewer(201, "晴空");
        // The button turns selected on the tap itself; the backend's record of the like is awaited
        // separately, under alice's id read from the state.
        tap(screen.findViewById(R.id.mLikeBtn));
        assertTrue(screen.findViewById(R.id.mLikeBtn).isSelected());
        long alice;
        synchronized (backend.state()) {
            alice = backend.state().userByLogin("alice").id;
        }
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return backend.state().liked(alice, 201);
            }
        });

        // The bitmap object is kept so that the end of the test can see a different bitmap replace
        // it.
        Bitmap original = shown(screen);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.mEditDiyBtn));
        // A one-element array lets the waiting lambda store the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] host = new Intent[1];
        Backend.waitUntil(() -> (host[0] = nextStarted()) != null);
        assertEquals(CropImgUtils.class.getName(), host[0].getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(CropImgUtils.class, host[0]).setup().get();
        // CropImgUtils starts UCropActivity for a result; the cropper's result code and intent are
        // handed back to it by hand, after which it finishes.
        Intent request = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadowOf(crop).receiveResult(request, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(crop.isFinishing());

        // the picture cut to the screen's shape replaces the one shown
        Bitmap cut = BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        // The crop's width-to-height ratio must match the screen's within 0.01; for example, a
        // 1080×1920 screen gives 0.5625.
        assertEquals((float) DensityUtil.getScreenWidth() / DensityUtil.getScreenHeight(),
                (float) cut.getWidth() / cut.getHeight(), 0.01f);
        ImageView picture = screen.findViewById(R.id.mImg);
        Backend.waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable && shown(screen) != original);
    }

    @Test
    public void j30SetsTheShownPictureAsHomeAndLockWallpaperAndAPaidOneStaysBehindTheGate() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        Activity screen = viewer(203, "夜色锁屏");
        // The home button sets only the system wallpaper; the lock wallpaper stays empty until its
        // own button is tapped.
        tap(screen.findViewById(R.id.mSetWallpaperBtn));
        assertEquals("桌面壁纸设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        tap(screen.findViewById(R.id.mSetLockScreenBtn));
        assertEquals("锁屏壁纸设置成功", ShadowToast.getTextOfLatestToast());
        Bitmap lock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
        // The lock wallpaper has the width of the bitmap on screen.
        assertEquals(shown(screen).getWidth(), lock.getWidth());

        Activity paid = viewer(202, "森林");
        // Wallpaper 202 is paid, so the lock button opens a payment dialog naming it, and the lock
        // wallpaper stays the one set before.
        tap(paid.findViewById(R.id.mSetLockScreenBtn));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) gate.findViewById(R.id.tv_pay_info)).getText().toString().contains("森林"));
        assertEquals(lock, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void j31SavesTheWallpaperToTheGallery() throws Exception {
        Activity screen = viewer(204, "沙滩猫咪");
        // the user refuses storage first: nothing is saved
        tap(screen.findViewById(R.id.mDownBtn));
        Intent ask = nextStarted();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get().onRequestPermissionsResult(10,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有SD卡权限，无法下载!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());

        // Once storage is granted, the same tap saves the image: the first insert goes to external
        // image storage as image/jpeg.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.mDownBtn));
        Backend.waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.InsertStatement entry = shadowOf(RuntimeEnvironment.getApplication()
                .getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry.getUri());
        assertEquals("image/jpeg", entry.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }
}
