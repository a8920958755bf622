/*
 * Extends ListView with a pull-to-refresh header and a tap- or scroll-triggered load-more footer,
 * both driven by two small state fields. dispatchTouchEvent watches every gesture before the rows
 * see it. It moves refreshState from 0 to 1 once a pull passes the threshold, and to 2 on release,
 * when it calls the refresh listener. The owner must call onRefreshComplete to return to 0, and
 * further pulls are ignored until then. Loading more always goes through the footer's click
 * listener, which a scroll ending at the bottom also invokes, and onLoadMoreComplete restores the
 * footer afterwards.
 */
package com.pelvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. Its own refresh header is position 0 and a
 * load-more footer follows the items.
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

	/** 0 idle, 1 pulled far enough to refresh on release, 2 refreshing. */
	int refreshState;
	/** 0 idle, 1 loading. */
	int loadMoreState;
	/**
	 * Gates all pull handling in dispatchTouchEvent; it defaults to false, so pulling does nothing
	 * until setCanRefresh(true).
	 */
	boolean canRefresh;
	/**
	 * Set together with the footer's visibility in setCanLoadMore; the footer starts GONE, so it
	 * stays hidden until load-more is enabled.
	 */
	boolean canLoadMore;
	private boolean autoLoadMore;
	private final TextView headerText;
	private final TextView footerView;
	private final ExpandClickListener expandListener = new ExpandClickListener(this);
	private ActionListener refreshListener;
	private ActionCallback loadListener;
	/** Where the pull started, or -1 when the list was not at its top. */
	private float downY = -1;

	public SingleLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12 dp in pixels, e.g. 24 px at density 2.0, used as top and bottom padding for both the
		// header text and the footer.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		// The header's text collapses while hidden; one pixel of header stays, so the list can tell
		// it is at its top, and the header keeps position 0.
		LinearLayout header = new LinearLayout(context);
		header.setMinimumHeight(1);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setPadding(0, padding, 0, padding);
		headerText.setVisibility(View.GONE);
		header.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Not selectable, so taps on the header never reach item clicks, yet it still occupies
		// position 0 and shifts every item's position by one.
		addHeaderView(header, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, padding, 0, padding);
		footerView.setText("加载更多");
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(expandListener);
		addFooterView(footerView, null, false);
		setOnScrollListener(this);
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		footerView.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
	}

	public void setAutoLoadMore(boolean autoLoadMore) {
		this.autoLoadMore = autoLoadMore;
	}

	public void setOnRefreshListener(ActionListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadListener(ActionCallback listener) {
		loadListener = listener;
	}

	/**
	 * Called by ExpandClickListener once it has set loadMoreState to 1.
	 */
	void loadMore() {
		footerView.setText("正在加载...");
		if (loadListener != null) {
			loadListener.onLoadMore();
		}
	}

	public void onLoadMoreComplete() {
		loadMoreState = 0;
		footerView.setText("加载更多");
	}

	public void onRefreshComplete() {
		refreshState = 0;
		headerText.setVisibility(View.GONE);
	}

	private void showHeader(String text) {
		headerText.setText(text);
		headerText.setVisibility(View.VISIBLE);
	}

	/**
	 * The pull is followed here, ahead of the rows, since a row such as a banner may take the
	 * touch for itself.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (canRefresh && refreshState != 2) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				View first = getChildAt(0);
				// Tracking starts only when the header row is the first visible row and has not
				// scrolled above the top; otherwise downY is -1 and later moves are ignored.
				downY = getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0) ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// Only downward moves from a tracked start count; moving above downY leaves the
				// state and the header as they were.
				if (downY >= 0 && ev.getY() > downY) {
					// A pull of 60 dp or more refreshes on release.
					refreshState = ev.getY() - downY >= 60 * getResources().getDisplayMetrics().density ? 1 : 0;
					// The state is recomputed on every move, so sliding back under the threshold
					// before release drops 1 to 0 and cancels the refresh; at density 2.0 the
					// limit is 120 px, and a pull from y 10 to y 200 (190 px) arms it.
					showHeader(refreshState == 1 ? "松开刷新" : "下拉刷新");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Cleared on every up or cancel, so the next gesture has to start its own tracking
				// at ACTION_DOWN.
				downY = -1;
				// CANCEL shares this branch, so an armed pull that is cancelled still refreshes.
				if (refreshState == 1) {
					refreshState = 2;
					showHeader("正在刷新...");
					if (refreshListener != null) {
						// refreshState stays 2 until onRefreshComplete, and the check at the top
						// skips tracking meanwhile, so a second pull cannot start another refresh.
						refreshListener.onRefresh();
					}
				} else {
					headerText.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
		// The event always continues to the list itself, so scrolling and row touches still work;
		// the pull only adds the header.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * With autoLoadMore, a scroll that stops at the end of the list loads more, as a tap on the
	 * footer does.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so the last position is the footer; reusing the
		// footer's click listener gives auto-load the same path as a tap.
		if (autoLoadMore && scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			expandListener.onClick(footerView);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
