/*
 * Tests the comment screen, which opens with a news id and a comment count. openComments starts it
 * and waits for its adapter, after which the tests page the list, send a comment and check failed
 * loads. Sending depends on the login state the base class sets and on toasts that arrive
 * asynchronously, so each step waits for the text it expects.
 */
package com.pelvidor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.view.SingleLayoutListView;

import newsservice.NewsService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommentActivityTest extends AppTestBase {

    static CommentActivity openComments(String id, String count) throws Exception {
        final CommentActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("news_id", id).putExtra("comment_count", count));
        waitFor(() -> screen.commentAdapter != null);
        return screen;
    }

    @Test
    public void listsTheCommentsRefreshesAndLoadsMore() throws Exception {
        final CommentActivity screen = openComments("1", "13");
        // The count shown comes from the comment_count extra. Ten comments load first, loading
        // more brings all thirteen, and a pull returns to ten.
        assertEquals("13", screen.commentCountView.getText().toString());
        assertEquals(10, screen.commentAdapter.getCount());
        loadMore(screen.commentListView);
        waitFor(() -> screen.commentAdapter.getCount() == 13 && footer(screen.commentListView).equals("加载更多"));
        pull(screen.commentListView);
        waitFor(() -> screen.commentAdapter.getCount() == 10 && !headerShown(screen.commentListView));
    }

    @Test
    public void sendingShowsTheServicesMessage() throws Exception {
        final CommentActivity screen = openComments("5", "0");
        long t = SystemClock.uptimeMillis();
        // A touch on the input, not a click, swaps the count for the send button.
        screen.commentInput.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, screen.sendButton.getVisibility());
        assertEquals(View.GONE, screen.commentCountView.getVisibility());
        screen.sendButton.performClick();
        // Sending before anyone logs in shows the screen's dialog instead of posting.
        assertTrue(screen.dialog.isShowing());

        logIn("2");
        screen.sendButton.performClick();
        waitFor(() -> "评论内容不能为空".equals(toast()));
        screen.commentInput.setText("说得好");
        screen.sendButton.performClick();
        waitFor(() -> "评论成功".equals(toast()));
        // A successful send clears the input and hides the send button again, and a later pull
        // lists the new comment first.
        assertEquals("", screen.commentInput.getText().toString());
        assertEquals(View.GONE, screen.sendButton.getVisibility());
        pull(screen.commentListView);
        waitFor(() -> screen.commentAdapter.getCount() > 0 && !headerShown(screen.commentListView));
        View first = screen.commentAdapter.getView(0, null, screen.commentListView);
        assertEquals("说得好", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void failedLoadsEndTheirIndicatorsAndKeepThePaging() throws Exception {
        NewsService.setOutage(true);
        final CommentActivity screen = openComments("1", "13");
        final SingleLayoutListView list = screen.commentListView;
        // Opening during the outage makes the first load fail and leaves the adapter empty. A pull
        // after the outage brings ten, and the shared helper pages on toward thirteen.
        assertEquals(0, screen.commentAdapter.getCount());
        NewsService.setOutage(false);
        pull(list);
        waitFor(() -> screen.commentAdapter.getCount() == 10 && !headerShown(list));
        pagesOnThroughFailures(list, () -> screen.commentAdapter.getCount(), 13);
    }
}
