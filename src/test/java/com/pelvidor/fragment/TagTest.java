/*
 * Covers the tag tab: a pager with one list page per checked tag, a strip of tabs naming them, and
 * a chooser popup. The chooser's checkboxes store tags in the database, and dismissing it rebuilds
 * the tabs and pages. openTags taps the tag entry and idles the main looper so the TagFragment is
 * in the container. Tests read its tagNames, pagerAdapter and child fragments' fields directly and
 * use the base class's list helpers to refresh, page and tap.
 */
package com.pelvidor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.bean.TagItem;
import com.pelvidor.database.DatabaseManager;
import com.pelvidor.ui.HomeActivity;
import com.pelvidor.view.SingleLayoutListView;
import com.pelvidor.view.TagChooserPopup;

import java.util.Arrays;

import newsservice.NewsService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TagTest extends AppTestBase {

    private TagFragment openTags() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.layout_tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TagFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String tabText(TagFragment tags, int i) {
        // The strip's first child holds the tab views, so child i is the i-th tab.
        return ((TextView) ((ViewGroup) tags.tabStrip.getChildAt(0)).getChildAt(i)).getText().toString();
    }

    @Test
    public void eachCheckedTagGetsATabListingItsNews() throws Exception {
        TagFragment tags = openTags();
        // The five checked tags appear in their stored order, and the last of them titles the
        // fifth tab.
        assertEquals(Arrays.asList("山东", "楼市", "济南", "投资", "互联网金融"), Arrays.asList(tags.tagNames));
        assertEquals("互联网金融", tabText(tags, 4));
        final TagListFragment first = (TagListFragment) tags.pagerAdapter.getItem(0);
        waitFor(() -> first.adapter != null);
        assertEquals(View.GONE, first.progressBar.getVisibility());
        // A tag list starts with ten items, loading more brings fourteen, and a pull returns it to
        // ten.
        assertEquals(10, first.items.size());
        loadMore(first.listView);
        waitFor(() -> first.items.size() == 14 && footer(first.listView).equals("加载更多"));
        pull(first.listView);
        waitFor(() -> first.items.size() == 10 && !headerShown(first.listView));
        // Row 1 opens the first item, so one position comes before the items.
        tapRow(first.listView, 1);
        assertEquals(((DetailRecord) first.items.get(0)).getId(), nextStarted().getStringExtra("news_id"));
    }

    @Test
    public void theChooserPagesTheTagsStoresChecksAndRebuildsTheTabs() throws Exception {
        TagFragment tags = openTags();
        tags.getView().findViewById(R.id.add).performClick();
        TagChooserPopup chooser = (TagChooserPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        // The chooser spreads the tags over three pages of 15, 15 and 12. Item 4 on the first page
        // is checked and item 5 is not.
        assertEquals(15, chooser.firstAdapter.getCount());
        assertEquals(15, chooser.secondAdapter.getCount());
        assertEquals(12, chooser.thirdAdapter.getCount());
        assertTrue(((TagItem) chooser.firstAdapter.getItem(4)).isChecked());
        assertFalse(((TagItem) chooser.firstAdapter.getItem(5)).isChecked());

        View content = chooser.getContentView();
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) content.findViewById(R.id.vp);
        tap(content.findViewById(R.id.forward));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        // The back control shows only off the first page, and the second dot takes the focused
        // drawable.
        assertEquals(View.VISIBLE, content.findViewById(R.id.back).getVisibility());
        assertEquals(R.drawable.dot_focused, shadowOf(content.findViewById(R.id.v_dot1).getBackground()).getCreatedFromResId());
        tap(content.findViewById(R.id.back));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.GONE, content.findViewById(R.id.back).getVisibility());

        ViewGroup firstPage = (ViewGroup) chooser.firstAdapter.getView(0, null, null);
        CheckBox shandong = (CheckBox) firstPage.findViewById(R.id.chk_tag);
        shandong.performClick();
        // Binding the same row again reads the check back from the item, so the unchecked state
        // must have been stored, not only drawn.
        chooser.firstAdapter.getView(0, firstPage, null);
        assertFalse(shandong.isChecked());
        CheckBox licai = (CheckBox) chooser.firstAdapter.getView(5, null, null).findViewById(R.id.chk_tag);
        licai.performClick();
        // One tag was unchecked and one checked, so the stored count stays at five.
        assertEquals(5, DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getCheckedTags().size());

        chooser.dismiss();
        // Dismissal rebuilds tagNames and the tabs: the unchecked first tag drops out and the
        // newly checked one is appended.
        assertEquals(Arrays.asList("楼市", "济南", "投资", "互联网金融", "理财产品"), Arrays.asList(tags.tagNames));
        assertEquals("楼市", tabText(tags, 0));
        assertEquals("理财产品", tabText(tags, 4));
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and item
        // id. This lookup finds the fragment attached for page 0, which must carry the new first
        // tag rather than the one shown before.
        android.support.v4.app.Fragment shown = tags.getChildFragmentManager().findFragmentByTag("android:switcher:" + tags.viewPager.getId() + ":" + tags.pagerAdapter.getItemId(0));
        assertEquals("楼市", shown.getArguments().getString("tag_name"));
    }

    @Test
    public void aTagPageGetsOverFailedLoadsAndKeepsItsPaging() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        // The outage starts before the tag tab opens, so the first loads of both visible pages
        // fail. Their adapters are still set and the progress bar still hides.
        NewsService.setOutage(true);
        home.findViewById(R.id.layout_tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TagFragment tags = (TagFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        final TagListFragment first = (TagListFragment) tags.pagerAdapter.getItem(0);
        final TagListFragment second = (TagListFragment) tags.pagerAdapter.getItem(1);
        waitFor(() -> first.adapter != null && second.adapter != null);
        assertEquals(View.GONE, first.progressBar.getVisibility());
        final SingleLayoutListView list = first.listView;
        NewsService.setOutage(false);
        pull(list);
        waitFor(() -> first.items.size() == 10 && !headerShown(list));
        // After one successful pull of ten, the base helper pages on through failures toward the
        // total of fourteen.
        pagesOnThroughFailures(list, () -> first.items.size(), 14);
    }
}
