/*
 * Tests the discovery tab of the home screen end to end: the weather header, the column tiles, a
 * column's own news list with its paging, and the screen that picks columns. openDiscovery
 * launches the app and taps the discovery tab. The tile helpers read tiles straight from the
 * multi-column list's first child, skipping its first row, and find a tile by its title text, the
 * add tile having an empty one. Screens started from a tile are opened from the recorded intent
 * with open, and list counts include header and footer, hence getCount() - 2.
 */
package com.pelvidor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.adapter.AddColumnAdapter;
import com.pelvidor.bean.Column;
import com.pelvidor.database.DatabaseManager;
import com.pelvidor.ui.AddColumnActivity;
import com.pelvidor.ui.DiscoveryListActivity;
import com.pelvidor.ui.HomeActivity;
import com.pelvidor.ui.NewsContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import newsservice.NewsService;

import org.junit.Test;

public class DiscoveryTest extends AppTestBase {

    private HomeActivity home;

    private MultiColumnListView openDiscovery() throws Exception {
        home = (HomeActivity) launch();
        home.findViewById(R.id.layout_discovery).performClick();
        // Idling lets the tab switch finish, so the discovery list exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (MultiColumnListView) home.findViewById(R.id.mlv_discovery);
    }

    /** The column tiles in their order: rows of two cells after the weather header. */
    private static List<View> tiles(MultiColumnListView list) {
        // Child 0 of the list holds the laid-out content; row 0 is the weather header, so tiles
        // are read from row 1 on.
        ViewGroup content = (ViewGroup) list.getChildAt(0);
        List<View> tiles = new ArrayList<View>();
        for (int row = 1; row < content.getChildCount(); row++) {
            ViewGroup cells = (ViewGroup) content.getChildAt(row);
            for (int i = 0; i < cells.getChildCount(); i++) {
                // Only ViewGroup cells count as tiles; any other child in a row is skipped.
                if (cells.getChildAt(i) instanceof ViewGroup) {
                    tiles.add(cells.getChildAt(i));
                }
            }
        }
        return tiles;
    }

