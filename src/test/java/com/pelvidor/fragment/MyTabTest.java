/*
 * Drives the My tab for logged-in user 1. openMyTab taps the My entry and drains the main looper
 * so the fragment transaction has run before the fragment is taken from the container. The tests
 * then read the fragment's fields directly to check the profile, the three favorites, paging that
 * adds nothing, and a refresh that fails but still ends.
 */
package com.pelvidor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.HomeActivity;

import newsservice.NewsService;

import org.junit.Test;

public class MyTabTest extends AppTestBase {

    /** Logs user 1 in and opens the My tab from the start. */
    private static MyFragment openMyTab() throws Exception {
        // Without a login the My entry opens a sign-in dialog instead of the tab (see
        // ButtonWordsTest), so this runs before the tap.
        logIn("1");
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.layout_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void showsTheUserAndTheirFavorites() throws Exception {
        final MyFragment my = openMyTab();
        waitFor(() -> my.adapter != null && my.tvNick.getText().length() > 0);
        assertEquals("zhangsan", my.tvNick.getText().toString());
        assertEquals("我的收藏(3)", my.tvFavCount.getText().toString());
        assertEquals(3, my.items.size());
        waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().toString().contains("/pic/avatar/1.png"));

        // All three favorites fit on one page, so loading more returns the footer to its idle text
        // and leaves the count unchanged.
        loadMore(my.listView);
        waitFor(() -> footer(my.listView).equals("加载更多"));
        assertEquals(3, my.items.size());
        pull(my.listView);
        waitFor(() -> !headerShown(my.listView));
        assertEquals(3, my.adapter.getCount());

        // Row 1 opens nothing and row 2 opens the first favorite, so the items start two positions
        // into the list.
        tapRow(my.listView, 1);
        assertNull(nextStarted());
        tapRow(my.listView, 2);
        assertEquals(((DetailRecord) my.items.get(0)).getId(), nextStarted().getStringExtra("news_id"));
    }

    @Test
    public void aFailedRefreshOfTheFavoritesEnds() throws Exception {
        final MyFragment my = openMyTab();
        waitFor(() -> my.adapter != null);
        NewsService.setOutage(true);
        pull(my.listView);
        waitFor(() -> !headerShown(my.listView));
        assertEquals(3, my.adapter.getCount());
    }
}
