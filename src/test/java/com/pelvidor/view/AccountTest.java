/*
 * Covers sign-in, registration, logout and third-party sign-in through the dialogs that the home
 * screen's My tab opens. openLogin relaunches HomeActivity, keeps it in the home field and returns
 * the latest dialog as a LoginDialog. Tests that clear the user and call openLogin again therefore
 * get a fresh screen and dialog. Account state is read from the app's UserStore, and waitForUser
 * blocks until a uid appears there.
 */
package com.pelvidor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.pelvidor.AppTestBase;
import com.pelvidor.R;
import com.pelvidor.api2.UserStore;
import com.pelvidor.ui.CustomApplication;
import com.pelvidor.ui.HomeActivity;
import com.pelvidor.ui.SetActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class AccountTest extends AppTestBase {

    private HomeActivity home;

    private LoginDialog openLogin() throws Exception {
        home = (HomeActivity) launch();
        // When nobody is logged in, the My tab opens the login dialog.
        home.findViewById(R.id.layout_my).performClick();
        return (LoginDialog) ShadowDialog.getLatestDialog();
    }

    private static UserStore user() {
        return CustomApplication.getInstance().getUserInfoStore();
    }

    private static void waitForUser() throws Exception {
        // Login and registration finish asynchronously, so success is judged by a uid showing up
        // in the store.
        waitFor(() -> user().getUid() != null);
    }

    private static void fill(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Answers the "register or bind" question that a first third-party sign-in asks. */
    private static void choose(int button) throws Exception {
        // The question appears only after the sign-in result comes back, so the test waits until
        // it is showing before pressing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets the click's follow-up run, such as opening the register or bind dialog.
        ShadowLooper.idleMainLooper();
    }

    private static void signIn(Dialog dialog, int icon, SHARE_MEDIA platform, String account, String token) {
        // This must come before the click, because the click starts the platform sign-in that uses
        // this account and token.
        UMServiceFactory.setAccount(platform, account, token);
        dialog.findViewById(icon).performClick();
    }

    @Test
    public void theMyTabAsksForLoginWhichChecksTheFieldsAndThePassword() throws Exception {
        LoginDialog login = openLogin();
        assertTrue(login.isShowing());
        // Empty fields are checked in order, username then password, each with its own "required"
        // toast, and no other dialog opens meanwhile.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户账户是必填项", toast());
        fill(login, R.id.edt_username, "zhangsan");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户口令是必填项", toast());
        assertSame(login, ShadowDialog.getLatestDialog());

        fill(login, R.id.edt_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password toasts "密码错误" (wrong password) and keeps the dialog open; "123456" is
        // then expected to log in as user 1.
        waitFor(() -> "密码错误".equals(toast()));
        assertTrue(login.isShowing());
        fill(login, R.id.edt_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitForUser();
        assertEquals("1", user().getUid());
        assertFalse(login.isShowing());
        // After login the My tab's icon is disabled, which marks it as the selected tab.
        assertFalse(home.findViewById(R.id.iv_my).isEnabled());
    }

    @Test
    public void aRunRegistersLogsOutInSettingsAndLogsInAgain() throws Exception {
        LoginDialog login = openLogin();
        login.findViewById(R.id.tv_register).performClick();
        RegisterDialog register = (RegisterDialog) ShadowDialog.getLatestDialog();
        // The register dialog replaces the login dialog instead of stacking on top of it.
        assertFalse(login.isShowing());
        fill(register, R.id.et_username, "zhangsan");
        fill(register, R.id.et_email, "z@mail.example");
        fill(register, R.id.et_password, "secret");
        register.findViewById(R.id.btn_register).performClick();
        // A taken name fails with "用户名已被注册" (name already registered) and leaves nobody logged in.
        // Retrying in the same dialog with another name succeeds.
        waitFor(() -> "用户名已被注册".equals(toast()));
        assertNull(user().getUid());

        fill(register, R.id.et_username, "newreader");
        register.findViewById(R.id.btn_register).performClick();
        waitForUser();
        assertEquals("注册成功", toast());
        assertFalse(register.isShowing());
        String registered = user().getUid();

        home.findViewById(R.id.imgBtn_setup).performClick();
        SetActivity settings = open(nextStarted());
        settings.findViewById(R.id.btn_logout).performClick();
        // Confirming logout clears the uid and finishes settings, and the HomeActivity it starts
        // is opened from the next started intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(user().getUid());
        assertTrue(settings.isFinishing());
        home = open(nextStarted());
        home.findViewById(R.id.layout_my).performClick();
        LoginDialog login2 = (LoginDialog) ShadowDialog.getLatestDialog();
        fill(login2, R.id.edt_username, "newreader");
        fill(login2, R.id.edt_password, "secret");
        login2.findViewById(R.id.btn_login).performClick();
        waitForUser();
        // Logging back in with the new credentials must give the same uid that registration
        // produced.
        assertEquals(registered, user().getUid());
    }

    @Test
    public void aLinkedThirdPartyAccountLogsStraightIn() throws Exception {
        // This QQ account is expected to be linked already to user 1, so sign-in goes straight
        // through with "登录成功" and no register-or-bind question.
        signIn(openLogin(), R.id.iv_qq, SHARE_MEDIA.QQ, "QQ3F29A1C7", "qq-token");
        waitForUser();
        assertEquals("1", user().getUid());
        assertEquals("登录成功", toast());

        user().clear();
        LoginDialog login = openLogin();
        login.findViewById(R.id.tv_register).performClick();
        // The platform icons work from the register dialog too; here a linked Sina account logs in
        // as user 2.
        signIn(ShadowDialog.getLatestDialog(), R.id.iv_weibo, SHARE_MEDIA.SINA, "5520913377", "wb-token");
        waitForUser();
        assertEquals("2", user().getUid());
    }

    @Test
    public void aNewThirdPartyAccountRegistersLinkedWithItsTypeAndToken() throws Exception {
        // Each row holds the icon id, the platform and a name reused for the account, username and
        // email, so the same steps run once for QQ and once for Sina.
        Object[][] platforms = {{R.id.iv_qq, SHARE_MEDIA.QQ, "qqfan"}, {R.id.iv_weibo, SHARE_MEDIA.SINA, "weibofan"}};
        for (Object[] platform : platforms) {
            // Clearing the user first makes openLogin show the login dialog again.
            user().clear();
            signIn(openLogin(), (Integer) platform[0], (SHARE_MEDIA) platform[1], "NEW-" + platform[2], "token-" + platform[2]);
            // The positive answer to the register-or-bind question opens a RegisterDialog.
            choose(AlertDialog.BUTTON_POSITIVE);
            RegisterDialog register = (RegisterDialog) ShadowDialog.getLatestDialog();
            fill(register, R.id.et_username, (String) platform[2]);
            fill(register, R.id.et_email, platform[2] + "@mail.example");
            fill(register, R.id.et_password, "secret");
            register.findViewById(R.id.btn_register).performClick();
            waitForUser();
            String registered = user().getUid();

            user().clear();
            // Signing in again with the same account must log straight in as the user just
            // registered, which shows the account was linked with its type and token.
            signIn(openLogin(), (Integer) platform[0], (SHARE_MEDIA) platform[1], "NEW-" + platform[2], "token-" + platform[2]);
            waitForUser();
            assertEquals(registered, user().getUid());
        }
    }

    @Test
    public void aNewThirdPartyAccountBindsToAnExistingUserAfterItsPassword() throws Exception {
        signIn(openLogin(), R.id.iv_qq, SHARE_MEDIA.QQ, "QQ-BIND-1", "t1");
        // The negative answer opens BindDialog, which links the new account to an existing user
        // only after that user's password checks out.
        choose(AlertDialog.BUTTON_NEGATIVE);
        BindDialog bind = (BindDialog) ShadowDialog.getLatestDialog();
        fill(bind, R.id.et_username, "wangwu");
        fill(bind, R.id.et_password, "wrong");
        bind.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "密码错误".equals(toast()));
        assertTrue(bind.isShowing());
        fill(bind, R.id.et_password, "wangwu88");
        bind.findViewById(R.id.btn_bind).performClick();
        waitForUser();
        assertEquals("3", user().getUid());
        assertFalse(bind.isShowing());

        user().clear();
        openLogin().findViewById(R.id.tv_register).performClick();
        signIn(ShadowDialog.getLatestDialog(), R.id.iv_weibo, SHARE_MEDIA.SINA, "WB-BIND-2", "t2");
        choose(AlertDialog.BUTTON_NEGATIVE);
        // Started from the register dialog, the bind step comes as an AlertDialog with its own
        // username and password fields, confirmed with its positive button, instead of a
        // BindDialog.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form.findViewById(R.id.et_username));
        fill(form, R.id.et_username, "lisi");
        fill(form, R.id.et_password, "lisi2015");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForUser();
        assertEquals("2", user().getUid());
        assertEquals("绑定成功", toast());
    }
}
