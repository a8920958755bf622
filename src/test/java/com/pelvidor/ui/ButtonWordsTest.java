/*
 * Checks the words laid over icon buttons across the app by searching the drawn view tree rather
 * than the buttons themselves. wordOn returns the text or hint of the first shown, sized TextView
 * lying wholly within the control's window rectangle. tapWordOn sends a down and an up at the
 * control's centre to the root view, so whatever lies on top there must pass the tap on to the
 * button. Each test then checks the screen, popup or login state the tap should lead to.
 */
package com.pelvidor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Placeholder buttons show a word laid over them; a tap on the word still reaches the button.
 */
public class ButtonWordsTest extends AppTestBase {

    /**
     * Gives the view's rectangle in window coordinates; a view with no size gives an empty
     * rectangle at its location.
     */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The text a user reads over the control: a shown TextView of some size within its bounds. */
    private static String wordOn(View control) {
        return wordIn(control.getRootView(), bounds(control));
    }

    private static String wordIn(View view, Rect area) {
        // Searches depth-first in child order, so the first match wins. A hidden or zero-sized
        // view, one reaching outside the area, or one with neither text nor hint is passed over,
        // and if it is a group its children are searched.
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && area.contains(bounds(view)) && shown((TextView) view) != null) {
            return shown((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String word = wordIn(((ViewGroup) view).getChildAt(i), area);
                if (word != null) {
                    return word;
                }
            }
        }
        return null;
    }

    /** What the TextView shows: its text, or its hint while it has none. */
    private static String shown(TextView view) {
        // Empty text falls back to the hint, and a null hint gives null, which wordIn treats as no
        // word.
        CharSequence word = view.getText().length() > 0 ? view.getText() : view.getHint();
        return word == null ? null : word.toString();
    }

    /** A finger's tap on the control's middle, where its word's view lies over it, given to its window. */
    private static void tapWordOn(View control) throws Exception {
        enterTouchMode(control);
        Rect at = bounds(control);
        View window = control.getRootView();
        long t = SystemClock.uptimeMillis();
        // Sending the events to the root, not to the control, lets the view tree route the touch
        // to whatever sits on top at the centre, as a finger would. Both events share the down
        // time, and the up comes 50 ms later.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Drains the looper so the click that follows the up event has run before the caller looks
        // for its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeHeaderWordsOpenSearchAndSettings() throws Exception {
        Activity home = launch();
        assertEquals("搜索", wordOn(home.findViewById(R.id.imgBtn_search)));
        assertEquals("设置", wordOn(home.findViewById(R.id.imgBtn_setup)));
        tapWordOn(home.findViewById(R.id.imgBtn_search));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapWordOn(home.findViewById(R.id.imgBtn_setup));
        assertEquals(SetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void everyBackWordClosesItsScreen() throws Exception {
        for (Class<?> type : new Class<?>[]{AddColumnActivity.class, CommentActivity.class, DiscoveryListActivity.class,
                NewsContent.class, SearchActivity.class, SetActivity.class}) {
            // Both extras go to every screen so that any screen needing a news or category id can
            // open.
            Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra("news_id", "1").putExtra("cat_id", "98"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type.getSimpleName(), "返回", wordOn(screen.findViewById(R.id.back)));
            tapWordOn(screen.findViewById(R.id.back));
            // isFinishing shows that the back tap called finish.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void theShareWordSharesAndLeavesWithItsButton() throws Exception {
        NewsContent page = NewsContentTest.openArticle("1");
        assertEquals("分享", wordOn(page.shareButton));
        tapWordOn(page.shareButton);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.dismiss();

        // The share area is measured while the button still shows, because its bounds collapse
        // once it is gone.
        Rect shareArea = bounds(page.shareButton);
        // A touch on the comment field hides the share button, after which no word may remain
        // where it was.
        page.onTouch(page.findViewById(R.id.et_comment), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.shareButton.getVisibility());
        assertNull(wordIn(page.findViewById(R.id.layout_bottom), shareArea));
    }

    @Test
    public void theTagWordsOpenTheChooserAndTurnItsPagesWhileTheirButtonsShow() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.layout_tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("添加", wordOn(home.findViewById(R.id.add)));
        tapWordOn(home.findViewById(R.id.add));
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        View content = chooser.getContentView();
        ViewPager pages = (ViewPager) content.findViewById(R.id.vp);
        // Measured while back is hidden: until back shows, no word may be found in its area.
        Rect backArea = bounds(content.findViewById(R.id.back));
        assertEquals(View.GONE, content.findViewById(R.id.back).getVisibility());
        assertNull(wordIn(content, backArea));
        assertEquals("向前", wordOn(content.findViewById(R.id.forward)));
        tapWordOn(content.findViewById(R.id.forward));
        assertEquals(1, pages.getCurrentItem());
        assertEquals("返回", wordOn(content.findViewById(R.id.back)));
        tapWordOn(content.findViewById(R.id.back));
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void theSignInWordsOfBothDialogsSignIn() throws Exception {
        Activity home = launch();
        // With nobody logged in, the My entry opens a sign-in dialog rather than the tab.
        home.findViewById(R.id.layout_my).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ", wordOn(login.findViewById(R.id.iv_qq)));
        assertEquals("微博", wordOn(login.findViewById(R.id.iv_weibo)));
        login.findViewById(R.id.tv_register).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ", wordOn(register.findViewById(R.id.iv_qq)));
        assertEquals("微博", wordOn(register.findViewById(R.id.iv_weibo)));
        // The Sina account is set on the share library before the tap, and signing in through it
        // stores user id 2.
        UMServiceFactory.setAccount(SHARE_MEDIA.SINA, "5520913377", "wb-token");
        tapWordOn(register.findViewById(R.id.iv_weibo));
        waitFor(() -> CustomApplication.getInstance().getUserInfoStore().getUid() != null);
        assertEquals("2", CustomApplication.getInstance().getUserInfoStore().getUid());
    }

    @Test
    public void theAddTileShowsItsWordAndTheOthersTheirNames() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.layout_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> words = new ArrayList<String>();
        titles(home.findViewById(R.id.mlv_discovery), words);
        assertEquals("吃喝玩乐", words.get(0));
        // The add tile must come last, after the named tiles, and appear only once.
        assertEquals("添加", words.get(words.size() - 1));
        assertEquals(1, Collections.frequency(words, "添加"));
    }

    private static void titles(View view, List<String> words) {
        // Collects every tv_title in tree order, casting each to TextView, so the first word
        // belongs to the first tile.
        if (view.getId() == R.id.tv_title) {
            words.add(shown((TextView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
