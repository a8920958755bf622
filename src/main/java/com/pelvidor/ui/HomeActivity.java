/*
 * Main screen with four bottom tabs sharing one container. A tab click in onClick sets the header,
 * showing the logo for news and a title text for the others. showFragment then hides every created
 * fragment, shows or lazily adds the chosen one, and marks its icon and label as selected. The
 * personal tab first checks the user store and opens a login dialog when no uid is stored. Search
 * and settings open their own activities, a double back press closes the screen, and single
 * sign-on results are passed to the social SDK.
 */
package com.pelvidor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvidor.R;
import com.pelvidor.api2.ScreenMetrics;
import com.pelvidor.api2.UserStore;
import com.pelvidor.callback.TextActionListener;
import com.pelvidor.fragment.DiscoveryFragment;
import com.pelvidor.fragment.MyFragment;
import com.pelvidor.fragment.NewsFragment;
import com.pelvidor.fragment.TagFragment;
import com.pelvidor.view.LoginDialog;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

public class HomeActivity extends FragmentActivity implements View.OnClickListener
{
    private NewsFragment newsFragment;
    private DiscoveryFragment discoveryFragment;
    private TagFragment tagFragment;
    private MyFragment myFragment;
    private FragmentManager fragmentManager;
    private View selectedIconView;
    private View selectedLabelView;
    private int screenWidth;
    /**
     * Time of the last back press that showed the warning toast; it is 0 at start, so the first
     * press always warns.
     */
    private long lastBackPressTime;
    LoginDialog loginDialog;
    private ImageView logoView;
    private TextView titleView;
    private UserStore userInfoStore;
    /**
     * Social service whose configuration holds the sign-on handlers that onActivityResult looks
     * up.
     */
    UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

    private TextActionListener loginListener = new HomeDialogCallback(this);

    /**
     * Tabs are 1 news, 2 discovery, 3 tag and 4 personal. Each fragment is created and added to
     * the container once, on its first showing, and after that it is only shown and hidden. Any
     * other number leaves every fragment hidden and changes no selection.
     */
    void showFragment(int tab)
    {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (tab)
        {
        default:
            break;
        case 1:
            if (this.newsFragment != null)
                transaction.show(this.newsFragment);
            else
            {
                this.newsFragment = new NewsFragment();
                transaction.add(R.id.container, this.newsFragment);
            }
            setIconSelected(findViewById(R.id.iv_news));
            setLabelSelected(findViewById(R.id.tv_news));
            break;
        case 2:
            if (this.discoveryFragment != null)
                transaction.show(this.discoveryFragment);
            else
            {
                this.discoveryFragment = new DiscoveryFragment();
                transaction.add(R.id.container, this.discoveryFragment);
            }
            setIconSelected(findViewById(R.id.iv_discovery));
            setLabelSelected(findViewById(R.id.tv_discovery));
            break;
        case 3:
            if (this.tagFragment != null)
                transaction.show(this.tagFragment);
            else
            {
                this.tagFragment = new TagFragment();
                transaction.add(R.id.container, this.tagFragment);
            }
            setIconSelected(findViewById(R.id.iv_tag));
            setLabelSelected(findViewById(R.id.tv_tag));
            break;
        case 4:
            if (this.myFragment != null)
                transaction.show(this.myFragment);
            else
            {
                this.myFragment = new MyFragment();
                transaction.add(R.id.container, this.myFragment);
            }
            setIconSelected(findViewById(R.id.iv_my));
            setLabelSelected(findViewById(R.id.tv_my));
            break;
        }
        // One commit applies the hides and the show together.
        transaction.commit();
    }

    private void setIconSelected(View view)
    {
        // Selection is marked by disabling the view. The old view is re-enabled only when it
        // differs, so choosing news then discovery enables iv_news and disables iv_discovery,
        // while choosing news twice leaves iv_news disabled.
        if ((this.selectedIconView != null) && (this.selectedIconView.getId() != view.getId()))
            this.selectedIconView.setEnabled(true);
        view.setEnabled(false);
        this.selectedIconView = view;
    }

    private void setLabelSelected(View view)
    {
        if ((this.selectedLabelView != null) && (this.selectedLabelView.getId() != view.getId()))
            this.selectedLabelView.setEnabled(true);
        view.setEnabled(false);
        this.selectedLabelView = view;
    }

    private void initViews()
    {
        this.logoView = ((ImageView)findViewById(R.id.iv_logo));
        this.titleView = ((TextView)findViewById(R.id.tv_title));
    }

    private void adjustLogoSize()
    {
        ViewGroup.LayoutParams layoutParams = this.logoView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The logo width is a third of the screen, for example 360 px on a 1080 px wide screen,
        // and the height follows the image; screenWidth must be set first.
        layoutParams.width = (this.screenWidth / 3);
        this.logoView.setLayoutParams(layoutParams);
    }

