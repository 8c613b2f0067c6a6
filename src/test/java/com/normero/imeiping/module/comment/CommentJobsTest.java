/*
 * Exercises commenting on an icon detail screen against the stub backend. One test replies inline
 * to an existing comment; the other posts a new comment from the full comment list. Both tests
 * start from detail(), which logs a user in and opens icon 101 once its first comment row is on
 * screen. Results are checked both on screen and in the stub server's state, read under its lock.
 * Toasts are awaited because sends complete on background threads.
 */
package com.normero.imeiping.module.comment;

import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

/** J20 comments and replies: inline on the icon detail and on the full list. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    /** Carol, logged in, on icon 101's detail (bob's comment 颜色很清爽 with alice's reply). */
    private Activity detail() throws Exception {
        // Logging in before the screen opens makes every send go out as this user, whose id 3 is
        // asserted later.
        backend.login(RuntimeEnvironment.getApplication(), "carol");
        Activity caller = JobScreens.caller();
        DetailBean bean = new DetailBean();
        bean.id = 101L;
        IconDetailActivity.launchIconDetail(caller, bean);
        Activity detail = openNext();
        // Without waiting for the seeded comment row, the tests would tap into an empty list.
        waitForItems(detail, R.id.mCommentList, 1);
        return detail;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so a wait for text that is already showing returns at
        // once.
        Backend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j20InlineReplyGoesToTheTappedComment() throws Exception {
        Activity detail = detail();
        tap(detail.findViewById(R.id.mCommentBtn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mCommentLayout).getVisibility());
        tap(detail.findViewById(R.id.mSendBtn));
        // An empty comment is rejected locally with a toast, before anything reaches the server.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        RecyclerView comments = waitForItems(detail, R.id.mCommentList, 1);
        assertEquals("颜色很清爽", text(comments.getChildAt(0), R.id.mContent));
        // Tapping a row's reply button retargets the shared input box: its hint changes to name
        // that comment's author, and sends become replies.
        tap(comments.getChildAt(0).findViewById(R.id.mReplyBtn));
        EditText input = detail.findViewById(R.id.mCommentEt);
        assertEquals("回复阿博", input.getHint().toString());
        tap(detail.findViewById(R.id.mSendBtn));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        input.setText("同感");
        tap(detail.findViewById(R.id.mSendBtn));
        waitForToast("回复成功");
        // A successful reply clears the input box.
        assertEquals("", input.getText().toString());
        synchronized (backend.state()) {
            // The new reply is appended as the last reply of the first comment, so it is read from
            // the end of the list.
            List<State.Reply> replys = backend.state().comments.get(0).replys;
            State.Reply reply = replys.get(replys.size() - 1);
            assertEquals("同感", reply.content);
            assertEquals(3, reply.user_id);
        }
    }

    @Test
    public void j20AllCommentsListShowsRepliesAndANewCommentReloadsTheDetail() throws Exception {
        Activity detail = detail();
        tap(detail.findViewById(R.id.mCommentAllBtn));
        Activity all = openNext();
        RecyclerView list = waitForItems(all, R.id.mCommentList, 1);
        assertEquals("颜色很清爽", text(list.getChildAt(0), R.id.mContent));
        // The reply list lives inside the first comment row, so the search is scoped to that row's
        // view.
        RecyclerView replies = waitForItems(all, list.getChildAt(0), R.id.mReplyList, 1);
        View reply = replies.getChildAt(0);
        assertEquals("小艾 谢谢喜欢", text(reply, R.id.mReplyInfo) + " " + text(reply, R.id.mReplyName));

        ((EditText) all.findViewById(R.id.mCommentEt)).setText("很好看");
        tap(all.findViewById(R.id.mSendBtn));
        waitForToast("评论成功");
        // The list is laid out again so the new comment's row exists before it is read.
        layout(all);
        assertEquals("很好看", text(list.getChildAt(0), R.id.mContent));
        synchronized (backend.state()) {
            // On the server the new comment is the last entry, while on screen it is the first
            // row.
            State.Comment added = backend.state().comments.get(backend.state().comments.size() - 1);
            assertEquals("很好看", added.content);
            assertEquals(101, added.image_id);
            assertEquals(3, added.user_id);
        }
        // the detail reloads its comments on CommentEvent
        Backend.waitUntil(() -> "评论(2)".equals(text(detail.getWindow().getDecorView(), R.id.mCommentNum)));
    }
}
