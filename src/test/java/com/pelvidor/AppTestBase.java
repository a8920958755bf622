/*
 * Shared base for app tests under Robolectric. Before each test it starts the news service, clears
 * its outage flag, and resets the app's singletons and the image loader by reflection. The static
 * helpers then drive the app as a user and device would: launching the launcher activity, opening
 * recorded intents, tapping rows and views, and pulling and paging lists. waitFor pumps the main
 * looper so that asynchronous answers arrive. The list helpers expect the refresh header at
 * position 0 and the load-more footer at the last position, as SingleLayoutListView lays them out.
 */
package com.pelvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.api.CategoryManager;
import com.pelvidor.api.ColumnManager;
import com.pelvidor.api.NewsApi;
import com.pelvidor.api.NewsManager;
import com.pelvidor.api.UserManager;
import com.pelvidor.database.DatabaseManager;
import com.pelvidor.ui.CustomApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import newsservice.NewsService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the news service stand-in of stubs/. The app's
 * singletons outlive a test in Robolectric's sandbox, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshApp() throws Exception {
        NewsService.ensureStarted();
        NewsService.setOutage(false);
        // Each listed class has a static field named instance; nulling it drops whatever object an
        // earlier test left there.
        for (Class<?> type : new Class<?>[]{NewsApi.class, CategoryManager.class, ColumnManager.class, NewsManager.class, UserManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The static map named instances is emptied, discarding the managers DatabaseManager kept
        // from earlier tests.
        Field databases = DatabaseManager.class.getDeclaredField("instances");
        databases.setAccessible(true);
        ((Map<?, ?>) databases.get(null)).clear();
        // Destroyed and then initialised again against this test's application, so no loader
        // configuration carries over.
        ImageLoader.getInstance().destroy();
        CustomApplication.initImageLoader(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, where the app's answers arrive, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock limit of fifteen seconds; the looper is idled before each check, so a
        // condition already met returns without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends both the loop and the test.
                fail("timed out waiting");
            }
            // The short sleep gives work on other threads time to post its result to the main
            // looper before the next idle.
            Thread.sleep(10);
        }
    }

    /** Opens the manifest's launcher activity as the launcher does and lets the splash hand over. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity answering MAIN with LAUNCHER in this package is taken; get(0) throws
        // if the manifest declares none.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.activityInfo.name), intent).setup();
        // Two seconds of looper time run the splash's delayed hand-over; Robolectric only records
        // the activity it starts, so nextStarted fetches that intent and open builds it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return open(nextStarted());
    }

    /** Builds and shows the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The intent must name an explicit component; setup takes the activity through create,
        // start and resume.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextStarted() {
        // Each call removes the intent from Robolectric's queue of started activities, so two
        // calls return two different intents, or null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void logIn(String uid) {
        CustomApplication.getInstance().getUserInfoStore().setUid(uid);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row at a list position, header rows counted. */
    public static void tapRow(ListView list, int position) {
        // The row view is passed as null, so only the position and id are meaningful to the list's
        // item click listener.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /** Taps the view with a finger: its window enters touch mode, as on a device, then it is clicked. */
    public static void tap(View view) throws Exception {
        enterTouchMode(view);
        view.performClick();
    }

    /** The view's window enters touch mode, as a finger's touch makes it on a device. */
    public static void enterTouchMode(View view) throws Exception {
        // The root view's parent is the window's view root; ensureTouchMode is not public, so it
        // is found by its name and boolean parameter and called by reflection.
        Object root = view.getRootView().getParent();
        Method ensureTouchMode = root.getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
        ensureTouchMode.setAccessible(true);
        ensureTouchMode.invoke(root, true);
    }

    /** Pulls the list down far enough to refresh it. */
    public static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        // From y 10 to y 200 is 190 px, which passes a 60 dp threshold at any density from 1 to 3
        // (60 to 180 px); the UP at the same y then releases the armed pull.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 200, 0));
    }

    /** Taps the load-more footer, the last position. */
    public static void loadMore(ListView list) {
        // The list's adapter wraps header and footer, and for the last position it returns the
        // footer view itself, so performClick reaches the footer's click listener.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    }

    /** The load-more footer's text: "加载更多" when no load runs. */
    public static String footer(ListView list) {
        return ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString();
    }

    /**
     * From the first page shown: a load-more and then a refresh fail while the service is down and
     * end their indicators. The next load-more asks again for the page that failed, and the one
     * after the failed refresh for the page past those shown, the last, so twoPages items stay.
     */
    public static void pagesOnThroughFailures(final ListView list, final Callable<Integer> count, final int twoPages) throws Exception {
        NewsService.setOutage(true);
        loadMore(list);
        // The footer returning to its idle text marks the failed load as over.
        waitFor(() -> footer(list).equals("加载更多"));
        NewsService.setOutage(false);
        loadMore(list);
        // Times out unless the load after recovery reaches twoPages rows and the footer is idle
        // again.
        waitFor(() -> count.call() == twoPages && footer(list).equals("加载更多"));

        NewsService.setOutage(true);
        pull(list);
        // The header hiding marks the failed refresh as over.
        waitFor(() -> !headerShown(list));
        NewsService.setOutage(false);
        loadMore(list);
        waitFor(() -> footer(list).equals("加载更多"));
        assertEquals(twoPages, (int) count.call());
    }

    /** Whether the refresh header, position 0, shows its text. */
    public static boolean headerShown(ListView list) {
        // The first child of the header layout is the text that collapses; the header itself
        // always stays, so its own visibility would tell nothing.
        return ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).getVisibility() == View.VISIBLE;
    }
}
