/*
 * Builds a SingleLayoutListView over two strings in a bare activity, with refresh and load-more
 * switched on, and counts the listener calls. It drives the list with raw touch events and with
 * the pull, loadMore, headerShown and footer helpers. A refresh or load-more must fire once and be
 * ignored until the matching complete call. The list keeps one header, so items start at position
 * 1.
 */
package com.pelvidor.view;

import static com.pelvidor.AppTestBase.footer;
import static com.pelvidor.AppTestBase.headerShown;
import static com.pelvidor.AppTestBase.loadMore;
import static com.pelvidor.AppTestBase.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SingleLayoutListViewTest {

    private SingleLayoutListView list;
    /**
     * Call counters; JUnit makes a new instance for each test, so they start at 0 every time.
     */
    private int refreshes;
    private int loads;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SingleLayoutListView(activity, null);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        activity.setContentView(list);
        list.setCanRefresh(true);
        list.setCanLoadMore(true);
        list.setOnRefreshListener(() -> refreshes++);
        list.setOnLoadListener(() -> loads++);
        // Lets work posted during setup run before each test sends events.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPullRefreshesOnceUntilTheCallerCompletesIt() {
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("a", list.getItemAtPosition(1));
        pull(list);
        pull(list);
        assertEquals(1, refreshes);
        assertTrue(headerShown(list));
        // While a refresh is running, load-more is refused.
        loadMore(list);
        assertEquals(0, loads);

        list.onRefreshComplete();
        assertFalse(headerShown(list));
        pull(list);
        assertEquals(2, refreshes);
    }

    @Test
    public void aLoadMoreWhileOneRunsIsIgnored() {
        loadMore(list);
        loadMore(list);
        assertEquals(1, loads);
        // "正在加载..." (loading) shows in the footer while a load runs, and "加载更多" (load more) comes
        // back on completion.
        assertEquals("正在加载...", footer(list));
        list.onLoadMoreComplete();
        assertEquals("加载更多", footer(list));
        loadMore(list);
        assertEquals(2, loads);
    }

    @Test
    public void aShortPullOrAListWithoutRefreshOrLoadMoreDoesNothing() {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        // A 30-pixel drag from y 10 to y 40 shows the header but is too short to refresh, so the
        // header hides on release and no refresh is counted.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 40, 0));
        assertTrue(headerShown(list));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 40, 0));
        assertFalse(headerShown(list));

        // With both switched off, neither gesture reaches a listener.
        list.setCanRefresh(false);
        list.setCanLoadMore(false);
        pull(list);
        loadMore(list);
        assertEquals(0, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void aScrollStoppingAtTheEndLoadsMoreOnlyWithAutoLoad() {
        // The idle scroll state at the end of this short list is ignored until
        // setAutoLoadMore(true) is called.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, loads);
        list.setAutoLoadMore(true);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
    }
}
