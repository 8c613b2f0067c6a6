package com.normero.imeiping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.base.listview.TRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Test support for the job tests: the next started screen, opening it, laying it out, waiting for a list. */
public final class JobScreens {
    private JobScreens() {
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    public static String nextStartedName() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Opens the screen that the app's last startActivity asked for. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A openNext() throws Exception {
        Intent intent = nextStarted();
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A plain screen to start others from (their start methods need an Activity). */
    public static Activity caller() throws Exception {
        resetDebounce();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the home screen and selects the bottom tab; returns that tab's fragment once its view exists. */
    public static Fragment homeTab(int tabId, Class<? extends Fragment> page) throws Exception {
        caller();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(tabId));
        Fragment[] found = new Fragment[1];
        Backend.waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        layout(home);
        return found[0];
    }

    /** Robolectric restarts the clock each test while ProcessUtil keeps its static window: open it. */
    public static void resetDebounce() {
        try {
            Field started = ProcessUtil.class.getDeclaredField("started");
            started.setAccessible(true);
            started.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's click debounce window (ProcessUtil) pass. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps as a user would, after the debounce window. */
    public static void tap(View view) {
        pause();
        resetDebounce();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window out on a phone-sized screen, so lists show their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Makes a launcher app with this package and label known to the package manager. */
    public static void installLauncherApp(Context context, String pkg, String label) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Every view with this id under root, in layout order. */
    public static List<View> findAll(View root, int id, List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
        return out;
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static RecyclerView list(View view) {
        return view instanceof TRecyclerView ? ((TRecyclerView) view).getXRecyclerView() : (RecyclerView) view;
    }

    /** True when the list shows n item rows (the loading footer, always last, not counted). */
    private static boolean shows(RecyclerView list, int n) {
        return list != null && list.getChildCount() >= n
                && list.getChildViewHolder(list.getChildAt(n - 1)).getItemViewType() != com.normero.mvp.lib.R.layout.list_footer_view;
    }

    /** Waits until the list with this id under root shows at least n item views, laying the screen out as it goes. */
    public static RecyclerView waitForItems(Activity activity, View root, int id, int n) throws Exception {
        Backend.waitUntil(() -> {
            layout(activity);
            RecyclerView list = list(root.findViewById(id));
            return shows(list, n);
        });
        return list(root.findViewById(id));
    }

    /** Waits until the list shows at least n item views, laying the screen out as it goes. */
    public static RecyclerView waitForItems(Activity activity, int id, int n) throws Exception {
        Backend.waitUntil(() -> {
            layout(activity);
            RecyclerView list = list(activity.findViewById(id));
            return shows(list, n);
        });
        return list(activity.findViewById(id));
    }
}
