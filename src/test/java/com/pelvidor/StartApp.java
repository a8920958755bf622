/*
 * Launches the app as a device would and prints the home screen: the header, the bottom tabs with
 * the disabled one bracketed, the news tab strip with the current page bracketed, the banner title
 * with its picture count, and each list row. Nothing is asserted; waitFor only holds the printing
 * until the first page's list and banner have adapters.
 */
package com.pelvidor;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvidor.bean.DetailRecord;

import org.junit.Test;

/**
 * The README's start command: plays the device's part, nothing more. The launcher opens the app,
 * the splash hands over, and what the home screen shows is printed.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        final Activity home = launch();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        // The first pager page's fragment view holds both the list and the banner read below.
        View recommend = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        final ListView list = (ListView) recommend.findViewById(R.id.listView);
        final ViewPager banner = (ViewPager) recommend.findViewById(R.id.vp);
        waitFor(() -> list.getAdapter() != null && banner.getAdapter() != null);

        System.out.println("== " + home.getClass().getSimpleName());
        TextView title = (TextView) home.findViewById(R.id.tv_title);
        System.out.println("header: logo " + (home.findViewById(R.id.iv_logo).isShown() ? "shown" : "hidden")
                + ", title " + (title.isShown() ? "\"" + title.getText() + "\"" : "hidden") + ", search and settings buttons");
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int id : new int[]{R.id.tv_news, R.id.tv_discovery, R.id.tv_tag, R.id.tv_my}) {
            TextView tab = (TextView) home.findViewById(id);
            // A disabled tab is printed inside brackets and an enabled one bare, so the output
            // shows which tab is current.
            tabs.append(tab.isEnabled() ? "  " : "  [").append(tab.getText()).append(tab.isEnabled() ? "" : "]");
        }
        System.out.println(tabs);
        // The title strip is taken to be the first child of the tabs view, and each of its
        // children a TextView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        StringBuilder titles = new StringBuilder("news tab strip:");
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.append(i == pager.getCurrentItem() ? "  [" : "  ").append(((TextView) strip.getChildAt(i)).getText()).append(i == pager.getCurrentItem() ? "]" : "");
        }
        System.out.println(titles);
        System.out.println("banner: \"" + ((TextView) recommend.findViewById(R.id.tv_title)).getText() + "\" (" + banner.getAdapter().getCount() + " pictures)");
        // Positions 0 and 1 are skipped, and rows that are not DetailRecord, such as the footer,
        // print nothing.
        for (int i = 2; i < list.getAdapter().getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof DetailRecord) {
                DetailRecord row = (DetailRecord) item;
                System.out.println("  " + row.getTitle() + "   " + row.getDate() + "   " + row.getViews());
            }
        }
    }
}
