/*
 * Lists the comments on one news item and takes new ones. onCreate reads the news id from the
 * intent, then initListeners fetches page 1. Pull to refresh fetches page 1 again, and load-more
 * asks for the page after the one counted in page. Touching or typing in the input and pressing
 * send go to their own listeners, showDialog opens a login dialog, and the application's user
 * store is read at creation.
 */
package com.pelvidor.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.adapter.CommentAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.api2.UserStore;
import com.pelvidor.callback.TextActionListener;
import com.pelvidor.view.LoginDialog;
import com.pelvidor.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends SwipeBackBaseActivity
{
    private ImageButton backButton;
    CommentAdapter commentAdapter;
    SingleLayoutListView commentListView;
    EditText commentInput;
    TextView commentCountView;
    List comments = new ArrayList();
    LoginDialog dialog;
    private TextActionListener dialogListener = new CommentDialogCallback(this);
    UserStore userInfoStore;
    Button sendButton;
    String newsId;
    /**
     * Last page requested; starts at 1 because initListeners fetches page 1.
     */
    int page = 1;

    private void initViews()
    {
        this.backButton = ((ImageButton)findViewById(R.id.back));
        this.commentListView = ((SingleLayoutListView)findViewById(R.id.lv_comment));
        this.sendButton = ((Button)findViewById(R.id.btn_send));
        this.commentInput = ((EditText)findViewById(R.id.et_comment));
        this.commentCountView = ((TextView)findViewById(R.id.tv_comment_count));
    }

    private void initListeners()
    {
        this.commentCountView.setText(getIntent().getStringExtra("comment_count"));
        this.backButton.setOnClickListener(new CommentCloseClickListener(this));
        this.commentListView.setCanLoadMore(true);
        this.commentListView.setCanRefresh(true);
        this.commentListView.setAutoLoadMore(true);
        // Needs newsId, which onCreate reads before calling this method.
        NewsApi.getInstance(this).fetchComments(this.newsId, "1", new CommentListCallback(this));
        this.commentInput.setOnTouchListener(new CommentInputTouchListener(this));
        this.commentInput.addTextChangedListener(new CommentInputTextWatcher(this));
        this.sendButton.setOnClickListener(new CommentSendClickListener(this));
    }

    /**
     * Pull to refresh. Paging restarts at page 1 once it has come, so a later load-more asks for
     * page 2 again.
     */
    final void refreshComments()
    {
        NewsApi.getInstance(this).fetchComments(this.newsId, "1", new CommentFirstPageCallback(this));
    }

    final void loadMoreComments()
    {
        // The counter is advanced before the request goes out, so from page 1 the first load-more
        // asks for "2" and the next for "3".
        this.page = (1 + this.page);
        NewsApi.getInstance(this).fetchComments(this.newsId, Integer.toString(this.page), new CommentNextPageCallback(this));
    }

    final void showDialog()
    {
        // A new dialog is built on every call, each sharing the one dialogListener.
        this.dialog = new LoginDialog(this, this.dialogListener);
        this.dialog.show();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        this.newsId = getIntent().getStringExtra("news_id");
        this.userInfoStore = CustomApplication.getInstance().getUserInfoStore();
        initViews();
        initListeners();
    }
}
