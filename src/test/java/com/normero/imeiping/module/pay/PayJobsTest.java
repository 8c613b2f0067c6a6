/*
 * Drives buying and paying for icon 102 through the app's screens, against the stub backend that
 * the Backend rule provides. buyIcon102 logs alice in and calls AppUtils.payWithLoginCheck with a
 * callback that appends each success flag to results. It then builds the PayOrderActivity that
 * call started. order(n) waits for the backend to hold an order at index n and reads it while
 * holding the state object's monitor, as the other multi-step state reads here do. The wallet
 * result pages are built directly from hand-made answers, and each test checks the toast and the
 * flag the pay callback received.
 */
package com.normero.imeiping.module.pay;

import static com.normero.imeiping.module.login.UserSteps.screen;
import static com.normero.imeiping.module.login.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.normero.imeiping.Backend;
import com.normero.imeiping.databinding.AppDetailBinding;
import com.normero.imeiping.databinding.PayBinding;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.icon.detail.IconDetailFragment;
import com.normero.imeiping.module.login.LoginActivity;
import com.normero.imeiping.module.login.UserSteps;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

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

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/**
 * J32 buying a paid item (icon 102) and J33 the wallets' result pages: the order is made on the
 * backend, no wallet here pays it, and only a result page that a test hands a "paid" answer
 * reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    /**
     * JUnit applies this rule around every test; the tests log users in and read the stub server's
     * orders, requests and purchases through it.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each pay-callback outcome is appended in arrival order; the tests read only index 0, so the
     * first answer delivered is the one checked.
     */
    private final List<Boolean> results = new ArrayList<>();
    /**
     * A bare activity used as the starting point; the screens the code under test launches are
     * read back from its shadow's started intents.
     */
    private Activity from;

    /** Leaves no login behind for the tests that run next. */
    @After
    public void loggedOut() throws Exception {
        // Runs after every test as well as before it, so a login made by one test cannot reach the
        // tests that follow.
        UserSteps.fresh(app);
    }

    @Before
    public void fresh() throws Exception {
        UserSteps.fresh(app);
        // setup() takes the activity through create, start and resume, so it can start other
        // activities like a live screen.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The buy button's path (AppUtils.payWithLoginCheck) for icon 102, logged in as alice. */
    private PayOrderActivity buyIcon102() throws Exception {
        backend.login(app, "alice");
        // Only the success flag is recorded; the message is ignored.
        AppUtils.payWithLoginCheck(from, new String[]{"102"}, (success, msg) -> results.add(success));
        // Builds the pay screen from the intent payWithLoginCheck started, so it receives exactly
        // the extras the buy path put there.
        return Robolectric.buildActivity(PayOrderActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The order the app made last, once it is there. */
    private State.Order order(int nth) throws Exception {
        // nth is zero-based: order(1) waits until at least two orders exist and returns the second
        // one.
        Backend.waitUntil(() -> backend.state().orders.size() > nth);
        synchronized (backend.state()) {
            return backend.state().orders.get(nth);
        }
    }

    @Test
    public void buyingNeedsALogin() {
        // The count taken before the call lets the last assertion show that the refused purchase
        // created no order.
        int orders = backend.state().orders.size();
        AppUtils.payWithLoginCheck(from, new String[]{"102"}, (success, msg) -> results.add(success));
        // Without a login the call only shows the log-in-first toast and opens LoginActivity, as
        // the next lines check.
        assertEquals("请先登录后使用！", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        synchronized (backend.state()) {
            assertEquals(orders, backend.state().orders.size());
        }
    }

    @Test
    public void anOrderIsMadeButNoWalletPaysIt() throws Exception {
        backend.login(app, "alice");
        // Only the id is set, as a list cell would pass it, so everything else on the detail
        // screen comes from the backend.
        DetailBean icon = new DetailBean();
        icon.id = 102L;
        IconDetailActivity.launchIconDetail(from, icon);
        IconDetailActivity detail = Robolectric.buildActivity(IconDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        AppDetailBinding screen = screen(detail, IconDetailFragment.class, AppDetailBinding.class);
        // A price starting with ￥ shows the detail has loaded and that icon 102 is locked; the
        // text is kept so the end of the test can show it did not change.
        Backend.waitUntil(() -> screen.downButton.getText().toString().startsWith("￥"));
        String price = screen.downButton.getText().toString();
        tap(screen.downButton);

        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        PayBinding pay = screen(activity, PayOrderFragment.class, PayBinding.class);
        // The pay button is checked for its "支付 " prefix, which shows the order has loaded before
        // the backend's order is compared with the screen.
        Backend.waitUntil(() -> pay.payButton.getText().toString().startsWith("支付 "));
        State.Order order = order(1);
        // The new order is unpaid, holds exactly image 102 first, and its name is what the pay
        // screen shows.
        assertEquals("NO_PAY", order.order_status);
        assertEquals(Long.valueOf(102), order.images.get(0));
        assertEquals(order.order_name, pay.nameText.getText().toString());

        // Choosing QQ and paying, with no QQ installed, stops at a toast and sends nothing.
        tap(pay.qqButton);
        tap(pay.payButton);
        assertEquals("未安装最新版的QQ", ShadowToast.getTextOfLatestToast());

        tap(pay.wechatButton);
        tap(pay.payButton);
        // Choosing WeChat sends one pay request to the backend; the screen stays open because no
        // wallet answers.
        Backend.waitUntil(() -> {
            synchronized (backend.state()) {
                return backend.state().payRequests.size() == 1;
            }
        });
        assertFalse(activity.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(pay.alipayButton);
        tap(pay.payButton);
        // The third wallet path ends in the cancel toast, since no wallet completes the payment
        // here.
        Backend.waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // the icon stays locked
        assertEquals(price, screen.downButton.getText().toString());
        // Checked under the state's monitor: after all three attempts the order is still NO_PAY
        // and the backend does not count icon 102 as bought.
        synchronized (backend.state()) {
            assertEquals("NO_PAY", order.order_status);
            assertFalse(backend.state().bought(order.user_id, 102));
        }
    }

    @Test
    public void theQqResultPageReportsWhatTheWalletAnswered() throws Exception {
        // A cancel answer (-1) arriving with no purchase underway still shows the cancel toast and
        // closes the page.
        PayQQCallbackActivity page = Robolectric.buildActivity(PayQQCallbackActivity.class, answer(-1)).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // A purchase is started and its order awaited before the paid answer arrives, so the
        // result page has a pending callback to report to.
        buyIcon102();
        order(1);
        Robolectric.buildActivity(PayQQCallbackActivity.class, answer(0)).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The success toast alone is not enough; the purchase's callback must also receive true.
        Backend.waitUntil(() -> !results.isEmpty());
        assertTrue(results.get(0));
    }

    @Test
    public void theWeChatResultPageClosesOnAForeignIntentAndReportsAnAnswer() throws Exception {
        // An intent carrying no WeChat answer makes the page finish right away.
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());

        buyIcon102();
        order(1);
        // Only create() is run, and onResp is then called directly with a user-cancel code,
        // standing in for the WeChat SDK's delivery.
        page = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        page.onResp(resp);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        Backend.waitUntil(() -> !results.isEmpty());
        // The cancel answer reaches the purchase callback as false.
        assertFalse(results.get(0));
    }

    /** The intent mobile QQ would send back with its answer (retCode 0 paid, -1 cancelled). */
    private Intent answer(int retCode) {
        // Sets only retCode; toBundle writes the response into the extras the QQ callback page
        // reads from its intent.
        PayResponse response = new PayResponse();
        response.retCode = retCode;
        Bundle extras = new Bundle();
        response.toBundle(extras);
        return new Intent(Intent.ACTION_VIEW).putExtras(extras);
    }
}
