// A stand-in for the app's news service (api.newsportal.example and api.service.example), used by
// the tests and the start command. It serves the app's endpoints, article pages and generated PNG
// images from the data in seed.json, over HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443.
// Registrations, comments, favorites and views live in memory while the JVM runs.
package newsservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class NewsService {

    static final String SITE = "http://api.newsportal.example";
    static final String STARTED = "newsservice.started";
    static final String OUTAGE = "newsservice.outage";
    static final String KEYSTORE = "target/newsservice.p12";
    static final String PASS = "newsservice";
    static final String APP_SECRET = "APP_SECRET";
    static final int PAGE_SIZE = 10;

    // Refusal codes; "10000" is success and "10005" is what the app expects for an unlinked account.
    static final String EMPTY = "10001", BAD_SIGN = "10002", NO_USER = "10003", BAD_PASSWORD = "10004",
            UNLINKED = "10005", NAME_TAKEN = "10006", NO_ARTICLE = "10007", BAD_OAUTH = "10008",
            LINKED = "10009", PLAIN_PASSWORD = "10010";

    static class User { String id, name, password, email, nickname, avatar; }

    static class Article {
        String id, title, catid, copyfrom, description;
        List<String> tags, body;
        long time;
        int views;
        boolean recommended;
    }

    static class Comment { String userid, msg; long time; }

    static final Map<String, User> users = new LinkedHashMap<String, User>();
    static final Map<String, String> links = new HashMap<String, String>(); // type|account -> userid
    static final Map<String, String> linkTokens = new HashMap<String, String>(); // type|account -> token
    static final List<Article> articles = new ArrayList<Article>(); // newest first
    static final Map<String, Article> articleById = new HashMap<String, Article>();
    static final Map<String, List<Comment>> comments = new HashMap<String, List<Comment>>(); // newest first
    static final Map<String, List<String>> favorites = new HashMap<String, List<String>>(); // newest first
    static final Map<String, String> sessions = new HashMap<String, String>(); // key -> token
    static final SecureRandom random = new SecureRandom();
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    static JSONArray banners;
    static JSONObject weather;
    static String defaultAvatar;
    static int lastUserId;

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("news service stand-in listening on 127.0.0.1:80 (HTTP) and 127.0.0.1:443 (HTTPS)");
        new CountDownLatch(1).await();
    }

    /** Starts the HTTP and HTTPS servers once per JVM (the guard is a system property, since
     *  Robolectric loads this class once per sandbox) and makes the JVM trust their certificate. */
    public static synchronized void ensureStarted() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            File store = makeKeyStore();
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            load();
            final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            final HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(serverContext(store)));
            for (HttpServer s : new HttpServer[] {http, https}) {
                s.createContext("/", NewsService::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "newsservice");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // Started from a daemon thread, so the dispatcher threads are daemons and never hold the JVM.
            Thread starter = new Thread(new Runnable() {
                public void run() {
                    http.start();
                    https.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(STARTED, "true");
        } catch (Exception e) {
            throw new IllegalStateException("news service stand-in could not start: " + e, e);
        }
    }

    /** While down, every request is answered 503, as when the service cannot be reached; a system
     *  property, so it holds in every sandbox's copy of this class. */
    public static void setOutage(boolean down) {
        if (down) {
            System.setProperty(OUTAGE, "true");
        } else {
            System.clearProperty(OUTAGE);
        }
    }

    static File makeKeyStore() throws Exception {
        File store = new File(KEYSTORE);
        if (store.exists()) {
            return store;
        }
        store.getAbsoluteFile().getParentFile().mkdirs();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "newsservice", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", PASS, "-keypass", PASS,
                "-dname", "CN=api.newsportal.example",
                "-ext", "SAN=dns:api.newsportal.example,dns:api.service.example,dns:localhost")
                .redirectErrorStream(true).start();
        String output = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        return store;
    }

    /** SunJSSE cannot serve while Conscrypt (installed by Robolectric) is provider 1, so it is taken
     *  out while the context and a first engine are made, then put back. */
    static SSLContext serverContext(File store) throws Exception {
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider("Conscrypt");
        }
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(store);
            try {
                ks.load(in, PASS.toCharArray());
            } finally {
                in.close();
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            ctx.createSSLEngine();
            return ctx;
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    // ---------------------------------------------------------------- seed data

    static void load() throws IOException, ParseException {
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        InputStream in = NewsService.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not on the class path");
        }
        JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        defaultAvatar = seed.getString("defaultAvatar");
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            addUser(u.getString("userid"), u.getString("username"), u.getString("password"),
                    u.getString("email"), u.getString("nickname"), u.getString("avatar"));
        }
        for (Object o : seed.getJSONArray("links")) {
            JSONObject l = (JSONObject) o;
            link(l.getString("type"), l.getString("account"), l.getString("userid"), l.getString("token"));
        }
        long base = dateFormat.parse(seed.getString("base")).getTime();
        long step = seed.getLongValue("stepMinutes") * 60000L;
        JSONArray groups = seed.getJSONArray("categories");
        for (int g = 0; g < groups.size(); g++) {
            JSONObject group = groups.getJSONObject(g);
            List<String> body = group.getJSONArray("body").toJavaList(String.class);
            JSONArray rows = group.getJSONArray("rows");
            for (int i = 0; i < rows.size(); i++) {
                String[] f = rows.getString(i).split("\\|", -1);
                Article a = new Article();
                a.id = String.valueOf(articles.size() + 1);
                a.title = f[0];
                a.tags = f[1].isEmpty() ? Collections.<String>emptyList() : Arrays.asList(f[1].split(","));
                a.views = Integer.parseInt(f[2]);
                a.recommended = "r".equals(f[3]);
                a.catid = group.getString("catid");
                a.copyfrom = group.getString("source");
                // All articles of one category share that category's paragraphs, and the
                // description cycles through them: row 5 of a three-paragraph category gets
                // paragraph 2, since 5 mod 3 is 2. Unlike on a real news portal, no article has
                // text of its own.
                a.body = body;
                a.description = body.get(i % body.size());
                // Publication times are made up from the seed's base time: row i of group g lies i
                // steps plus 7g minutes before it. With 30-minute steps, for example, row 2 of
                // group 1 lies 67 minutes before base, whereas a real portal dates each story when
                // it is published.
                a.time = base - i * step - g * 7 * 60000L;
                articles.add(a);
                articleById.put(a.id, a);
            }
        }
        Collections.sort(articles, (x, y) -> Long.compare(y.time, x.time));
        JSONObject seedComments = seed.getJSONObject("comments");
        for (String id : seedComments.keySet()) {
            List<Comment> list = commentsOf(id);
            for (String row : seedComments.getJSONArray(id).toJavaList(String.class)) {
                String[] f = row.split("\\|", 3);
                Comment c = new Comment();
                c.userid = f[0];
                c.time = articleById.get(id).time + Long.parseLong(f[1]) * 60000L;
                c.msg = f[2];
                list.add(c);
            }
            Collections.sort(list, (x, y) -> Long.compare(y.time, x.time));
        }
        JSONObject seedFavorites = seed.getJSONObject("favorites");
        for (String userid : seedFavorites.keySet()) {
            favoritesOf(userid).addAll(seedFavorites.getJSONArray(userid).toJavaList(String.class));
        }
        banners = seed.getJSONArray("banners");
        weather = seed.getJSONObject("weather");
    }

    static User addUser(String id, String name, String password, String email, String nickname, String avatar) {
        User u = new User();
        u.id = id;
        u.name = name;
        u.password = password;
        u.email = email;
        u.nickname = nickname;
        u.avatar = avatar;
        users.put(id, u);
        lastUserId = Math.max(lastUserId, Integer.parseInt(id));
        return u;
    }

    static void link(String type, String account, String userid, String token) {
        links.put(type + "|" + account, userid);
        linkTokens.put(type + "|" + account, token == null ? "" : token);
    }

    static List<Comment> commentsOf(String articleId) {
        List<Comment> list = comments.get(articleId);
        if (list == null) {
            list = new ArrayList<Comment>();
            comments.put(articleId, list);
        }
        return list;
    }

    static List<String> favoritesOf(String userid) {
        List<String> list = favorites.get(userid);
        if (list == null) {
            list = new ArrayList<String>();
            favorites.put(userid, list);
        }
        return list;
    }

    static User userByName(String name) {
        for (User u : users.values()) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            if (System.getProperty(OUTAGE) != null) {
                send(ex, 503, "text/plain; charset=utf-8", "service unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/pic/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/article/") && path.endsWith(".html")) {
                String page;
                synchronized (NewsService.class) {
                    page = articlePage(path.substring(9, path.length() - 5));
                }
                if (page == null) {
                    send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JSONObject answer;
            synchronized (NewsService.class) {
                // A password is taken over HTTPS only.
                answer = p.containsKey("password") && !(ex instanceof HttpsExchange)
                        ? fail(PLAIN_PASSWORD, "密码须经HTTPS发送") : api(path, p);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // One request per connection: with connections kept alive, the app's HTTP library, whose
        // pooled connections several threads share, now and then failed a request with
        // "Connection has been shut down" (ConnectionShutdownException).
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    static JSONObject ok(Object info) {
        JSONObject o = new JSONObject(true);
        o.put("code", "10000");
        o.put("info", info);
        return o;
    }

    static JSONObject fail(String code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("info", message);
        return o;
    }

    static String param(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    static int page(Map<String, String> p) {
        try {
            return Math.max(1, Integer.parseInt(param(p, "page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static <T> List<T> pageOf(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static JSONObject api(String path, Map<String, String> p) throws Exception {
        if (path.startsWith("/User/") || path.startsWith("/Favorite/") || path.startsWith("/Comment/")) {
            String refusal = checkSign(p);
            if (refusal != null) {
                return fail(BAD_SIGN, refusal);
            }
        }
        switch (path) {
            case "/Index/index":
                return ok(listItems(pageOf(select(null, null, null, true), page(p))));
            case "/Index/indexpic": {
                JSONArray out = new JSONArray();
                for (Object o : banners) {
                    JSONObject b = (JSONObject) o;
                    JSONObject item = new JSONObject(true);
                    item.put("id", b.getString("id"));
                    item.put("title", b.getString("title"));
                    item.put("pic", SITE + b.getString("pic"));
                    out.add(item);
                }
                return ok(out);
            }
            case "/Index/lists":
            case "/Index/lists2":
            case "/News/newsLists":
                return ok(listItems(pageOf(select(param(p, "catid"), null, null, false), page(p))));
            case "/News/newsListbySearch":
                return ok(listItems(pageOf(select(null, param(p, "keywords"), null, false), page(p))));
            case "/News/newsListbyBQ":
                return ok(listItems(pageOf(select(null, null, param(p, "keywords"), false), page(p))));
            case "/News/newsDetail":
                return detail(param(p, "id"), param(p, "userid"));
            case "/News/commentList": {
                if (!articleById.containsKey(param(p, "id"))) {
                    return fail(NO_ARTICLE, "文章不存在");
                }
                JSONObject info = new JSONObject(true);
                info.put("list", commentItems(pageOf(commentsOf(param(p, "id")), page(p))));
                return ok(info);
            }
            // Always gives the seed's single reading, loaded once at start, with nothing current
            // behind it as a real weather feed would have.
            case "/Other/weather": {
                JSONObject w = new JSONObject(true);
                w.put("now", weather.getString("now"));
                w.put("dayPictureUrl", SITE + weather.getString("dayPictureUrl"));
                w.put("nightPictureUrl", SITE + weather.getString("nightPictureUrl"));
                JSONObject info = new JSONObject(true);
                info.put("weather", w);
                info.put("pm25", weather.getString("pm25"));
                info.put("info", weather.getString("info"));
                return ok(info);
            }
            case "/Oauth/index":
                return oauth(p);
            case "/User/login": {
                String name = param(p, "username"), password = param(p, "password");
                if (name.isEmpty() || password.isEmpty()) {
                    return fail(EMPTY, "用户名和密码不能为空");
                }
                User u = userByName(name);
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                if (!u.password.equals(password)) {
                    return fail(BAD_PASSWORD, "密码错误");
                }
                return userid(u.id);
            }
            case "/User/loginbyAccount": {
                String type = param(p, "type"), account = param(p, "account");
                if (type.isEmpty() || account.isEmpty()) {
                    return fail(EMPTY, "账号信息不完整");
                }
                String id = links.get(type + "|" + account);
                if (id == null) {
                    return fail(UNLINKED, "该账号尚未绑定，请注册新用户或绑定已有账号");
                }
                return userid(id);
            }
            case "/User/register":
            case "/User/registerbyAccount":
                return register(path.equals("/User/registerbyAccount"), p);
            case "/User/bindAccount": {
                String name = param(p, "username"), password = param(p, "password");
                String type = param(p, "type"), account = param(p, "account");
                if (name.isEmpty() || password.isEmpty()) {
                    return fail(EMPTY, "用户名和密码不能为空");
                }
                if (type.isEmpty() || account.isEmpty()) {
                    return fail(EMPTY, "账号信息不完整");
                }
                User u = userByName(name);
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                if (!u.password.equals(password)) {
                    return fail(BAD_PASSWORD, "密码错误");
                }
                link(type, account, u.id, linkTokens.get(type + "|" + account));
                return userid(u.id);
            }
            case "/User/userInfo": {
                User u = users.get(param(p, "userid"));
                if (u == null) {
                    return fail(NO_USER, "用户不存在");
                }
                JSONObject info = new JSONObject(true);
                info.put("username", u.name);
                info.put("nickname", u.nickname);
                info.put("avatar", SITE + u.avatar);
                return ok(info);
            }
            case "/Favorite/favoriteList": {
                if (!users.containsKey(param(p, "userid"))) {
                    return fail(NO_USER, "用户不存在");
                }
                List<String> ids = favoritesOf(param(p, "userid"));
                JSONArray list = new JSONArray();
                for (String id : pageOf(ids, page(p))) {
                    Article a = articleById.get(id);
                    JSONObject item = new JSONObject(true);
                    item.put("id", a.id);
                    item.put("title", a.title);
                    item.put("date", dateFormat.format(new Date(a.time)));
                    item.put("views", String.valueOf(a.views));
                    list.add(item);
                }
                JSONObject info = new JSONObject(true);
                info.put("list", list);
                info.put("total", String.valueOf(ids.size()));
                return ok(info);
            }
            case "/Favorite/addFavorite": {
                String userid = param(p, "userid"), id = param(p, "id");
                if (!users.containsKey(userid)) {
                    return fail(NO_USER, "用户不存在");
                }
                if (!articleById.containsKey(id)) {
                    return fail(NO_ARTICLE, "文章不存在");
                }
                List<String> list = favoritesOf(userid);
                if (list.contains(id)) {
                    return ok("已经收藏过了");
                }
                list.add(0, id);
                return ok("收藏成功");
            }
            case "/Favorite/delFavorite": {
                String userid = param(p, "userid");
                if (!users.containsKey(userid)) {
                    return fail(NO_USER, "用户不存在");
                }
                // The app names this value "favorites"; several ids may come joined by commas.
                favoritesOf(userid).removeAll(Arrays.asList(param(p, "id").split(",")));
                return ok("取消收藏成功");
            }
            case "/Comment/comment": {
                String userid = param(p, "userid"), id = param(p, "contentid"), content = param(p, "content");
                if (!users.containsKey(userid)) {
                    return fail(NO_USER, "用户不存在");
                }
                if (!articleById.containsKey(id)) {
                    return fail(NO_ARTICLE, "文章不存在");
                }
                if (content.isEmpty()) {
                    return fail(EMPTY, "评论内容不能为空");
                }
                Comment c = new Comment();
                c.userid = userid;
                c.msg = content;
                c.time = System.currentTimeMillis();
                commentsOf(id).add(0, c);
                return ok("评论成功");
            }
            default:
                return null;
        }
    }

    static JSONObject userid(String id) {
        JSONObject info = new JSONObject(true);
        info.put("userid", id);
        return ok(info);
    }

    /** Articles newest first: of one category, with a title holding the keywords, tagged with (or
     *  titled with) a tag name, or recommended. */
    static List<Article> select(String catid, String keywords, String tag, boolean recommended) {
        List<Article> out = new ArrayList<Article>();
        if ((keywords != null && keywords.isEmpty()) || (tag != null && tag.isEmpty())) {
            return out;
        }
        for (Article a : articles) {
            if ((catid == null || catid.equals(a.catid))
                    && (keywords == null || a.title.contains(keywords))
                    && (tag == null || a.tags.contains(tag) || a.title.contains(tag))
                    && (!recommended || a.recommended)) {
                out.add(a);
            }
        }
        return out;
    }

    static JSONArray listItems(List<Article> page) {
        JSONArray out = new JSONArray();
        for (Article a : page) {
            JSONObject item = new JSONObject(true);
            item.put("id", a.id);
            item.put("title", a.title);
            item.put("date", dateFormat.format(new Date(a.time)));
            item.put("views", String.valueOf(a.views));
            item.put("app_pic", picUrl(a));
            out.add(item);
        }
        return out;
    }

    static String picUrl(Article a) {
        return SITE + "/pic/article/" + a.id + ".png";
    }

    static JSONArray commentItems(List<Comment> page) {
        JSONArray out = new JSONArray();
        for (Comment c : page) {
            User u = users.get(c.userid);
            JSONObject item = new JSONObject(true);
            item.put("username", u == null ? "" : u.name);
            item.put("inputtime", dateFormat.format(new Date(c.time)));
            item.put("msg", c.msg);
            item.put("avatar", SITE + (u == null ? defaultAvatar : u.avatar));
            out.add(item);
        }
        return out;
    }

    static JSONObject detail(String id, String userid) {
        Article a = articleById.get(id);
        if (a == null) {
            return fail(NO_ARTICLE, "文章不存在");
        }
        a.views++;
        List<Comment> list = commentsOf(id);
        JSONArray relation = new JSONArray();
        for (Article r : select(a.catid, null, null, false)) {
            if (r != a && relation.size() < 4) {
                JSONObject item = new JSONObject(true);
                item.put("id", r.id);
                item.put("title", r.title);
                item.put("description", r.description);
                item.put("app_pic", picUrl(r));
                relation.add(item);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("title", a.title);
        info.put("date", dateFormat.format(new Date(a.time)));
        info.put("url", SITE + "/article/" + a.id + ".html");
        info.put("commentTotal", String.valueOf(list.size()));
        info.put("view", String.valueOf(a.views));
        info.put("favorite", favorites.containsKey(userid) && favorites.get(userid).contains(a.id));
        info.put("copyfrom", a.copyfrom);
        info.put("comment", commentItems(list.subList(0, Math.min(3, list.size()))));
        info.put("relation", relation);
        return ok(info);
    }

    static JSONObject register(boolean withAccount, Map<String, String> p) {
        String name = param(p, "username"), email = param(p, "email"), password = param(p, "password");
        String type = param(p, "type"), account = param(p, "account");
        if (name.isEmpty()) {
            return fail(EMPTY, "用户名不能为空");
        }
        if (password.isEmpty()) {
            return fail(EMPTY, "密码不能为空");
        }
        if (email.isEmpty()) {
            return fail(EMPTY, "邮箱不能为空");
        }
        if (withAccount && (type.isEmpty() || account.isEmpty())) {
            return fail(EMPTY, "账号信息不完整");
        }
        if (userByName(name) != null) {
            return fail(NAME_TAKEN, "用户名已被注册");
        }
        if (withAccount && links.containsKey(type + "|" + account)) {
            return fail(LINKED, "该账号已绑定其他用户");
        }
        User u = addUser(String.valueOf(lastUserId + 1), name, password, email, name, defaultAvatar);
        if (withAccount) {
            link(type, account, u.id, param(p, "token"));
        }
        return userid(u.id);
    }

    static JSONObject oauth(Map<String, String> p) throws Exception {
        String t1 = param(p, "t1");
        if (!"android".equals(param(p, "appid")) || t1.isEmpty()
                || !md5("android&" + APP_SECRET + "&" + t1).equals(param(p, "oauth"))) {
            return fail(BAD_OAUTH, "授权验证失败");
        }
        String key = randomHex(16), token = randomHex(16);
        sessions.put(key, token);
        JSONObject info = new JSONObject(true);
        info.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        info.put("token", token);
        info.put("key", key);
        return ok(info);
    }

    /** sign = md5(Base64(values of all parameters but key and sign, ordered by name, joined by "&",
     *  then "&" + the session token)); null when it matches, else the message to show. */
    static String checkSign(Map<String, String> p) throws Exception {
        String token = sessions.get(param(p, "key"));
        if (token == null) {
            return "授权已失效，请重新获取";
        }
        TreeMap<String, String> sorted = new TreeMap<String, String>(p);
        sorted.remove("key");
        sorted.remove("sign");
        StringBuilder joined = new StringBuilder();
        for (String value : sorted.values()) {
            joined.append(value).append('&');
        }
        joined.append(token);
        String expected = md5(Base64.getEncoder().encodeToString(joined.toString().getBytes(StandardCharsets.UTF_8)));
        return expected.equals(param(p, "sign")) ? null : "签名验证失败";
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : d) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x & 0xff));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------- pages and images

    static String articlePage(String id) {
        Article a = articleById.get(id);
        if (a == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(escape(a.title)).append("</title></head><body><h1>").append(escape(a.title))
                .append("</h1><p class=\"meta\">").append(dateFormat.format(new Date(a.time))).append(" ")
                .append(escape(a.copyfrom)).append("</p><img src=\"").append(picUrl(a))
                .append("\" alt=\"\" width=\"100%\">");
        for (String para : a.body) {
            html.append("<p>").append(escape(para)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x64 PNG of one colour, chosen from the path, so each URL shows its own square. */
    static byte[] png(String path) throws IOException {
        // Articles get no real photos here: every image is a flat square whose red, green and blue
        // are each 96 plus seven bits of the path's hash, so each channel falls between 96 and
        // 223.
        int h = path.hashCode(), size = 64, row = 1 + 3 * size;
        byte[] raw = new byte[size * row];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                raw[y * row + 1 + 3 * x] = (byte) (96 + (h & 0x7f));
                raw[y * row + 2 + 3 * x] = (byte) (96 + ((h >> 8) & 0x7f));
                raw[y * row + 3 + 3 * x] = (byte) (96 + ((h >> 16) & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size)
                .put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
        d.flush();
    }
}
