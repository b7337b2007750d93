// Stand-in for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library.PullToRefreshBase):
// header label, wrapped list, footer label; a pull past 60dp or setRefreshing() calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/** 在顶部下拉（或在底部上拉）过阈值松手、或 setRefreshing()，显示刷新文字并回调监听器，直到 onRefreshComplete() */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {
	private final T refreshableView;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new LoadingLayout(context, true);
		footer = new LoadingLayout(context, false);
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(android.R.id.list);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return new LoadingLayoutProxy(includeStart ? header : null, includeEnd ? footer : null);
	}

	public void setRefreshing() {
		setRefreshing(true);
	}

	/** 手动刷新：从头部刷新（只允许上拉时从尾部） */
	public void setRefreshing(boolean doScroll) {
		// The doScroll argument is ignored here, so the header only switches to its refreshing
		// text; in the library, true makes the view scroll the header into sight.
		if (!refreshing && mode != Mode.DISABLED) {
			refresh(mode.start());
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.show(LoadingLayout.HIDDEN);
		footer.show(LoadingLayout.HIDDEN);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Unlike the library, nothing moves during a pull and no event is intercepted: the list
		// still gets every touch, and the header or footer only switches between hidden, pull and
		// release text.
		int action = ev.getActionMasked();
		float dy = ev.getY() - downY;
		if (action == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (!refreshing && action == MotionEvent.ACTION_MOVE) {
			// 拉过 60dp 松手即刷新
			int state = Math.abs(dy) > getResources().getDisplayMetrics().density * 60 ? LoadingLayout.RELEASE : LoadingLayout.PULL;
			header.show(dy > 0 && mode.start() && atTop() ? state : LoadingLayout.HIDDEN);
			footer.show(dy < 0 && mode.end() && atEnd() ? state : LoadingLayout.HIDDEN);
		} else if (!refreshing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			boolean start = header.state == LoadingLayout.RELEASE;
			if (action == MotionEvent.ACTION_UP && (start || footer.state == LoadingLayout.RELEASE)) {
				refresh(start);
			} else {
				onRefreshComplete();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean atTop() {
		View first = refreshableView.getChildAt(0);
		return first == null || (refreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= refreshableView.getPaddingTop());
	}

	private boolean atEnd() {
		View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
		return last == null || (refreshableView.getLastVisiblePosition() >= refreshableView.getCount() - 1
				&& last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
	}

	private void refresh(final boolean fromStart) {
		refreshing = true;
		header.show(fromStart ? LoadingLayout.REFRESHING : LoadingLayout.HIDDEN);
		footer.show(fromStart ? LoadingLayout.HIDDEN : LoadingLayout.REFRESHING);
		post(() -> {
			if (listener != null && refreshing) {
				if (fromStart) {
					listener.onPullDownToRefresh(this);
				} else {
					listener.onPullUpToRefresh(this);
				}
			}
		});
	}

	public enum Mode {
		/**
		 * Only four modes exist here, while the library's Mode also has MANUAL_REFRESH_ONLY.
		 */
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean start() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean end() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends AbsListView> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}
}
