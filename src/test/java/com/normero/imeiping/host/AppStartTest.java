package com.normero.imeiping.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start with Robolectric as its host (README, "Start"): the backend stand-in in this process,
 * the app booted from its manifest, the launcher activity's welcome pages paged through and the last one
 * tapped, then the home screen it starts; prints what the home tab loaded and writes a screenshot.
 * The helpers here are the host's side of the start; {@link StartJobsTest} runs J01-J03 through them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    static final String BASE_URL_PROPERTY = "imeiping.baseUrl";
    private static StubServer server;

    /** One backend stand-in for the whole run: port 8360 when free, else any free port. */
    static synchronized StubServer backend() throws Exception {
        if (server == null) {
            try {
                server = StubServer.start(8360);
            } catch (BindException e) {
                server = StubServer.start(0);
            }
        }
        return server;
    }

    /**
     * Statics that a new process of the app starts without. Robolectric gives each test a new Application
     * and clock but keeps the loaded classes: the click debounce would take the last test's later time for
     * "just now", and the cached preferences and login would carry over.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.normero.lib.thirdutils.utils.ProcessUtil", "started"},
            {"com.normero.imeiping.module.utils.PreferenceHelper", "instance"},
            {"com.normero.lib.account.TicketBean", "mInstance"},
    };

    /** Points the app at the backend; before the class, since the Application reads it when a test starts. */
    @BeforeClass
    public static void pointAtBackend() throws Exception {
        System.setProperty(BASE_URL_PROPERTY, backend().baseUrl());
    }

    /** A fresh process of the app. */
    static void prepare() throws Exception {
        for (String[] state : PROCESS_STATE) {
            Field f = Class.forName(state[0]).getDeclaredField(state[1]);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? (Object) false : null);
        }
    }

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Activity main = launch();
        System.out.println("Launcher activity: " + main.getClass().getName());
        assertEquals(View.VISIBLE, view(main, "wel_root").getVisibility());
        int last = pageThroughWelcome(main);
        System.out.println("Welcome pages: " + (last + 1) + ", tapped the last one");
        Activity home = followToHome(main);
        System.out.println("Home activity: " + home.getClass().getName());
        View homeTab = waitForHomeTab(home);
        String loaded = describe(homeTab);
        System.out.println("Home tab loaded:");
        System.out.print(loaded);
        File png = screenshot(home, new File("target/start/home.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
        assertTrue("the home tab shows no section", loaded.contains("section: "));
    }

    // ---- the host's steps

    /** Resolves the launcher activity of the app's manifest through the PackageManager and starts it. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals("launcher activities in the manifest", 1, found.size());
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static ViewPager welcomePager(Activity main) {
        return (ViewPager) view(main, "wel_view_pager");
    }

    /** Pages through the welcome pages as a reader does and taps the last one; returns its index. */
    static int pageThroughWelcome(Activity main) {
        ViewPager pager = welcomePager(main);
        int i = 0;
        while (i + 1 < pager.getAdapter().getCount()) {
            layout(main);
            View next = pageAt(pager, i + 1);
            // a page with nothing on it is the one that swipes the welcome screen away
            if (next == null || next.getClass() == View.class) break;
            pager.setCurrentItem(++i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        layout(main);
        tap(pager);
        return pager.getCurrentItem();
    }

    /** The pager's page view at a position (pages lie side by side, one pager width each). */
    static View pageAt(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor && pager.getWidth() > 0
                    && child.getLeft() == position * pager.getWidth()) return child;
        }
        return null;
    }

    static void tap(View v) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** Idles past the welcome screen's delay and starts the activity it asked for. */
    static Activity followToHome(Activity main) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the welcome screen started no activity", next);
        assertTrue("the welcome screen closed itself", main.isFinishing());
        return start(next);
    }

    /** The home tab's view, once its loads from the backend have settled (bounded). */
    static View waitForHomeTab(Activity home) throws Exception {
        View tab = null;
        String seen = null;
        long stableSince = System.currentTimeMillis(), end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (tab == null) tab = fragmentView(home, "HomeFragment");
            if (tab != null) {
                layout(home);
                String now = describe(tab);
                if (!now.equals(seen)) {
                    seen = now;
                    stableSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - stableSince > 1500 && now.contains("section")) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("the home activity shows no HomeFragment", tab);
        return tab;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the background work of the app (network, images) comes in. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    static View fragmentView(Activity activity, String simpleName) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName) && f.getView() != null) return f.getView();
        }
        return null;
    }

    static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        assertTrue("no id " + idName, id != 0);
        View v = activity.findViewById(id);
        assertNotNull("no view " + idName, v);
        return v;
    }

    static void layout(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    static File screenshot(Activity activity, File out) throws Exception {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    // ---- what the screen shows

    /** Sections (title views "...Title") and the items of their lists, banners as their page counts. */
    static String describe(View root) {
        StringBuilder sb = new StringBuilder();
        describe(root, sb, null);
        return sb.toString();
    }

    /** {@code where}: the id of the nearest enclosing view that has one. */
    private static void describe(View v, StringBuilder sb, String where) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        if (id != null) where = id;
        if (v instanceof TextView && id != null && id.endsWith("Title")) {
            sb.append("  section: ").append(((TextView) v).getText()).append('\n');
            return;
        }
        if (v instanceof ImageView && id != null && id.toLowerCase(Locale.ROOT).contains("banner")) {
            sb.append("  ").append(id).append(": one image\n");
            return;
        }
        if (v instanceof RecyclerView) {
            List<String> items = items((RecyclerView) v);
            sb.append("    ").append(items.size()).append(" items: ").append(String.join(", ", items)).append('\n');
            return;
        }
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            sb.append("  ").append(where != null ? where : "pager").append(": ")
                    .append(((ViewPager) v).getAdapter().getCount()).append(" pages\n");
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb, where);
        }
    }

    /** Each item's texts as its view holder binds them, else a name field of its bean. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> items(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null) return out;
        List<?> beans = beans(rv);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String text = "";
            try {
                RecyclerView.ViewHolder vh = adapter.onCreateViewHolder(rv, adapter.getItemViewType(i));
                adapter.onBindViewHolder(vh, i);
                text = String.join(" / ", texts(vh.itemView, new ArrayList<>()));
            } catch (RuntimeException e) {
                text = "";
            }
            if (text.isEmpty() && beans != null && i < beans.size()) text = beanName(beans.get(i));
            out.add(text.isEmpty() ? "?" : text);
        }
        return out;
    }

    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static List<?> beans(RecyclerView rv) {
        try {
            Method m = rv.getClass().getMethod("getBeans");
            return (List<?>) m.invoke(rv);
        } catch (Exception e) {
            return null;
        }
    }

    private static String beanName(Object bean) {
        for (String name : new String[]{"name", "title", "nickName", "user_name", "activity_name"}) {
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    Object value = f.get(bean);
                    if (value != null && !value.toString().isEmpty()) return value.toString();
                } catch (NoSuchFieldException e) {
                    // next class up
                } catch (IllegalAccessException e) {
                    return "";
                }
            }
        }
        return "";
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

}