    private void initListeners()
    {
        findViewById(R.id.layout_news).setOnClickListener(this);
        // The click runs onClick at once, which opens the news tab on start. It needs the listener
        // set just above, plus the views, user store and fragment manager from onCreate.
        findViewById(R.id.layout_news).performClick();
        findViewById(R.id.layout_discovery).setOnClickListener(this);
        findViewById(R.id.layout_tag).setOnClickListener(this);
        findViewById(R.id.layout_my).setOnClickListener(this);
        findViewById(R.id.imgBtn_search).setOnClickListener(this);
        findViewById(R.id.imgBtn_setup).setOnClickListener(this);
    }

    private void showLoginDialog()
    {
        // Built anew on each call, each sharing loginListener.
        this.loginDialog = new LoginDialog(this, this.loginListener);
        this.loginDialog.show();
    }

    private void initShareSdk()
    {
        // Registers the QQ and QZone single sign-on handlers with the social SDK, the QQ one also
        // given a target URL.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.setTargetUrl("http://www.finnews.example");
        qqSsoHandler.addToSocialSDK();
        new QZoneSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
    }

    /**
     * Hides each fragment created so far; fragments never created are null and skipped.
     */
    public void hideFragments(FragmentTransaction transaction)
    {
        if (this.newsFragment != null)
            transaction.hide(this.newsFragment);
        if (this.discoveryFragment != null)
            transaction.hide(this.discoveryFragment);
        if (this.tagFragment != null)
            transaction.hide(this.tagFragment);
        if (this.myFragment != null)
            transaction.hide(this.myFragment);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A handler is found only when the request code belongs to a sign-on flow; other results
        // return after the super call.
        UMSsoHandler ssoHandler = this.socialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    public void onClick(View view)
    {

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (view.getId())
        {
        default:
            break;
        // Search and settings open their activities without changing the tab or the header.
        case R.id.imgBtn_search:
            startActivity(new Intent().setClass(this, SearchActivity.class));
            break;
        case R.id.imgBtn_setup:
            startActivity(new Intent().setClass(this, SetActivity.class));
            break;
        case R.id.layout_news:
           // The news tab shows the logo in place of the title.
           if ((this.logoView.getVisibility() == View.GONE) || (this.logoView.getVisibility() == View.INVISIBLE))
                this.logoView.setVisibility(View.VISIBLE);
            if (this.titleView.getVisibility() == View.VISIBLE)
                this.titleView.setVisibility(View.GONE);
            showFragment(1);
            break;
        case R.id.layout_discovery:
            // Shows the title text and hides the logo, the reverse of the news tab; the same steps
            // repeat for the other two tabs.
            if (this.titleView.getVisibility() == View.GONE)
                this.titleView.setVisibility(View.VISIBLE);
            this.logoView.setVisibility(View.GONE);
            this.titleView.setText("精彩发现");
            showFragment(2);
            break;
        case R.id.layout_tag:
            if (this.titleView.getVisibility() == View.GONE)
                this.titleView.setVisibility(View.VISIBLE);
            this.logoView.setVisibility(View.GONE);
            this.titleView.setText("订阅标签");
            showFragment(3);
            break;
        case R.id.layout_my:
            if (this.titleView.getVisibility() == View.GONE)
                this.titleView.setVisibility(View.VISIBLE);
            this.logoView.setVisibility(View.GONE);
            this.titleView.setText("我的主页");
            // Not logged in yet: ask for login instead of opening the personal page
            if (this.userInfoStore.getUid() == null)
                showLoginDialog();
            else
                showFragment(4);
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The user store and fragment manager are set before initListeners, whose forced click
        // reaches onClick and showFragment.
        this.userInfoStore = CustomApplication.getInstance().getUserInfoStore();
        this.fragmentManager = getSupportFragmentManager();
        this.screenWidth = ScreenMetrics.screenWidth(this);
        initShareSdk();
        initViews();
        // Needs screenWidth and logoView, so it follows both.
        adjustLogoSize();
        initListeners();
    }




    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // A second back press within two seconds closes the activity
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000L)
            {
                // Reached when more than 2000 ms have passed, for example a press at 10000 with
                // the last warning at 0. The time stored here starts a new window, so a press at
                // 11500 gives 1500 and finishes, as does one exactly 2000 ms later.
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            }
            else
            {
                finish();
            }
            // The back key is always consumed here, so the default back handling never runs.
            flag = true;
        }
        else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Left empty, without the super call, so nothing is written to the bundle; after a recreation
     * every fragment field is null and showFragment adds new fragments.
     */
    protected void onSaveInstanceState(Bundle outState) {}
}
