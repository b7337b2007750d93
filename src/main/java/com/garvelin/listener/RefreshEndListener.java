package com.garvelin.listener;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * For a pull-to-refresh list with nothing to load: a pull in either direction ends the refresh at
 * once, so the list is not left showing its loading label.
 */
public class RefreshEndListener<T extends AbsListView> implements PullToRefreshBase.OnRefreshListener2<T> {

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
		refreshView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
		refreshView.onRefreshComplete();
	}
}
