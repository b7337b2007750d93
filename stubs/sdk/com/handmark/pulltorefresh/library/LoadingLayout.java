// Stand-in for the pull-to-refresh library's internal loading header/footer (its LoadingLayout):
// a label showing the pull, release or refreshing text and the last-updated text; hidden otherwise.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class LoadingLayout extends TextView {
	static final int HIDDEN = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
	CharSequence pullLabel;
	CharSequence releaseLabel;
	CharSequence refreshingLabel = "正在加载…";
	CharSequence lastUpdatedLabel;
	int state = HIDDEN;

	LoadingLayout(Context context, boolean start) {
		super(context);
		pullLabel = start ? "下拉刷新" : "上拉加载更多";
		releaseLabel = start ? "松开刷新" : "松开加载";
		setGravity(Gravity.CENTER);
		int pad = (int) (getResources().getDisplayMetrics().density * 12);
		setPadding(pad, pad, pad, pad);
		setVisibility(View.GONE);
	}

	void show(int state) {
		this.state = state;
		CharSequence label = state == PULL ? pullLabel : state == RELEASE ? releaseLabel : refreshingLabel;
		setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
		setVisibility(state == HIDDEN ? View.GONE : View.VISIBLE);
	}
}
