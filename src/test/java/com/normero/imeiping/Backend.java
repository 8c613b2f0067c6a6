package com.normero.imeiping;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.login.AccountApiService;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.api.Api;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import stubserver.State;
import stubserver.StubServer;

/**
 * Test support: the backend stand-in started for one test on the port that the app was pointed at
 * (pointApp, in the test class's @BeforeClass), a login stored as the app stores one, and waiting
 * for the app's background work.
 */
public class Backend extends ExternalResource {
    private static int port;
    public StubServer server;
    private Context loggedIn;

    /**
     * Robolectric creates the Application, which reads the base URL (initUpdate), before a test's
     * rules run: so a free port is taken for the class first, and each test's stand-in listens there.
     */
    public static void pointApp() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(AppApiConfig.BASE_URL_PROPERTY, "http://localhost:" + port + "/app/");
    }

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(port);
    }

    @Override
    protected void after() {
        server.stop();
        // the stored ticket is also held in a static, which outlives the test: log out again
        if (loggedIn != null) {
            TicketBean.updateUserBean(loggedIn, null);
            AccountInfoBean.updateAccountInfoBean(loggedIn, null);
        }
        // so does the tap debounce's last tap, by a clock that the next test starts afresh
        JobScreens.resetDebounce();
    }

    public State state() {
        return server.state();
    }

    /** Stores userName's ticket and the account info that the app fetches with it. */
    public void login(Context context, String userName) {
        TicketBean ticket = new TicketBean();
        synchronized (server.state()) {
            ticket.ticket = server.state().login(server.state().userByLogin(userName).id);
        }
        TicketBean.updateUserBean(context, ticket);
        loggedIn = context;
        AccountInfoBean info = new Api<>(AccountApiService.class, new AppApiConfig()).getApiService()
                .getAccountInfo().blockingFirst();
        AccountInfoBean.updateAccountInfoBean(context, info);
    }

    /** Runs the main looper, letting background requests finish, until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }
}
