/*
 * Builds the login dialog and wires each control to a small listener class that holds this dialog
 * and reads its package-private fields. Password login runs LoginClickListener, then
 * validateInput, UserManager.login and LoginCallback. The two icons run startOauth, then
 * AuthListener and OauthCallback, which may offer a register-or-bind choice. Both paths write the
 * uid to sessionStore and report to resultCallback.
 */
package com.pelvidor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvidor.R;
import com.pelvidor.api2.UserStore;
import com.pelvidor.callback.TextActionListener;
import com.pelvidor.ui.CustomApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;

/**
 * 登录窗口
 */
public class LoginDialog extends Dialog {

    private TextView registerText;
    /**
     * Package-private so LoginClickListener can read the typed text.
     */
    EditText usernameEdit;
    EditText passwordEdit;
    private Button loginButton;
    private ImageView qqIcon;
    private ImageView weiboIcon;

    /**
     * Application-wide store; LoginCallback and OauthCallback write the uid here on success.
     */
    UserStore sessionStore;
    Context context;
    TextActionListener resultCallback;
    /**
     * Dismissed by DialogDismissCallback together with this dialog.
     */
    RegisterDialog registerDialog;
    // 注册成功后关闭登录窗口及注册窗口
    TextActionListener loginCallback = new DialogDismissCallback(this);
    /**
     * Social controller under the descriptor "com.umeng.login"; startOauth runs authorization
     * through it.
     */
    UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");


    /**
     * resultCallback gets the uid through onSuccess after a successful login, or a reason through
     * onFailure after a failed password login.
     */
    public LoginDialog(Context context, TextActionListener resultCallback) {
        super(context, R.style.CustomDialog);
        this.context = context;
        sessionStore = CustomApplication.getInstance().getUserInfoStore();
        //设置sso授权
        socialService
                .getConfig()
                .setSsoHandler(new SinaSsoHandler());
        this.resultCallback = resultCallback;
        initViews();
    }


    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login, null);
        registerText = (TextView) rootView.findViewById(R.id.tv_register);
        usernameEdit = (EditText) rootView.findViewById(R.id.edt_username);
        passwordEdit = (EditText) rootView.findViewById(R.id.edt_password);
        loginButton = (Button) rootView.findViewById(R.id.btn_login);
        qqIcon = (ImageView) rootView.findViewById(R.id.iv_qq);
        weiboIcon = (ImageView) rootView.findViewById(R.id.iv_weibo);

        super.setContentView(rootView);

        // 给登录按钮添加事件侦听器
        loginButton.setOnClickListener(new LoginClickListener(this));

        // 给文本注册添加事件侦听器
        registerText.setOnClickListener(new OpenRegisterListener(this));

        // 给QQ图标添加事件侦听器
        qqIcon.setOnClickListener(new QqLoginClickListener(this));

        // 给新浪微博图标添加事件侦听器
        weiboIcon.setOnClickListener(new WeiboLoginClickListener(this));
    }


    /**
     * platform is the login-type string, not the media; AuthListener forwards it to
     * loginByAccount.
     */
    void startOauth(SHARE_MEDIA media, String platform) {
        socialService.doOauthVerify(context, media, new AuthListener(this, platform));
    }

    /**
     * 校验输入的用户名和密码
     */
    boolean validateInput(String username, String password) {
        // Username is checked first, so with both fields empty only the account message shows.
        if (username.equals("")) {
            Toast.makeText(context, "用户账户是必填项", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (password.equals("")) {
            Toast.makeText(context, "用户口令是必填项", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 显示绑定窗口
     */
    final void showBindDialog(String uid, String platform) {
        // Opens a new BindDialog with the login-type string and the third-party uid; this dialog
        // is left as it is.
        BindDialog bindDialog = new BindDialog(context, platform, uid);
        bindDialog.show();
    }


}
