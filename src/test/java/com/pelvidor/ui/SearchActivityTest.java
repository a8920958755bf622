/*
 * Runs searches through SearchActivity's edit box and button, then follows the results through
 * paging and item taps. The search helper types a keyword, clicks search and returns the same
 * screen so calls can chain. The keyword "济南" is expected to give 10 results on the first page and
 * 19 after one load-more, so later pages are appended to the same results list.
 */
package com.pelvidor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.bean.DetailRecord;

import java.time.Duration;

import org.junit.Test;

public class SearchActivityTest extends AppTestBase {

    private SearchActivity search(SearchActivity screen, String keyword) throws Exception {
        screen.searchEdit.setText(keyword);
        screen.findViewById(R.id.btn_search).performClick();
        return screen;
    }

    @Test
    public void aKeywordListsMatchesLoadsMoreAndOpensAnArticle() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.imgBtn_search).performClick();
        final SearchActivity screen = search((SearchActivity) open(nextStarted()), "济南");
        waitFor(() -> screen.resultAdapter != null);
        assertEquals(10, screen.results.size());
        for (Object result : screen.results) {
            assertTrue(((DetailRecord) result).getTitle().contains("济南"));
        }
        loadMore(screen.resultList);
        // 19 rather than 20 means the second page held 9 items (19 - 10), and the footer text
        // returning to "加载更多" (load more) marks the load as finished.
        waitFor(() -> screen.results.size() == 19 && footer(screen.resultList).equals("加载更多"));

        // Row 1 maps to results.get(0) because the list keeps a header view at position 0.
        tapRow(screen.resultList, 1);
        assertEquals(((DetailRecord) screen.results.get(0)).getId(), nextStarted().getStringExtra("news_id"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyKeywordSendsNothingAndANewSearchPagesFromItsStart() throws Exception {
        final SearchActivity screen = search(open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)), "");
        // An empty keyword must send nothing, so after 500 ms of looper time the adapter is still
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(screen.resultAdapter);

        // Two rounds check that each new search restarts paging: the second round also ends at 19
        // after its load-more, not at a later page's total.
        for (int round = 0; round < 2; round++) {
            // Waiting for a different adapter object tells this round's results apart from the
            // previous round's.
            final Object before = screen.resultAdapter;
            search(screen, "济南");
            waitFor(() -> screen.resultAdapter != before);
            loadMore(screen.resultList);
            waitFor(() -> footer(screen.resultList).equals("加载更多"));
            assertEquals(19, screen.results.size());
        }
    }
}
