/*
 * Exercises the share sheet against the stub backend in two ways. One test opens it from an icon's
 * detail screen and checks the sheet's targets: a missing Weibo client, copying the link, and the
 * system chooser. The other opens it through AppUtils.share with a logged-in user and checks that
 * a comment typed in the sheet reaches the backend.
 */
package com.normero.imeiping.module.share;

import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.utils.AppUtils;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J23 share sheet: from an icon's detail, and after a shortcut with its comment box (J20). */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void j23DetailShareCopiesTheLinkAndOpensTheChooser() throws Exception {
        // Icon 103 is opened by id alone; the title filling in shows the detail has loaded before
        // the share button is tapped.
        Activity caller = JobScreens.caller();
        DetailBean bean = new DetailBean();
        bean.id = 103L;
        IconDetailActivity.launchIconDetail(caller, bean);
        Activity detail = openNext();
        TextView title = detail.findViewById(R.id.mTitle);
        Backend.waitUntil(() -> title.getText().length() > 0);
        JobScreens.pause();   // the detail's loading counts as processing for a moment
        tap(detail.findViewById(R.id.mShareBtn));
        Activity sheet = openNext();

        tap(sheet.findViewById(R.id.weibo_share));
        // With no Weibo client on the device, the Weibo target stops at a toast.
        assertEquals("未安装微博客户端", ShadowToast.getTextOfLatestToast());

        tap(sheet.findViewById(R.id.copy_link_share));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The link is read back from the system clipboard service, so the test shows it really was
        // copied and not just reported as copied.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/", clipboard.getText().toString());

        tap(sheet.findViewById(R.id.more_share));
        // The "more" target wraps a send intent in a chooser; its EXTRA_TEXT carries the same link
        // that was copied.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://share.example/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j23SheetAfterAShortcutTakesAComment() throws Exception {
        // A comment needs an author, so bob logs in first; the backend later records the comment
        // under his id.
        backend.login(RuntimeEnvironment.getApplication(), "bob");
        Activity caller = JobScreens.caller();
        DetailBean icon = new DetailBean();
        icon.id = 103L;
        // The fields set here are the ones the share text and the comment use: the id, the name
        // quoted in 【】 and the author's user id.
        icon.name = "相机 简约蓝";
        icon.user = new UserBean();
        icon.user.user_id = "1";
        AppUtils.share(caller, icon);
        assertTrue(JobScreens.peekStarted().getStringExtra("text").contains("【相机 简约蓝】"));
        Activity sheet = openNext();

        tap(sheet.findViewById(R.id.mSendBtn));
        // An empty box is refused with a toast before anything is sent.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        EditText box = sheet.findViewById(R.id.mEditText);
        box.setText("已经用上了");
        tap(sheet.findViewById(R.id.mSendBtn));
        Backend.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A comment that was sent clears the box.
        assertEquals("", box.getText().toString());
        synchronized (backend.state()) {
            // The newest comment in the backend is checked under the state's monitor; user_id 2 is
            // bob, the same id the like check in IconInfoJobsTest uses.
            State.Comment added = backend.state().comments.get(backend.state().comments.size() - 1);
            assertEquals("已经用上了", added.content);
            assertEquals(103, added.image_id);
            assertEquals(2, added.user_id);
        }
        tap(sheet.findViewById(R.id.mCloseBtn));
        // The close button finishes the sheet.
        assertTrue(sheet.isFinishing());
    }
}
