/*
 * Opens the article screen by intent and checks several things: what it loads, link taps and page
 * progress in its WebView, the like and comment boxes (which both need a logged-in user), sharing,
 * and retrying a failed load. openArticle is the common entry point. It starts NewsContent with a
 * news_id extra and blocks until either a title appears or the failure layout shows, so each test
 * begins once the load has settled either way.
 */
package com.pelvidor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.adapter.RelatedNewsAdapter;
import com.pelvidor.bean.DetailRecord;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsContentTest extends AppTestBase {

    static NewsContent openArticle(String id) throws Exception {
        final NewsContent page = open(new Intent(RuntimeEnvironment.getApplication(), NewsContent.class).putExtra("news_id", id));
        // Waiting on either outcome lets one helper open both existing ids and failing ones such
        // as 9999, since a title alone would never appear on the failure path.
        waitFor(() -> text(page, R.id.tv_title).length() > 0 || page.findViewById(R.id.layout_failed).isShown());
        return page;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Delegates to the View overload from the window's decor view, which holds the whole content
     * tree; the View overload also serves adapter rows that are not in the activity.
     */
    static String text(NewsContent page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheArticleItsPageRelatedNewsAndNewestComments() throws Exception {
        NewsContent page = openArticle("1");
        assertFalse(text(page, R.id.tv_date).isEmpty());
        assertFalse(text(page, R.id.tv_source).isEmpty());
        assertFalse(text(page, R.id.tv_views).isEmpty());
        // Article 1 is expected to report 13 comments, and the same string is later handed to the
        // comment screen as comment_count.
        assertEquals("13", text(page, R.id.tv_comment_count));
        WebView web = (WebView) page.findViewById(R.id.wv_content);
        assertEquals("http://api.newsportal.example/article/1.html", shadowOf(web).getLastLoadedUrl());
        // Only three comments are listed on the article page, even though the count is 13.
        assertEquals(3, ((ListView) page.findViewById(R.id.lv_comment)).getCount());

        // A true return means the client loaded the link itself in the same WebView, which the
        // last loaded URL then shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://api.newsportal.example/article/2.html"));
        assertEquals("http://api.newsportal.example/article/2.html", shadowOf(web).getLastLoadedUrl());
        // Progress below 100 shows the progress layout and mirrors the value on the bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, page.progressBar.getProgress());
        assertEquals(View.VISIBLE, page.progressLayout.getVisibility());
        // Scrolling away first lets the test see that finishing the load brings the page back to
        // the top.
        page.scrollView.scrollTo(0, 80);
        assertEquals(80, page.scrollView.getScrollY());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, page.progressLayout.getVisibility());
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
        // The scroll back to the top is not done at once; idling 500 ms of main-looper time lets
        // it run before scrollY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, page.scrollView.getScrollY());

        ListView related = (ListView) page.findViewById(R.id.lv_relation);
        // Tapping a related row opens another NewsContent whose news_id is that row's DetailRecord
        // id.
        tapRow(related, 0);
        assertEquals(((DetailRecord) related.getItemAtPosition(0)).getId(), nextStarted().getStringExtra("news_id"));
        // The comment count view opens CommentActivity, passing the article id and the displayed
        // count.
        page.commentCountView.performClick();
        Intent comments = nextStarted();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("news_id"));
        assertEquals("13", comments.getStringExtra("comment_count"));
    }

    @Test
    public void theLikeBoxAsksForLoginThenAddsAndDeletesTheFavorite() throws Exception {
        NewsContent page = openArticle("2");
        // With nobody logged in the click is undone: the box stays unchecked and the login dialog
        // opens instead.
        page.likeCheckBox.performClick();
        assertFalse(page.likeCheckBox.isChecked());
        assertTrue(page.loginDialog.isShowing());

        logIn("3");
        page.likeCheckBox.performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        // Reopening the article proves the favorite was stored and is read back on load, not just
        // toggled in this view.
        assertTrue(openArticle("2").likeCheckBox.isChecked());
        page.likeCheckBox.performClick();
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(openArticle("2").likeCheckBox.isChecked());
    }

    @Test
    public void fromTheStartAnArticleIsLikedAndCommentedAndTheCommentShows() throws Exception {
        logIn("2");
        HomeActivity home = (HomeActivity) launch();
        final ListView list = (ListView) home.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // Goes the whole way from the home list: the row at position 3 is opened, liked and
        // commented on, and the comment must then come first in CommentActivity.
        tapRow(list, 3);
        final NewsContent page = open(nextStarted());
        waitFor(() -> text(page, R.id.tv_title).length() > 0);
        assertFalse("1".equals(page.newsId));
        page.likeCheckBox.performClick();
        waitFor(() -> "收藏成功".equals(toast()));

        long t = SystemClock.uptimeMillis();
        // Touching the comment field switches the bottom bar to edit mode, where the send button
        // replaces the like box until a comment is sent.
        page.commentEdit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, page.sendButton.getVisibility());
        assertEquals(View.GONE, page.likeCheckBox.getVisibility());
        page.commentEdit.setText("写得真好");
        page.sendButton.performClick();
        waitFor(() -> "评论成功".equals(toast()));
        // A successful send clears the field and puts the like box back.
        assertEquals("", page.commentEdit.getText().toString());
        assertEquals(View.GONE, page.sendButton.getVisibility());
        assertEquals(View.VISIBLE, page.likeCheckBox.getVisibility());

        page.commentCountView.performClick();
        final CommentActivity comments = open(nextStarted());
        waitFor(() -> comments.commentAdapter != null);
        // Building row 0 straight from the adapter checks that the newest comment comes first,
        // without laying out the list.
        View newest = comments.commentAdapter.getView(0, null, comments.commentListView);
        assertEquals("写得真好", text(newest, R.id.tv_content));
    }

    @Test
    public void commentingAsksForLoginWhenNobodyIsLoggedIn() throws Exception {
        NewsContent page = openArticle("3");
        // performClick works even while the send button is hidden and the field is empty, and the
        // login dialog must still show.
        page.sendButton.performClick();
        assertTrue(page.loginDialog.isShowing());
    }

    @Test
    public void shareOffersThePlatformsAndReportsTheResult() throws Exception {
        NewsContent page = openArticle("1");
        page.shareButton.performClick();
        // The share panel is a PopupWindow, found through the application shadow as the latest one
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Picking the btn_weixin platform reports success by toast and dismisses the popup.
        popup.getContentView().findViewById(R.id.btn_weixin).performClick();
        assertEquals("微信平台分享成功", toast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aFailedLoadCanBeRetried() throws Exception {
        final NewsContent page = openArticle("9999");
        // Id 9999 is expected to fail with the toast "article does not exist" and leave the
        // failure layout shown.
        assertEquals("文章不存在", toast());
        // Clicking the failure layout retries: it hides at once and the progress layout shows
        // while the second load runs, and that load fails again.
        page.findViewById(R.id.layout_failed).performClick();
        assertFalse(page.findViewById(R.id.layout_failed).isShown());
        assertTrue(page.progressLayout.isShown());
        waitFor(() -> page.findViewById(R.id.layout_failed).isShown());
    }

    @Test
    public void aRelatedRowBoundAgainToAnItemWithoutImageLosesTheOldThumbnail() throws Exception {
        NewsContent page = openArticle("1");
        ListView related = (ListView) page.findViewById(R.id.lv_relation);
        // A second adapter holds two items: the first related record and an empty DetailRecord,
        // which has no image. This lets one row view be rebound from an item with a picture to one
        // without.
        RelatedNewsAdapter adapter = new RelatedNewsAdapter(page, Arrays.asList(related.getItemAtPosition(0), new DetailRecord()));
        View row = adapter.getView(0, null, null);
        final ImageView thumb = (ImageView) row.findViewById(R.id.iv_thumb);
        // The thumbnail loads asynchronously, so the test waits for it before rebinding.
        waitFor(() -> thumb.getDrawable() != null);
        // Passing the old row as convertView rebinds it, and the recycled row must then show no
        // image rather than the previous item's picture.
        adapter.getView(1, row, null);
        assertNull(thumb.getDrawable());
    }
}
