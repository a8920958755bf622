/*
 * Sends the account requests: profile lookup, password login, external-account login,
 * registration, binding and external-account registration. Each goes out as a fresh SignedRequest
 * whose reply is handled asynchronously by a handler that holds this manager and relays the
 * outcome to the caller's listener. None of the methods returns a result directly. One shared
 * instance is obtained through getInstance.
 */
package com.pelvidor.api;

import android.content.Context;

import com.pelvidor.api2.SignedRequest;
import com.pelvidor.callback.TextActionListener;
import com.pelvidor.callback.TextEventListener;
import com.pelvidor.callback.TextItemCallback;
import com.pelvidor.callback.TextStateListener;

public class UserManager {
    private static UserManager instance;

    Context context;

    private static Object lock = new Object();

    /**
     * The Context is stored only by calls that find no instance at the first check; later calls
     * return the existing object and keep its earlier Context.
     */
    public static UserManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new UserManager();
                instance.setContext(ctx);
            }
        }
        return instance;
    }

    public void getUserInfo(String userid, TextItemCallback callback) {
        SignedRequest r = new SignedRequest();
        r.postSigned3("http://api.newsportal.example/User/userInfo", "userid", userid, new UserInfoHandler(this, callback));
    }

    public void login(String user, String pass, TextEventListener callback) {
        SignedRequest r = new SignedRequest();
        // The postSigned suffix grows by two with each added name/value pair. For example,
        // postSigned3 takes one pair, postSigned5 two, and so on up to postSigned13 with six.
        r.postSigned5("https://api.newsportal.example/User/login", "username", user, "password", pass, new LoginHandler(this, callback));
    }

    public void loginByAccount(String account, String type, TextStateListener callback) {
        SignedRequest r = new SignedRequest();
        // The reply goes to AccountLoginHandler, the only handler here that separates a not-linked
        // result from other failures through onNotLinked.
        r.postSigned5("http://api.newsportal.example/User/loginbyAccount", "type", type, "account", account, new AccountLoginHandler(this, callback));
    }

    public void register(String username, String email, String password, TextEventListener callback) {
        SignedRequest r = new SignedRequest();
        r.postSigned7("https://api.newsportal.example/User/register", "email", email, "password", password, "username", username, new UserIdRegisterHandler(this, callback));
    }

    public void bindAccount(String username, String password, String type, String account, TextEventListener callback) {
        SignedRequest r = new SignedRequest();
        r.postSigned9("https://api.newsportal.example/User/bindAccount", "account", account, "password", password, "type", type, "username", username, new UserIdHandler(this, callback));
    }

    public void registerByAccount(String username, String email, String password, String type, String account, TextActionListener callback) {
        SignedRequest r = new SignedRequest();
        r.postSigned11("https://api.newsportal.example/User/registerbyAccount", "account", account, "email", email, "password", password, "type", type, "username", username, new AccountRegisterHandler(this, callback));
    }

    public void registerByAccountWithToken(String username, String email, String password, String type, String token, String account, TextActionListener callback) {
        SignedRequest r = new SignedRequest();
        // Uses the same endpoint as registerByAccount; only the extra "token" pair and
        // ThirdPartyRegisterHandler differ.
        r.postSigned13("https://api.newsportal.example/User/registerbyAccount", "account", account, "email", email, "password", password, "token", token, "type", type, "username", username, new ThirdPartyRegisterHandler(this, callback));
    }

    public void setContext(Context ctx) {
        context = ctx;
    }
}
