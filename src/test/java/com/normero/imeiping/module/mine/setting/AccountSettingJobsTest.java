/*
 * Three tests drive the settings screen as logged-in alice: logging out, bindings under account
 * and security, and changing the password. Every test runs between UserSteps.fresh calls, logs in
 * and builds a plain host from which SettingActivity.launch is recorded and built.
 * UserSteps.screen returns a shown fragment's view binding, and tapText and findText act on views
 * by their text. The ticket from TicketBean is used to check whether a login remains.
 */
package com.normero.imeiping.module.mine.setting;

import static com.normero.imeiping.module.login.UserSteps.findText;
import static com.normero.imeiping.module.login.UserSteps.layout;
import static com.normero.imeiping.module.login.UserSteps.screen;
import static com.normero.imeiping.module.login.UserSteps.tap;
import static com.normero.imeiping.module.login.UserSteps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.normero.imeiping.Backend;
import com.normero.imeiping.databinding.PasswordResetBinding;
import com.normero.imeiping.databinding.ProfileSettingsBinding;
import com.normero.imeiping.databinding.SettingsTopBarBinding;
import com.normero.imeiping.module.login.LoginActivity;
import com.normero.imeiping.module.login.SetPasswordFragment;
import com.normero.imeiping.module.login.UserSteps;
import com.normero.imeiping.module.mine.setting.fragment.AccountSafeFragment;
import com.normero.lib.account.TicketBean;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/**
 * J37 change the password, J38 logout, J39 account and security: from the settings screen as the
 * Mine tab opens it, logged in as alice (bound to QQ in the seed data).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingJobsTest {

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

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity from;

    /** Leaves no login behind for the tests that run next. */
    @After
    public void loggedOut() throws Exception {
        UserSteps.fresh(app);
    }

    @Before
    public void loggedInAsAlice() throws Exception {
        // Login state is reset before logging in too, so each test starts from the same point.
        UserSteps.fresh(app);
        backend.login(app, "alice");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private SettingActivity openSettings() {
        SettingActivity.launch(from);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the state without locking; callers wrap it in synchronized.
     */
    private State.User alice() {
        return backend.state().userByLogin("alice");
    }

    /**
     * Null when there is no TicketBean or no ticket in it, which the tests read as being logged
     * out.
     */
    private static String ticket(Application app) {
        TicketBean t = TicketBean.getInstance(app);
        return t == null ? null : t.ticket;
    }

    @Test
    public void logoutForgetsTheLoginAndOpensTheLoginScreen() throws Exception {
        // An alias is bound first so logout has one to remove; the later unBindAlias must return
        // false, which the assertion message reads as the alias already being unbound.
        PushManager.getInstance().bindAlias(app, "1");
        SettingActivity activity = openSettings();
        ProfileSettingsBinding settings = screen(activity, SettingFragment.class, ProfileSettingsBinding.class);
        synchronized (backend.state()) {
            assertEquals(alice().user_name, settings.nameText.getText().toString());
        }

        // Logging out clears the ticket and starts LoginActivity.
        tap(settings.logoutButton);

        assertNull(ticket(app));
        assertFalse("alias unbound", PushManager.getInstance().unBindAlias(app, "1", true));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void accountAndSecurityShowsTheBackendsBindingsAndUnbinds() throws Exception {
        SettingActivity activity = openSettings();
        tapText(screen(activity, SettingFragment.class, ProfileSettingsBinding.class).getRoot(), "帐号与安全");
        SettingsTopBarBinding safe = screen(activity, AccountSafeFragment.class, SettingsTopBarBinding.class);
        // Polls after a layout until the backend's bindings show a bound row.
        Backend.waitUntil(() -> findText(layout(activity), "已绑定") != null);
        View qqRow = findText(safe.getRoot(), "QQ");
        assertNotNull(qqRow);

        // an unbound platform asks the sign-in stand-in, which has no WeChat to bind
        tapText(safe.getRoot(), "微信");
        Backend.waitUntil(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the bound QQ row asks for confirmation; after it, the bound label disappears and
        // alice's binds list is empty.
        tapText(safe.getRoot(), "QQ");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Backend.waitUntil(() -> findText(layout(activity), "已绑定") == null);
        synchronized (backend.state()) {
            assertTrue(alice().binds.isEmpty());
        }
    }

    @Test
    public void changingThePasswordStoresItAndAsksToLogInAgain() throws Exception {
        SettingActivity activity = openSettings();
        tapText(screen(activity, SettingFragment.class, ProfileSettingsBinding.class).getRoot(), "帐号与安全");
        tapText(screen(activity, AccountSafeFragment.class, SettingsTopBarBinding.class).getRoot(), "帐号密码");
        PasswordResetBinding set = screen(activity, SetPasswordFragment.class, PasswordResetBinding.class);
        assertEquals("修改密码", set.topBar.titleText.getText().toString());

        set.passwordEditText.setText("alice456");
        // The two entries differ, so the inline mismatch message must appear, found after a
        // layout.
        set.confirmPasswordEditText.setText("alice465");
        tap(set.nextButton);
        Backend.waitUntil(() -> findText(layout(activity), "两次输入的密码不一致，请重新输入") != null);

        // With matching entries the activity finishes, the new password is stored and the ticket
        // cleared.
        set.confirmPasswordEditText.setText("alice456");
        tap(set.nextButton);
        Backend.waitUntil(activity::isFinishing);
        synchronized (backend.state()) {
            assertEquals("alice456", alice().password);
        }
        assertNull(ticket(app));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The success dialog appears only once LoginActivity is built from the intent that was
        // started.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码修改成功，请重新登录！"));
    }
}