    private static List<String> names(MultiColumnListView list) {
        List<String> names = new ArrayList<String>();
        for (View tile : tiles(list)) {
            names.add(((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    private static View tile(MultiColumnListView list, String name) {
        // indexOf gives -1 for an absent title, and get then throws, so an absent tile ends the
        // test at once.
        return tiles(list).get(names(list).indexOf(name));
    }

    @Test
    public void showsTheDateTheWeatherAndTheSeededColumns() throws Exception {
        final MultiColumnListView list = openDiscovery();
        // Both sides use the default locale and the same pattern, so the header must show today's
        // date.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd E").format(new Date()), ((TextView) list.findViewById(R.id.tv_date)).getText().toString());
        waitFor(() -> ((TextView) list.findViewById(R.id.tv_pm25)).getText().length() > 0);
        assertEquals("PM2.5 68", ((TextView) list.findViewById(R.id.tv_pm25)).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.tv_city)).getText().toString().startsWith("济南"));
        assertTrue(((TextView) list.findViewById(R.id.tv_hint)).getText().toString().startsWith("温馨提示:"));
        // The weather background arrives asynchronously; it counts as loaded once it is a
        // BitmapDrawable.
        waitFor(() -> list.findViewById(R.id.layout_weather).getBackground() instanceof BitmapDrawable);
        // The last tile's empty title marks the add tile.
        assertEquals(java.util.Arrays.asList("吃喝玩乐", "人生百态", "科技助手", ""), names(list));
        assertEquals(View.GONE, tile(list, "吃喝玩乐").findViewById(R.id.btn_delete).getVisibility());
    }

    @Test
    public void aColumnOpensItsListWhichRefreshesLoadsMoreAndOpensArticles() throws Exception {
        tile(openDiscovery(), "吃喝玩乐").performClick();
        Intent intent = nextStarted();
        assertEquals("98", intent.getStringExtra("cat_id"));
        final DiscoveryListActivity screen = open(intent);
        assertEquals("吃喝玩乐", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        final ListView list = (ListView) screen.findViewById(R.id.lv_news);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        // getCount includes the refresh header and the load-more footer, so 10 here are article
        // rows.
        assertEquals(10, list.getCount() - 2);
        loadMore(list);
        // One load-more adds 2 rows here, 12 in all, and the footer returns to its idle text.
        waitFor(() -> list.getCount() - 2 == 12 && footer(list).equals("加载更多"));
        pull(list);
        // A refresh replaces the rows with the first page of 10 again.
        waitFor(() -> list.getCount() - 2 == 10 && !headerShown(list));
        // Position 1 is the first article, after the header at 0.
        String first = ((com.pelvidor.bean.DetailRecord) list.getItemAtPosition(1)).getId();
        tapRow(list, 1);
        Intent article = nextStarted();
        assertEquals(NewsContent.class.getName(), article.getComponent().getClassName());
        assertEquals(first, article.getStringExtra("news_id"));
    }

    @Test
    public void theCornerButtonDropsASelectedColumn() throws Exception {
        // Seeding and then selecting column 96 before opening puts its tile on the screen.
        com.pelvidor.api.ColumnManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).initColumns();
        DatabaseManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).updateColumnSelected("96", 1);
        MultiColumnListView list = openDiscovery();
        assertTrue(names(list).contains("生活消费"));
        tile(list, "生活消费").findViewById(R.id.btn_delete).performClick();
        assertFalse(names(list).contains("生活消费"));
        // After the drop four columns remain in the database, as before the selection.
        assertEquals(4, DatabaseManager.getInstance(home).getColumns().size());
    }

    @Test
    public void theAddTileSwitchesColumnsAndLeavingReloadsTheList() throws Exception {
        MultiColumnListView list = openDiscovery();
        tile(list, "").performClick();
        Intent intent = nextStarted();
        AddColumnActivity screen = open(intent);
        ListView columns = (ListView) screen.findViewById(R.id.lv_column);
        AddColumnAdapter adapter = (AddColumnAdapter) columns.getAdapter();
        // The add screen lists 8 columns; row 0 is a default one, disabled and marked.
        assertEquals(8, adapter.getCount());
        assertFalse(adapter.isEnabled(0));
        assertEquals(View.VISIBLE, adapter.getView(0, null, columns).findViewById(R.id.tv_default).getVisibility());
        assertEquals("生活消费", ((Column) adapter.getItem(3)).getName());
        // Row 3 is tapped once and row 4 twice; only row 3 is left checked.
        tapRow(columns, 3);
        tapRow(columns, 4);
        tapRow(columns, 4);
        assertTrue(((Column) adapter.getItem(3)).is_selected());
        assertEquals(View.VISIBLE, adapter.getView(3, null, columns).findViewById(R.id.imgBtn_choose).getVisibility());

        screen.findViewById(R.id.tv_finish).performClick();
        // Finishing sets result code 10; receiveResult hands that result to home as the system
        // would, and the tiles reload with the new column.
        assertEquals(10, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(intent, 10, null);
        assertEquals(java.util.Arrays.asList("吃喝玩乐", "人生百态", "科技助手", "生活消费", ""), names(list));
        tile(list, "生活消费").findViewById(R.id.btn_delete).performClick();
        assertFalse(names(list).contains("生活消费"));
        assertEquals(4, DatabaseManager.getInstance(home).getColumns().size());

        // Reopening with the same intent and leaving by back also reports 10.
        AddColumnActivity again = open(intent);
        again.findViewById(R.id.back).performClick();
        assertEquals(10, shadowOf(again).getResultCode());
    }

    @Test
    public void aColumnsListGetsOverFailedLoadsAndKeepsItsPaging() throws Exception {
        tile(openDiscovery(), "吃喝玩乐").performClick();
        // The outage begins before the list screen opens, so its first load fails, and the
        // progress bar must still hide.
        NewsService.setOutage(true);
        final DiscoveryListActivity screen = open(nextStarted());
        final ListView list = (ListView) screen.findViewById(R.id.lv_news);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        NewsService.setOutage(false);
        pull(list);
        // After recovery a pull fills the first page of 10.
        waitFor(() -> list.getCount() - 2 == 10 && !headerShown(list));
        // Then the shared failure-and-paging checks run, with 12 rows over two pages.
        pagesOnThroughFailures(list, () -> list.getCount() - 2, 12);
    }
}
