/*
 * onCreate reads news_id, takes the shared UserStore, wires the views in initViews, then calls
 * reloadPage, which asks NewsApi for the detail with the user's uid. That order matters because
 * the callbacks write into views that initViews finds. NewsApi answers through onSuccess, which
 * fills every view and then loads the article url into the WebView, or through onFailure, which
 * swaps in the failed layout. The like box sends addFavorite or deleteFavorite, answered by
 * onResult or onError. The package-private fields are read and written by the News* listener
 * classes wired in initViews.
 */
package com.pelvidor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.adapter.CommentAdapter;
import com.pelvidor.adapter.RelatedNewsAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.api2.DensityUtil;
import com.pelvidor.api2.UserStore;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.bean.ExpandedRecord;
import com.pelvidor.callback.SelectionCallback;
import com.pelvidor.callback.TextEventListener;
import com.pelvidor.view.LoginDialog;
import com.pelvidor.view.SharePopupWindow;
import com.pelvidor.view.WebScrollView;

/**
 * Article screen for the "news_id" of the intent: the detail header, the article page, related
 * articles and the newest comments, with like, share and comment in the bottom bar.
 */
public class NewsContent extends SwipeBackBaseActivity implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, SelectionCallback, TextEventListener
{
    /**
     * Null when the intent has no news_id extra; it goes unchanged to every request and to
     * CommentActivity.
     */
    String newsId;
    /**
     * A null uid means nobody is logged in; the like box checks this before any favorite request.
     */
    UserStore session;
    LoginDialog loginDialog;
    EditText commentEdit;
    TextView commentCountView;
    CheckBox likeCheckBox;
    ImageButton shareButton;
    Button sendButton;
    ProgressBar progressBar;
    View progressLayout;
    WebScrollView scrollView;
    private View failedLayout;
    private TextView titleView;
    private TextView dateView;
    private TextView sourceView;
    private TextView viewsView;
    private WebView webView;
    private ListView relatedList;
    private ListView commentList;
    /**
     * Null until the first onSuccess. showSharePopup reads its title and url, so a share tapped
     * before the load throws, and NewsShareClickListener catches that.
     */
    private ExpandedRecord record;

    private void initViews()
    {
        findViewById(R.id.back).setOnClickListener(this);
        this.scrollView = ((WebScrollView)findViewById(R.id.sv_content));
        this.titleView = ((TextView)findViewById(R.id.tv_title));
        this.dateView = ((TextView)findViewById(R.id.tv_date));
        this.sourceView = ((TextView)findViewById(R.id.tv_source));
        this.viewsView = ((TextView)findViewById(R.id.tv_views));
        this.webView = ((WebView)findViewById(R.id.wv_content));
        this.webView.setWebViewClient(new NewsWebViewClient(this));
        this.webView.setWebChromeClient(new NewsWebChromeClient(this));
        this.relatedList = ((ListView)findViewById(R.id.lv_relation));
        this.relatedList.setOnItemClickListener(this);
        this.commentList = ((ListView)findViewById(R.id.lv_comment));
        this.progressLayout = findViewById(R.id.layout_progress);
        this.progressLayout.setOnTouchListener(new NewsTouchBlocker(this));
        this.progressBar = ((ProgressBar)findViewById(R.id.progressBar));
        this.failedLayout = findViewById(R.id.layout_failed);
        this.failedLayout.setOnClickListener(new NewsLoadClickListener(this));
        this.commentEdit = ((EditText)findViewById(R.id.et_comment));
        this.commentEdit.setOnTouchListener(this);
        this.commentCountView = ((TextView)findViewById(R.id.tv_comment_count));
        this.commentCountView.setOnClickListener(this);
        this.likeCheckBox = ((CheckBox)findViewById(R.id.chk_like));
        this.likeCheckBox.setOnClickListener(this);
        this.shareButton = ((ImageButton)findViewById(R.id.btn_share));
        this.shareButton.setOnClickListener(new NewsShareClickListener(this));
        this.sendButton = ((Button)findViewById(R.id.btn_send));
        this.sendButton.setOnClickListener(new NewsSendClickListener(this));
    }

    /**
     * Loads the detail again; the failure view gives way to the progress views meanwhile.
     */
    final void reloadPage()
    {
        this.failedLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        // When nobody is logged in, the null uid goes to the request as it is.
        NewsApi.fetchNewsDetail(this.newsId, this.session.getUid(), this);
    }

