package com.normero.imeiping.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.imeiping.JobScreens;
import com.normero.lib.thirdutils.utils.ProcessUtil;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowDialog;

/** Test support for the profile and settings screens: laying out, finding and tapping views by their text. */
public final class Screens {
    private Screens() {
    }

    static void layout(Activity activity) {
        JobScreens.layout(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView whose text (or hint, while empty) is exactly text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown()) {
            TextView view = (TextView) root;
            CharSequence shown = view.length() == 0 && view.getHint() != null ? view.getHint() : view.getText();
            if (text.equals(shown.toString())) {
                return view;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text, or its nearest clickable parent, a second after the last tap (the app drops taps within half a second). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * A second passes, as between a user's taps: the app drops a tap within half a second of the last
     * (ProcessUtil), by a clock each test starts afresh, so it also passes a last tap an earlier test left.
     */
    public static void pause() {
        try {
            Field last = ProcessUtil.class.getDeclaredField("lastStart");
            last.setAccessible(true);
            long wait = Math.max(0, last.getLong(null) - SystemClock.elapsedRealtime()) + 1000;
            shadowOf(Looper.getMainLooper()).idleFor(wait, TimeUnit.MILLISECONDS);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void click(View view) {
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the list row that shows text. */
    static View inRow(View root, String text, int id) {
        View view = find(root, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
