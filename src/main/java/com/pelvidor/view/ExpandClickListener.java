/*
 * Click handler that asks a SingleLayoutListView to load more items. It acts only when canLoadMore
 * is set and loadMoreState is not 1; when canRefresh is also set, a refreshState of 2 blocks it
 * too.
 */
package com.pelvidor.view;

import android.view.View;

class ExpandClickListener implements android.view.View.OnClickListener {
	final SingleLayoutListView listView;

	ExpandClickListener(SingleLayoutListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View view) {
		if (listView.canLoadMore) {
			if (listView.canRefresh) {
				if (listView.loadMoreState == 1 || listView.refreshState == 2) {
					return;
				}
			} else if (listView.loadMoreState == 1) {
				return;
			}
			// Setting loadMoreState to 1 before calling loadMore makes a second click during the
			// load return early at the checks above.
			listView.loadMoreState = 1;
			listView.loadMore();
		}
	}
}