    final void showSharePopup()
    {
        // Shown against the decor view with BOTTOM gravity and no offset, so the popup sits on the
        // screen's bottom edge.
        new SharePopupWindow(this, this.record.getTitle(), this.record.getUrl()).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    final void showLoginDialog()
    {
        // A new dialog each time; any earlier one is only dropped from this field.
        this.loginDialog = new LoginDialog(this, new NewsDialogCallback(this));
        this.loginDialog.show();
    }

    /**
     * Both adapters are replaced on every load, so a reload shows fresh related articles and
     * comments; the WebView load comes last, after the header is filled.
     */
    public void onSuccess(ExpandedRecord record)
    {
        this.record = record;
        this.titleView.setText(record.getTitle());
        this.dateView.setText(record.getDate());
        this.sourceView.setText(record.getSource());
        this.viewsView.setText(record.getViews());
        this.commentCountView.setText(record.getCommentCount());
        this.likeCheckBox.setChecked(record.isFavorite());
        this.relatedList.setAdapter(new RelatedNewsAdapter(this, record.getRelatedNews()));
        this.commentList.setAdapter(new CommentAdapter(this, record.getComments()));
        this.webView.loadUrl(record.getUrl());
    }

    public void onFailure(String error)
    {
        // The progress views go so the failed layout, which takes taps through
        // NewsLoadClickListener, is reachable.
        this.progressLayout.setVisibility(View.GONE);
        this.failedLayout.setVisibility(View.VISIBLE);
        showToast(error);
    }

    /**
     * Result of adding or deleting the favorite: the service's message either way.
     */
    public void onResult(String result)
    {
        showToast(result);
    }

    public void onError(String error)
    {
        showToast(error);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.back:
            finish();
            break;
        case R.id.tv_comment_count:
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("news_id", this.newsId);
            // Passes the count as the view shows it, so before a load it is whatever text the
            // layout holds.
            intent.putExtra("comment_count", this.commentCountView.getText().toString());
            startActivity(intent);
            break;
        // When someone is logged in, isChecked already holds the new state: checked asks NewsApi
        // to add the favorite, unchecked to delete it, and either answer comes back to onResult or
        // onError.
        case R.id.chk_like:
            // The box has toggled already: nobody logged in puts it back and asks for login.
            if (this.session.getUid() == null)
            {
                this.likeCheckBox.setChecked(!this.likeCheckBox.isChecked());
                showLoginDialog();
            }
            else if (this.likeCheckBox.isChecked())
                NewsApi.getInstance(this).addFavorite(this.newsId, this.session.getUid(), this);
            else
                NewsApi.getInstance(this).deleteFavorite(this.newsId, this.session.getUid(), this);
            break;
        default:
            break;
        }
    }

    /**
     * Touching the input widens it next to the send button, which takes the place of the count,
     * like box and share button until NewsSendCallback puts them back.
     */
    public boolean onTouch(View view, MotionEvent event)
    {
        // MATCH_PARENT with LEFT_OF the send button fills the space from the parent's left to that
        // button; the 8 dp margins are 24 px at density 3.0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.btn_send);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(DensityUtil.dp2px(this.context, 8.0f), 0, DensityUtil.dp2px(this.context, 8.0f), 0);
        this.commentEdit.setLayoutParams(params);
        this.commentCountView.setVisibility(View.GONE);
        this.likeCheckBox.setVisibility(View.GONE);
        this.shareButton.setVisibility(View.GONE);
        this.sendButton.setVisibility(View.VISIBLE);
        // Returning false lets the EditText still handle the touch, so it gains focus and the
        // cursor.
        return false;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read through the ListView, which maps the position past any header views.
        DetailRecord related = (DetailRecord) parent.getItemAtPosition(position);
        // Opens another article screen on top of this one, passing only news_id.
        Intent intent = new Intent(this, NewsContent.class);
        intent.putExtra("news_id", related.getId());
        startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);
        this.newsId = getIntent().getStringExtra("news_id");
        // Set before initViews and reloadPage because reloadPage reads the uid from it.
        this.session = CustomApplication.getInstance().getUserInfoStore();
        initViews();
        reloadPage();
    }
}
