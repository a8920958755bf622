/*
 * Drives the home screen through its tab bar and back key. At start the news tab is selected, and
 * the header shows the logo instead of a title. Choosing another tab swaps the logo for that tab's
 * title. A back press only closes the activity when a second press follows soon after the first.
 */
package com.pelvidor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;

import org.junit.Test;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void startsOnTheNewsTabAndTwoBackPressesClose() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_title).getVisibility());
        // The selected tab is marked by its icon being disabled, while the other tabs stay
        // enabled.
        assertFalse(home.findViewById(R.id.iv_news).isEnabled());
        assertTrue(home.findViewById(R.id.iv_discovery).isEnabled());

        // The first press only shows the toast "press again to exit" and leaves the activity
        // running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aSecondBackPressAfterTwoSecondsOnlyWarnsAgain() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Sleeping 2.1 s of real time puts the second press past the two-second window, so it only
        // warns again instead of finishing.
        Thread.sleep(2100);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theHeaderFollowsTheTabAndOpensSettings() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.layout_tag).performClick();
        assertEquals("订阅标签", ((android.widget.TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.iv_logo).getVisibility());
        assertFalse(home.findViewById(R.id.iv_tag).isEnabled());
        assertTrue(home.findViewById(R.id.iv_news).isEnabled());
        home.findViewById(R.id.layout_news).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_logo).getVisibility());
        home.findViewById(R.id.imgBtn_setup).performClick();
        // Only the started intent's target class is checked; the settings screen is not created
        // here.
        assertEquals(SetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
