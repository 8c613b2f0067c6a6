/*
 * Tests for the icon detail screen and the three lists it links to. `detail` opens the screen from
 * a bean that carries only an id, then waits until the like and comment counts have text, which
 * shows the fetched detail has been bound. `listOf` serves the linked screens: it polls with a
 * fresh layout each pass until enough clickable rows exist. The like test also reads the backend's
 * shared state under its lock to confirm the like was stored for user 1 on icon 101.
 */
package com.normero.imeiping.module.icon.detail;

import static com.normero.imeiping.JobScreens.find;
import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static com.normero.imeiping.JobScreens.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.JobScreens;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** J17 icon detail, J18 users who liked it, J19 its similar, related and compose lists. */
@RunWith(RobolectricTestRunner.class)
public class IconDetailJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    /** The detail as message lists open it: by id, fetched. */
    static Activity detail(long id) throws Exception {
        Activity caller = JobScreens.caller();
        // Only the id is set, so every other field shown on the screen has to come from the fetch.
        DetailBean bean = new DetailBean();
        bean.id = id;
        IconDetailActivity.launchIconDetail(caller, bean);
        Activity detail = openNext();
        TextView likes = detail.findViewById(R.id.mLikeNum);
        TextView comments = detail.findViewById(R.id.mCommentNum);
        // Both count views start empty; text in both means the detail response has been applied.
        Backend.waitUntil(() -> likes.getText().length() > 0 && comments.getText().length() > 0);
        // Lists only create their rows after a layout pass, so the window is laid out before the
        // tests count children.
        layout(detail);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen's list, once it shows n items (rows that take a tap, not the loading footer). */
    private static RecyclerView listOf(Activity a, int n) throws Exception {
        // For example, with `n` = 2 the wait needs at least two children and the child at index 1
        // to take clicks.
        Backend.waitUntil(() -> {
            layout(a);
            RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
            return list != null && list.getChildCount() >= n && list.getChildAt(n - 1).hasOnClickListeners();
        });
        // The list is found again after the wait because the lambda cannot hand it back; this
        // takes the first RecyclerView in the window.
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void j17DetailShowsTheIconWithItsLikersCommentsAndListsAndLikes() throws Exception {
        // The test logs in before opening the detail, and the like check at the end expects
        // `user_id` 1 on the stored like.
        backend.login(RuntimeEnvironment.getApplication(), "alice");
        Activity detail = detail(101);
        assertEquals("微信 简约绿", text(detail, R.id.mTitle));
        // The background must be a `ColorDrawable`, and its color is compared as a full ARGB int,
        // alpha included.
        assertEquals(0xFF4CAF50, ((ColorDrawable) detail.findViewById(R.id.mIconBg).getBackground()).getColor());
        assertEquals("小艾", text(detail, R.id.mAuthorName));
        assertEquals("12", text(detail, R.id.mDownNum));
        assertEquals("2人喜欢", text(detail, R.id.mLikeNum));
        assertEquals(2, waitForItems(detail, R.id.mLikeUserList, 2).getChildCount());
        waitForItems(detail, R.id.mCommentList, 1);
        // The comment count is polled separately because its text can still change after the
        // comment list has shown its row.
        Backend.waitUntil(() -> "评论(1)".equals(text(detail, R.id.mCommentNum)));
        assertEquals(2, waitForItems(detail, R.id.mSimilarIconsList, 2).getChildCount());   // 103, 105
        assertEquals(1, waitForItems(detail, R.id.mReleatedIconsList, 1).getChildCount());  // 102
        assertEquals(2, waitForItems(detail, R.id.mComposeIconsList, 2).getChildCount());   // 401, 301

        tap(detail.findViewById(R.id.mLikeBtn));
        // The tap raises the shown count from two to three, and the backend must report it.
        Backend.waitUntil(() -> "3人喜欢".equals(text(detail, R.id.mLikeNum)));
        // The read happens under the state object's lock, as every read of it in these tests does.
        synchronized (backend.state()) {
            boolean stored = false;
            for (State.Like like : backend.state().likes) {
                // `|=` keeps `stored` true once any entry matches, so other likes in the list do
                // not matter.
                stored |= like.user_id == 1 && like.image_id == 101;
            }
            assertTrue(stored);
        }
    }

    @Test
    public void j18LikeCountOpensTheLikersAndARowTheirPage() throws Exception {
        // No login here: the likers list and the row tap work logged out.
        Activity detail = detail(101);
        tap(detail.findViewById(R.id.mLikeNum));
        Activity likers = openNext();
        RecyclerView users = listOf(likers, 2);
        // newest like first
        assertEquals("卡萝", ((TextView) users.getChildAt(0).findViewById(R.id.mUserName)).getText().toString());
        assertEquals("阿博", ((TextView) users.getChildAt(1).findViewById(R.id.mUserName)).getText().toString());
        // The second row is tapped, so the opened page belongs to the older liker.
        tap(users.getChildAt(1));
        assertEquals("MineActivity", nextStartedName());
    }

    @Test
    public void j19MoreOpensTheSimilarRelatedAndComposeLists() throws Exception {
        Activity detail = detail(101);
        tap(detail.findViewById(R.id.mSimilarMore));
        Activity similar = openNext();
        RecyclerView icons = listOf(similar, 2);
        tap(icons.getChildAt(0));
        assertEquals(103, ((DetailBean) nextStarted().getSerializableExtra("icon_bean")).id.intValue());

        // The detail activity is still live under the similar screen, so its other "more" buttons
        // can be tapped directly.
        tap(detail.findViewById(R.id.mReleatedMore));
        Activity related = openNext();
        tap(listOf(related, 1).getChildAt(0));
        Intent card = nextStarted();
        assertEquals("IconInfoActivity", card.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals(102, ((DetailBean) card.getSerializableExtra("icon_bean")).id.intValue());

        tap(detail.findViewById(R.id.mComposeMore));
        Activity compose = openNext();
        // The compose list must show two rows before the first one is tapped.
        tap(listOf(compose, 2).getChildAt(0));
        assertEquals("GroupDetailActivity", nextStartedName());
    }
}
