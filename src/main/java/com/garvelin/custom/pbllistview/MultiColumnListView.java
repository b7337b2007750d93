/*
 * A GridView whose column count comes from the plaColumnNumber layout attribute, defaulting to 2.
 * It acts as its own scroll listener and calls onLoadMore when the last item becomes visible. It
 * calls at most once per item count, so the next call comes only after the count changes.
 */
package com.garvelin.custom.pbllistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import com.garvelin.main.R;

/**
 * 多列的照片墙列表（默认两列，可用plaColumnNumber设置），滚动到底部时通知加载更多
 */
public class MultiColumnListView extends GridView implements AbsListView.OnScrollListener {

	/**
	 * 加载更多的监听
	 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener onLoadMoreListener;
	// 上次通知加载更多时的条数，同样条数只通知一次
	private int loadedCount = -1;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { R.attr.plaColumnNumber });
		// Index 0 refers to the single attribute requested above.
		setNumColumns(a.getInt(0, 2));
		a.recycle();
		// The view registers itself, so a scroll listener set later replaces the load-more
		// detection.
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 最后一项已显示出来
		if (onLoadMoreListener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount != loadedCount) {
			loadedCount = totalItemCount;
			onLoadMoreListener.onLoadMore();
		}
	}
}
