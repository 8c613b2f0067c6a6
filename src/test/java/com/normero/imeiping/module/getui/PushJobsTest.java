/*
 * Feeds push payloads straight into the app's push service and checks the notifications that
 * result. It also confirms that the two social callback activities close at once when there is no
 * session to handle. receive() wraps a JSON string in a transmit message as if the push SDK had
 * delivered it. Notifications are looked up by the hash of the payload's type, and the notify
 * switch is turned on and then off to show that nothing is posted when disabled.
 */
package com.normero.imeiping.module.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.normero.imeiping.Backend;
import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.imeiping.module.login.WBShareActivity;
import com.normero.imeiping.module.mine.Screens;
import com.normero.imeiping.module.mine.setting.fragment.MsgMainActivity;
import com.normero.imeiping.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** J51 push message handling, J52 the share and sign-in callback screens. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the payload varies between calls; its bytes are UTF-8 and the other message fields are
     * constant strings.
     */
    private void receive(DemoIntentService service, String payload) {
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task", "msg",
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid"));
    }

    @Test
    public void pushMessageNotifiesAndItsTapOpensTheMessageCentre() throws Exception {
        backend.login(app, "alice");
        DemoIntentService.setNotifyEnabled(app, true);
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();
        receive(service, "{\"type\":\"COMMENT\",\"content\":\"阿博评论了你\",\"title\":\"评论\",\"sound\":\"\"}");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the type string's hashCode, so each type holds one slot and a
        // repeat of the same type replaces it.
        Notification notification = shadowOf(manager).getNotification("COMMENT".hashCode());
        assertEquals("阿博评论了你", shadowOf(notification).getContentText().toString());
        // The saved intent is what a tap on the notification would deliver.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Screens.pause();
        // Opening home with that intent routes straight on to the message centre.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        assertEquals(MsgMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a message without a sound field still notifies
        receive(service, "{\"type\":\"FOCUS\",\"content\":\"卡萝关注了你\",\"title\":\"关注\"}");
        assertEquals("卡萝关注了你", shadowOf(shadowOf(manager).getNotification("FOCUS".hashCode())).getContentText().toString());

        DemoIntentService.setNotifyEnabled(app, false);
        receive(service, "{\"type\":\"LIKE\",\"content\":\"卡萝赞了你\",\"title\":\"赞\",\"sound\":\"\"}");
        // With notifications switched off, no notification is posted under the LIKE id.
        assertNull(shadowOf(manager).getNotification("LIKE".hashCode()));
    }

    @Test
    public void callbackScreensCloseWithoutASession() {
        // Each callback activity finishes during setup when there is nothing to process.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
