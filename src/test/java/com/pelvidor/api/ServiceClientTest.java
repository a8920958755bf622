/*
 * Drives the app's api classes against the running news service and checks session handling,
 * failure reporting and list parsing. Answer implements every callback interface at once,
 * recording what arrives and setting done, which the tests poll through waitFor; login wraps
 * UserManager.login that way. Token and key are read back from the application's SessionStore, and
 * outages are switched through NewsService.
 */
package com.pelvidor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvidor.AppTestBase;
import com.pelvidor.api2.SessionStore;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.callback.LoadCallback;
import com.pelvidor.callback.ResultCallback;
import com.pelvidor.callback.SearchCallback;
import com.pelvidor.callback.TextEventListener;
import com.pelvidor.callback.TextItemCallback;
import com.pelvidor.bean.TextRecord;
import com.pelvidor.ui.CustomApplication;

import java.util.List;

import newsservice.NewsService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The client's rules, through the app's own api classes, against the news service stand-in. */
public class ServiceClientTest extends AppTestBase {

    /** Collects what any of the app's callbacks delivers. */
    static class Answer implements TextEventListener, ResultCallback, LoadCallback, SearchCallback {
        String text;
        String error;
        List items;
        /**
         * Every callback sets done, so waitFor ends on success and failure alike; the test then
         * checks which field was filled.
         */
        boolean done;

        public void onResult(String t) { text = t; done = true; }
        public void onError(String t) { error = t; done = true; }
        public void onSuccess(List list) { items = list; done = true; }
        public void onSuccess(List list, String content) { items = list; text = content; done = true; }
        public void onFailure(String t) { error = t; done = true; }
    }

    private Answer login(String name, String password) throws Exception {
        final Answer answer = new Answer();
        UserManager.getInstance(RuntimeEnvironment.getApplication()).login(name, password, answer);
        waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void aSignedRequestFetchesAFreshTokenFirst() throws Exception {
        SessionStore session = CustomApplication.getInstance().getOauthStore();
        assertNull(session.getOauthKey());
        // A signed login has to obtain a token and key first, so both are present once it answers.
        assertEquals("1", login("zhangsan", "123456").text);
        assertNotNull(session.getToken());
        assertNotNull(session.getOauthKey());
    }

    @Test
    public void aTokenIsReusedWithinItsLifetimeAndRenewedAfter() throws Exception {
        SessionStore session = CustomApplication.getInstance().getOauthStore();
        login("zhangsan", "123456");
        String key = session.getOauthKey();
        // A second login straight after keeps the same key, since the token is still within its
        // lifetime.
        assertEquals("2", login("lisi", "lisi2015").text);
        assertEquals(key, session.getOauthKey());

        // Backdating the stored timestamp by 8000 seconds puts the token past its lifetime, so the
        // next signed call renews the key.
        session.setTimestamp(Long.toString(System.currentTimeMillis() / 1000 - 8000));
        assertEquals("2", login("lisi", "lisi2015").text);
        assertNotEquals(key, session.getOauthKey());
    }

    @Test
    public void refusalsReachTheCallersFailureBranch() throws Exception {
        assertEquals("密码错误", login("zhangsan", "wrong").error);
        // A token the service did not issue gets the signed request refused; the refusal arrives
        // through the failure branch and no result text is set.
        CustomApplication.getInstance().getOauthStore().setToken("forged");
        Answer refused = login("zhangsan", "123456");
        assertNull(refused.text);
        assertEquals("签名验证失败", refused.error);
    }

    @Test
    public void aFailedTokenRequestReachesTheCallersFailureBranch() throws Exception {
        NewsService.setOutage(true);
        // With the service down even the token request fails, and its message still reaches the
        // login callback.
        assertEquals("service unavailable", login("zhangsan", "123456").error);
        final Answer info = new Answer();
        // getUserInfo takes its own callback type, so this anonymous callback copies the outcome
        // into an Answer.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo("1", new TextItemCallback() {
            public void onSuccess(TextRecord record) { info.done = true; }
            public void onFailure(String error) { info.error = error; info.done = true; }
        });
        waitFor(() -> info.done);
        assertNotNull(info.error);
    }

    @Test
    public void listHandlersDeliverTheRecordsOrTheMessage() throws Exception {
        final Answer list = new Answer();
        // Both requests are sent before waiting, so they run together; fetchNewsList is static
        // while fetchComments goes through the instance.
        NewsApi.fetchNewsList("98", "1", list);
        final Answer refused = new Answer();
        NewsApi.getInstance(RuntimeEnvironment.getApplication()).fetchComments("9999", "1", refused);
        waitFor(() -> list.done && refused.done);
        assertNull(list.error);
        assertEquals(10, list.items.size());
        DetailRecord first = (DetailRecord) list.items.get(0);
        assertNotNull(first.getId());
        assertNotNull(first.getTitle());
        // Image URLs come back as absolute addresses under the service's host.
        assertTrue(first.getImageUrl().startsWith("http://api.newsportal.example/"));
        assertEquals("文章不存在", refused.error);
    }

    @Test
    public void aCommentPageBeyondTheEndOrUnreadableIsEmpty() throws Exception {
        final Answer last = new Answer();
        final Answer beyond = new Answer();
        NewsApi api = NewsApi.getInstance(RuntimeEnvironment.getApplication());
        api.fetchComments("1", "2", last);
        api.fetchComments("1", "3", beyond);
        waitFor(() -> last.done && beyond.done);
        // Page 2 of this article's comments holds the last 3, and page 3 is past the end, which
        // yields an empty list rather than an error.
        assertEquals(3, last.items.size());
        assertEquals(0, beyond.items.size());

        Answer unreadable = new Answer();
        // Called on the handler directly, with no request: a reply without a list still delivers
        // an empty list through onSuccess.
        new CommentListHandler(api, unreadable).onSuccess(200, null, "{\"code\":\"10000\",\"info\":\"no list\"}");
        assertEquals(0, unreadable.items.size());
    }

    @Test
    public void theFavoritesPageCarriesTheTotal() throws Exception {
        final Answer favorites = new Answer();
        NewsApi.getInstance(RuntimeEnvironment.getApplication()).fetchFavorites("1", "1", favorites);
        waitFor(() -> favorites.done);
        assertEquals(3, favorites.items.size());
        // The text carries the total count alongside the page's items.
        assertEquals("3", favorites.text);
    }
}
