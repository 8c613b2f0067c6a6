/*
 * Login flows driven from the login screen. `openLogin` starts it from a plain activity and builds
 * it from the recorded intent, and `UserSteps.screen` waits for the expected top fragment and
 * returns its data binding. Each test types into that binding, taps, and checks toasts, the stored
 * ticket and the backend's state. Before and after every test, `UserSteps.fresh` clears the stored
 * login and the tap debounce. A successful login is proved by `ticket()` reading the stored ticket
 * and `userOfTicket` resolving it through the backend's tickets to the expected user id.
 */
package com.normero.imeiping.module.login;

import static com.normero.imeiping.module.login.UserSteps.screen;
import static com.normero.imeiping.module.login.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.normero.imeiping.Backend;
import com.normero.imeiping.databinding.LoginBinding;
import com.normero.imeiping.databinding.LoginBinding2;
import com.normero.imeiping.databinding.PasswordResetBinding;
import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.account.TicketBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.State;

/**
 * J34 password login, J35 SMS-code login and registration, J36 third-party login: from the login
 * screen as the app opens it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Leaves no login behind for the tests that run next. */
    @After
    public void loggedOut() throws Exception {
        UserSteps.fresh(app);
    }

    @Before
    public void fresh() throws Exception {
        UserSteps.fresh(app);
    }

    /** The login screen as the app's login gates open it, from the screen the user is on. */
    private LoginActivity openLogin() {
        // `setup()` takes the activity through create, start and resume, so it can start another
        // activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(from);
        // Robolectric records the started intent instead of launching it; the login activity is
        // then built from that same intent so it sees the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private String ticket() {
        TicketBean t = TicketBean.getInstance(app);
        // With nothing stored, the ticket reads as null.
        return t == null ? null : t.ticket;
    }

    private Long userOfTicket(String ticket) {
        // The result is null when the ticket is unknown to the backend.
        synchronized (backend.state()) {
            return backend.state().tickets.get(ticket);
        }
    }

    @Test
    public void passwordLoginStoresTheTicketAndOpensHome() throws Exception {
        LoginActivity activity = openLogin();
        LoginBinding login = screen(activity, LoginFragment.class, LoginBinding.class);
        // The account text keeps its space, yet the end of the test expects the ticket to belong
        // to alice.
        login.mobileEditText.setText("ali ce");
        // These first two taps fail on the password checks: empty, then five characters, which is
        // below the 6–20 range.
        login.passwordEditText.setText("");
        tap(login.loginButton);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login.passwordEditText.setText("alice");
        tap(login.loginButton);
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());

        // Eight characters falls inside the 6–20 range, so this tap sends the login.
        login.passwordEditText.setText("alice123");
        tap(login.loginButton);
        // The activity finishing marks a completed login.
        Backend.waitUntil(activity::isFinishing);

        long alice;
        synchronized (backend.state()) {
            alice = backend.state().userByLogin("alice").id;
        }
        assertEquals(Long.valueOf(alice), userOfTicket(ticket()));
        // Home is read from the application's shadow, not from the login activity's.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void smsCodeRegistersANewPhoneAndAsksForItsPassword() throws Exception {
        LoginActivity activity = openLogin();
        tap(screen(activity, LoginFragment.class, LoginBinding.class).smsLoginText);
        LoginBinding2 sms = screen(activity, LoginStartFragment.class, LoginBinding2.class);

        // Ten digits is one short of the 11 required, so no code is requested.
        sms.phoneEditText.setText("1390000000");
        tap(sms.codeButton);
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());

        String phone = "13900000009";
        sms.phoneEditText.setText(phone);
        tap(sms.codeButton);
        // The code shows up in the backend's `codes` map once the request is handled, so it is
        // polled.
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return backend.state().codes.containsKey(phone);
            }
        });
        String code;
        synchronized (backend.state()) {
            code = backend.state().codes.get(phone);
        }

        // Dropping the first character makes the code wrong and gives the wrong-code toast.
        sms.codeEditText.setText(code.substring(1));
        tap(sms.nextButton);
        assertEquals("请输入正确验证码!", ShadowToast.getTextOfLatestToast());

        sms.codeEditText.setText(code);
        tap(sms.nextButton);
        // The right code moves the screen on to setting a password.
        PasswordResetBinding set = screen(activity, SetPasswordFragment.class, PasswordResetBinding.class);

        // The code step alone has already logged the new phone user in.
        synchronized (backend.state()) {
            assertEquals(Long.valueOf(backend.state().userByLogin(phone).id), userOfTicket(ticket()));
        }
        // a new user sets a password before entering: no "skip"
        assertEquals(View.GONE, set.topBar.rightText.getVisibility());
        assertEquals("请输入6-20位密码", set.passwordEditText.getHint().toString());
        set.passwordEditText.setText("phone123");
        set.confirmPasswordEditText.setText("phone123");
        tap(set.nextButton);
        Backend.waitUntil(activity::isFinishing);
        synchronized (backend.state()) {
            assertEquals("phone123", backend.state().userByLogin(phone).password);
        }
        // Setting the password finishes the flow and starts home.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the next login offers the phone as the account, with the password just set
        LoginBinding next = screen(openLogin(), LoginFragment.class, LoginBinding.class);
        // The new login screen is pre-filled with the phone and the password just set.
        assertEquals(phone, next.mobileEditText.getText().toString());
        assertEquals("phone123", next.passwordEditText.getText().toString());
    }

    @Test
    public void thirdPartySignInThatDoesNotCompleteSaysSoAndStoresNoTicket() throws Exception {
        LoginActivity activity = openLogin();
        LoginBinding login = screen(activity, LoginFragment.class, LoginBinding.class);

        // The QQ tap ends in the failed toast, which is polled because it arrives asynchronously.
        tap(login.qqLoginButton);
        Backend.waitUntil(() -> "登录失败!!!".equals(ShadowToast.getTextOfLatestToast()));

        // Registering a package under this name makes the package manager report the app as
        // installed, so the WeChat tap gets past that check and ends in the closed toast.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        tap(login.wechatLoginButton);
        Backend.waitUntil(() -> "登录关闭!!!".equals(ShadowToast.getTextOfLatestToast()));

        // Neither attempt stored a ticket or finished the screen.
        assertNull(ticket());
        assertFalse(activity.isFinishing());
    }

    /** What a platform's sign-in hands back when it completes (the stand-in never completes one). */
    private static void signedInWithQq(LoginFragment screen, String openId) {
        // The presenter is bound to the login fragment, so the completed sign-in is routed to that
        // screen.
        AccountPresenter presenter = new AccountPresenter();
        presenter.setVM(screen.getContext(), screen, null);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("access_token", "token");
        data.put("screen_name", "QQ用户");
        // The listener is called as if QQ had finished, with the open id, an access token and a
        // screen name in its data map.
        new MyAuthListener("QQ", "YOUR_QQ_APP_ID", false, presenter).onComplete(SHARE_MEDIA.QQ, 2, data);
    }

    @Test
    public void aQqAccountNotYetKnownIsBoundToThePhoneTheUserProves() throws Exception {
        LoginActivity activity = openLogin();
        screen(activity, LoginFragment.class, LoginBinding.class);
        // An open id the backend has not seen sends the user to the bind screen with a bind-first
        // toast.
        signedInWithQq((LoginFragment) activity.getTopFragment(), "qq-open-new");
        LoginBinding2 bind = screen(activity, LoginStartFragment.class, LoginBinding2.class);
        assertEquals("请先绑定账号", ShadowToast.getTextOfLatestToast());

        // This phone already belongs to bob, so proving it with a code binds the QQ id to bob.
        String bobsPhone = "13800000002";
        bind.phoneEditText.setText(bobsPhone);
        tap(bind.codeButton);
        Backend.waitUntil(() -> backend.state().codes.containsKey(bobsPhone));
        bind.codeEditText.setText(backend.state().codes.get(bobsPhone));
        tap(bind.nextButton);
        Backend.waitUntil(activity::isFinishing);

        synchronized (backend.state()) {
            State.User bob = backend.state().userByLogin("bob");
            // Bob's binds now map QQ to the new open id, and the stored ticket resolves to bob.
            assertEquals("qq-open-new", bob.binds.get("QQ"));
            assertEquals(Long.valueOf(bob.id), backend.state().tickets.get(ticket()));
        }
    }
}
