package com.normero.imeiping.module.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;

/** Test support for the account and payment screens: what a user does and sees. */
public final class UserSteps {

    private UserSteps() {
    }

    /**
     * ProcessUtil drops a tap that comes within 500 ms of the last one. The clock stands still in
     * a test unless moved, and that static state outlives a test, as does the stored login's
     * cache: each test starts fresh and logged out.
     */
    public static void fresh(Context context) throws Exception {
        JobScreens.resetDebounce();
        TicketBean.updateUserBean(context, null);
        AccountInfoBean.updateAccountInfoBean(context, null);
    }

    /** A tap as a user makes it, a moment after the last one. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Taps the row or button that shows the text. */
    public static void tapText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the window out on a phone-sized screen, so lists show their rows. */
    public static View layout(Activity activity) {
        JobScreens.layout(activity);
        return activity.getWindow().getDecorView();
    }

    /** The binding of the screen on top, once that screen is there. */
    public static <B extends ViewDataBinding> B screen(SupportActivity activity, Class<?> fragment, Class<B> binding) throws Exception {
        Backend.waitUntil(() -> fragment.isInstance(activity.getTopFragment())
                && ((Fragment) activity.getTopFragment()).getView() != null);
        layout(activity);
        return find(((Fragment) activity.getTopFragment()).getView(), binding);
    }

    private static <B extends ViewDataBinding> B find(View view, Class<B> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(view);
        if (type.isInstance(b)) {
            return type.cast(b);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                B found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
