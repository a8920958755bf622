/*
 * Exercises the home screen's news tab: a ViewPager of nine category pages, kept in step with a
 * tab strip, whose first page is a recommended list with a banner. openHome launches the home
 * activity before each test. Tests reach page fragments through the pager's adapter and compare
 * each list's ids with ids fetched straight from NewsApi by fetchCategory, toggling NewsService's
 * outage flag to make loads fail. The main looper is idled after each pager move so fragments and
 * views exist before they are read, and pagesLoaded is awaited before a list is inspected.
 */
package com.pelvidor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.api.CategoryManager;
import com.pelvidor.api.NewsApi;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.bean.StringPair;
import com.pelvidor.callback.ResultCallback;
import com.pelvidor.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newsservice.NewsService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsTabTest extends AppTestBase {

    private HomeActivity home;
    private ViewPager pager;

    @Before
    public void openHome() throws Exception {
        home = (HomeActivity) launch();
        pager = (ViewPager) home.findViewById(R.id.pager);
    }

    /**
     * The tests read views and fields from what this returns, so they rely on getItem handing back
     * the fragment the pager already holds rather than a fresh one.
     */
    private Fragment page(int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Visits every adapter position but keeps only DetailRecord rows, so header, banner and footer
     * positions drop out and the result lines up with what fetchCategory returns.
     */
    static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof DetailRecord) {
                ids.add(((DetailRecord) list.getItemAtPosition(i)).getId());
            }
        }
        return ids;
    }

    /** A page of a category as the service gives it, or of the recommended list for no catid. */
    static List<String> fetchCategory(String catid, String page) throws Exception {
        final List<String> ids = new ArrayList<String>();
        // A one-element array lets the anonymous callback set the flag. onFailure leaves it false,
        // so a failed fetch keeps waitFor waiting; callers therefore clear the outage before
        // fetching.
        final boolean[] done = {false};
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(List items) {
                for (Object item : items) {
                    ids.add(((DetailRecord) item).getId());
                }
                done[0] = true;
            }

            public void onFailure(String error) {
            }
        };
        // A null catid fetches the recommended index through the NewsApi instance; any other value
        // goes to the static per-category fetch.
        if (catid == null) {
            NewsApi.getInstance(RuntimeEnvironment.getApplication()).fetchIndex(page, callback);
        } else {
            NewsApi.fetchIndexList(catid, page, callback);
        }
        waitFor(() -> done[0]);
        return ids;
    }

    private ListView listAt(int position) {
        // Throws a NullPointerException if the page has no view yet, so callers wait on
        // pagesLoaded first.
        return (ListView) page(position).getView().findViewById(R.id.listView);
    }

    /** Whether every page that has a view has its list and no spinner. */
    private boolean pagesLoaded() {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View view = page(i).getView();
            // Pages without a view are skipped. A page with a view counts as loaded once its list
            // has an adapter and its progress bar is gone, which the outage test shows also holds
            // after a failed load.
            if (view != null && (((ListView) view.findViewById(R.id.listView)).getAdapter() == null
                    || view.findViewById(R.id.progressBar).getVisibility() != View.GONE)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theTabStripHoldsTheCategoriesAndFollowsThePager() throws Exception {
        LinearLayout tabs = (LinearLayout) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        List categories = CategoryManager.getInstance(home).getCategories();
        assertEquals(9, tabs.getChildCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(((StringPair) categories.get(i)).getSecond(), ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // The first tab is selected at start, so its colour is the selected colour that the other
        // tabs are compared against.
        int selected = ((TextView) tabs.getChildAt(0)).getCurrentTextColor();
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(selected, ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        // Moving the pager directly, not through the strip, checks that the strip also follows
        // page changes.
        pager.setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(selected, ((TextView) tabs.getChildAt(6)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
    }

    @Test
    public void theBannerShowsTitlesAndDotsAdvancesAndOpensItsArticle() throws Exception {
        final RecommendNewsFragment recommend = (RecommendNewsFragment) page(0);
        waitFor(() -> recommend.pager != null && recommend.pager.getAdapter() != null);
        // The banner has four pages, and the header text comes from titles at the index of the
        // page shown.
        assertEquals(4, recommend.pager.getAdapter().getCount());
        assertEquals(recommend.titles[0], recommend.headerTitle.getText().toString());

        // The fragment's own five-second timer stops here; the test advances the banner itself.
        recommend.onPause();
        new BannerAutoScrollTask(recommend).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recommend.pager.getCurrentItem());
        assertEquals(recommend.titles[1], recommend.headerTitle.getText().toString());
        assertEquals(R.drawable.dot_focused, shadowOf(((View) recommend.bannerIndicators.get(1)).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(((View) recommend.bannerIndicators.get(0)).getBackground()).getCreatedFromResId());

        ((View) recommend.banners.get(1)).performClick();
        assertEquals(((DetailRecord) recommend.items.get(1)).getId(), nextStarted().getStringExtra("news_id"));
        recommend.pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth banner's record has id "0", and clicking that banner starts no activity.
        assertEquals("0", ((DetailRecord) recommend.items.get(3)).getId());
        ((View) recommend.banners.get(3)).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void theRecommendedListRefreshesLoadsMoreAndOpensArticles() throws Exception {
        final RecommendNewsFragment recommend = (RecommendNewsFragment) page(0);
        final ListView list = recommend.listView;
        waitFor(() -> recommend.adapter != null);
        // The first page has ten rows, loading more adds seven for seventeen, and a pull goes back
        // to the first ten.
        assertEquals(10, recommend.adapter.getCount());

        loadMore(list);
        waitFor(() -> recommend.adapter.getCount() == 17);
        assertEquals("加载更多", footer(list));

        pull(list);
        waitFor(() -> recommend.adapter.getCount() == 10);
        assertFalse(headerShown(list));

        DetailRecord first = (DetailRecord) recommend.adapter.getItem(0);
        // Two positions come before the first record in this list, so row 2 opens adapter item 0
        // with its id and thumbnail URL.
        tapRow(list, 2);
        Intent open = nextStarted();
        assertEquals(first.getId(), open.getStringExtra("news_id"));
        assertEquals(first.getImageUrl(), open.getStringExtra("news_thumb_url"));
    }

    @Test
    public void eachCategoryTabListsItsOwnCategory() throws Exception {
        // Pages 1 to 8 are the category pages. Each is checked against the service's own pages 1
        // and 2 for its cat_id, and catid is the assertion message so a failure names the tab.
        for (int position = 1; position <= 8; position++) {
            pager.setCurrentItem(position);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = page(position);
            final ListView list = (ListView) fragment.getView().findViewById(R.id.listView);
            waitFor(() -> list.getAdapter() != null);
            String catid = fragment.getArguments().getString("cat_id");
            List<String> first = fetchCategory(catid, "1");
            List<String> all = new ArrayList<String>(first);
            all.addAll(fetchCategory(catid, "2"));
            assertEquals(catid, first, ids(list));

            loadMore(list);
            waitFor(() -> footer(list).equals("加载更多"));
            assertEquals(catid, all, ids(list));
            // A pull drops the second page and shows only the first again.
            pull(list);
            waitFor(() -> !headerShown(list));
            assertEquals(catid, first, ids(list));

            // In category lists one position comes before the items, so row 1 is the first record.
            tapRow(list, 1);
            assertEquals(catid, first.get(0), nextStarted().getStringExtra("news_id"));
        }
    }

    @Test
    public void everyTabGetsOverFailedLoadsAndKeepsItsPaging() throws Exception {
        // The service is down whenever a page's view is made, so its first load fails; after the
        // last tab the first two come back with views made again.
        for (int position : new int[] {2, 3, 4, 5, 6, 7, 8, 0, 1}) {
            NewsService.setOutage(true);
            // Passing false jumps without the smooth scroll, so the pager settles within the
            // following looper idle.
            pager.setCurrentItem(position, false);
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(this::pagesLoaded);
            final ListView list = listAt(position);
            String catid = position == 0 ? null : page(position).getArguments().getString("cat_id");
            // The first load ran during the outage, so the list is empty, and a pull under the
            // same outage must still hide its header.
            assertEquals(0, ids(list).size());
            pull(list);
            waitFor(() -> !headerShown(list));

            NewsService.setOutage(false);
            List<String> pages = fetchCategory(catid, "1");
            pull(list);
            waitFor(() -> !headerShown(list));
            assertEquals(catid, pages, ids(list));

            // A failed load-more must not move the page counter on, so the next successful one
            // still brings page 2.
            NewsService.setOutage(true);
            loadMore(list);
            waitFor(() -> footer(list).equals("加载更多"));
            NewsService.setOutage(false);
            pages.addAll(fetchCategory(catid, "2"));
            loadMore(list);
            waitFor(() -> footer(list).equals("加载更多"));
            assertEquals(catid, pages, ids(list));

            // A failed pull must keep both pages listed and leave paging where it was, so the next
            // load-more brings page 3.
            NewsService.setOutage(true);
            pull(list);
            waitFor(() -> !headerShown(list));
            NewsService.setOutage(false);
            pages.addAll(fetchCategory(catid, "3"));
            loadMore(list);
            waitFor(() -> footer(list).equals("加载更多"));
            assertEquals(catid, pages, ids(list));
        }
    }

    @Test
    public void aPageWhoseViewIsMadeAgainListsItsCategoryAgain() throws Exception {
        // Jumping to the last page first leaves the far pages without views, so stepping back from
        // 6 to 1 makes their views again, and each new view must list its category's first page.
        pager.setCurrentItem(8, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int position = 6; position >= 1; position--) {
            pager.setCurrentItem(position, false);
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(this::pagesLoaded);
            String catid = page(position).getArguments().getString("cat_id");
            assertEquals(catid, fetchCategory(catid, "1"), ids(listAt(position)));
        }
    }

    @Test
    public void theNewsTabMadeAgainHoldsItsNinePagesOnce() throws Exception {
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment news = manager.findFragmentById(R.id.container);
        // Detaching and then attaching the news fragment rebuilds its view while the fragment
        // itself lives on. executePendingTransactions runs each step at once, so the detach
        // completes before the attach.
        manager.beginTransaction().detach(news).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(news).commit();
        manager.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        pager = (ViewPager) news.getView().findViewById(R.id.pager);
        // Nine pages and nine tabs show that rebuilding the view does not add the categories a
        // second time.
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(9, ((ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.tabs)).getChildAt(0)).getChildCount());
        waitFor(this::pagesLoaded);
        assertEquals(fetchCategory(null, "1"), ids(listAt(0)));
    }

    @Test
    public void aRowBoundAgainToAnItemWithoutImageLosesTheOldThumbnail() throws Exception {
        final RecommendNewsFragment recommend = (RecommendNewsFragment) page(0);
        waitFor(() -> recommend.adapter != null);
        // plain is a fresh DetailRecord with nothing set, the item without an image.
        DetailRecord plain = new DetailRecord();
        NewsListAdapter adapter = new NewsListAdapter(home, Arrays.asList(recommend.adapter.getItem(0), plain));
        View row = adapter.getView(0, null, null);
        final ImageView thumb = (ImageView) row.findViewById(R.id.iv_thumb);
        // The first item's thumbnail arrives asynchronously, so the test waits for it before
        // binding the same row to plain. That rebind must clear the thumbnail rather than keep the
        // old picture.
        waitFor(() -> thumb.getDrawable() != null);
        adapter.getView(1, row, null);
        assertNull(thumb.getDrawable());
    }
}
