/*
 * Drives app utilities directly under Robolectric: DateUtil with the default zone pinned,
 * AppInfoUtil against launcher apps registered through JobScreens, the bundled address asset
 * through Gson, and CompositeDrawable by reading pixels from a drawn bitmap. Native graphics mode
 * makes the pixel checks come from real drawing.
 */
package com.normero.imeiping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.icon.editor.graphics.CompositeDrawable;
import com.normero.imeiping.module.utils.AppInfoUtil;
import com.normero.imeiping.module.utils.DateUtil;
import com.normero.imeiping.module.widget.cityselect.model.AddressDtailsEntity;
import com.normero.imeiping.module.widget.cityselect.model.AddressModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.TimeZone;

/**
 * Rules the jobs rest on: the time format of a comment posted locally, the installed apps an icon
 * is matched against, the region picker's address list, and the icon editor's drawing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class AppRulesTest {

    @Test
    public void localCommentTimesUseTheServersFormat() {
        // The default zone is shared by the whole process, so the finally block puts the old one
        // back for the tests that run after this one.
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            long t = 1709261999000L; // 2024-03-01 10:59:59 +08:00
            assertEquals("2024-03-01 10:59:59", DateUtil.formatTime(t));
            assertEquals("2024-03-01", DateUtil.formatDate(t));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void installedAppsAreOtherLauncherEntriesSortedByName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobScreens.installLauncherApp(context, "com.example.weather", "Weather");
        JobScreens.installLauncherApp(context, "com.example.camera", "Camera");
        // The app's own package is registered as well: getInstalledApps must leave it out, giving
        // 2, while getLauncherApps below must list it.
        JobScreens.installLauncherApp(context, context.getPackageName(), "self");

        List<AppInfoBean> apps = AppInfoUtil.getInstalledApps(context);
        assertEquals(2, apps.size());
        // Camera comes first although registered second, so the list is sorted by name.
        assertEquals("Camera", apps.get(0).appName);
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"), apps.get(0).componentName);
        assertEquals("com.example.weather", apps.get(1).activityInfo.packageName);

        boolean selfListed = false;
        for (AppInfoBean app : AppInfoUtil.getLauncherApps(context)) {
            selfListed |= context.getPackageName().equals(app.activityInfo.packageName);
        }
        assertTrue(selfListed);
    }

    @Test
    public void addressAssetGivesProvincesWithTheirCities() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Read as UTF-8 so the Chinese names in the asset match the literals 浙江 and 杭州.
        Reader reader = new InputStreamReader(context.getAssets().open("address.txt"), "UTF-8");
        AddressModel model = new Gson().fromJson(reader, AddressModel.class);
        // Stays null, failing the assert, unless a province 浙江 holds a city 杭州.
        String hangzhou = null;
        for (AddressDtailsEntity.ProvinceEntity province : model.Result.ProvinceItems.Province) {
            if ("浙江".equals(province.province.name)) {
                for (AddressDtailsEntity.ProvinceEntity.CityEntity city : province.citys) {
                    if ("杭州".equals(city.city.name)) hangzhou = city.city.id;
                }
            }
        }
        assertEquals("3301", hangzhou);
    }

    /**
     * Sets up a 100 by 100 editor drawable but draws onto a 200 by 200 bitmap, so the expected
     * pixels double every inset: shape size 10 puts the floor 20 pixels in, radius 80 around 100,
     * and padding 30 puts the image 60 pixels in, covering 60 to 140.
     */
    private static Bitmap draw(CompositeDrawable.Shape shape, boolean antiAlias) {
        CompositeDrawable drawable = new CompositeDrawable(RuntimeEnvironment.getApplication().getResources());
        drawable.setBounds(0, 0, 100, 100);
        drawable.setCanvasBackground(new ColorDrawable(Color.RED));
        drawable.setShape(shape);
        drawable.setShapeSize(10);
        drawable.setPadding(30);
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        drawable.setImage(image);
        // the shortcut bitmap is twice the size of the editor's view: insets scale with it
        Bitmap icon = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        drawable.drawOnCanvas(new Canvas(icon), antiAlias);
        return icon;
    }

    @Test
    public void iconIsFloorCutToShapeWithImageInsidePadding() {
        Bitmap round = draw(CompositeDrawable.Shape.ROUND, true);
        assertEquals(Color.BLUE, round.getPixel(100, 100));   // image: 60..140
        assertEquals(Color.RED, round.getPixel(40, 100));     // floor circle: centre 100, radius 80
        // (26, 26) is 74 pixels off centre on each axis, about 104.7 away, beyond the radius of
        // 80.
        assertEquals(0, Color.alpha(round.getPixel(26, 26))); // inside the floor's square, outside the circle
        assertEquals(0, Color.alpha(round.getPixel(10, 100))); // the floor's inset

        // Drawn without anti-aliasing, so edges are exact: the image ends at 140 exclusive, making
        // 139 blue and 141 the red floor, and (26, 26) lies in the square floor.
        Bitmap square = draw(CompositeDrawable.Shape.SQUARE_TRADITION, false);
        assertEquals(Color.RED, square.getPixel(26, 26));
        assertEquals(Color.BLUE, square.getPixel(139, 139));
        assertEquals(Color.RED, square.getPixel(141, 141));

        // Shape NULL draws no floor: outside the image stays transparent while the image is still
        // drawn.
        Bitmap none = draw(CompositeDrawable.Shape.NULL, true);
        assertEquals(0, Color.alpha(none.getPixel(40, 100)));
        assertEquals(Color.BLUE, none.getPixel(100, 100));
    }
}
