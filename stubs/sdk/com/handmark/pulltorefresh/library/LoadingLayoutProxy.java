// Stand-in for the pull-to-refresh library's label setter (com.handmark.pulltorefresh.library.LoadingLayoutProxy):
// sets the texts of the chosen header/footer.
package com.handmark.pulltorefresh.library;

/**
 * Only the four text setters; the library's proxy also sets the loading drawable and typeface.
 */
public class LoadingLayoutProxy {
	private final LoadingLayout[] layouts;

	LoadingLayoutProxy(LoadingLayout start, LoadingLayout end) {
		layouts = new LoadingLayout[] { start, end };
	}

	public void setLastUpdatedLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			if (l != null) {
				l.lastUpdatedLabel = label;
				l.show(l.state);
			}
		}
	}

	public void setPullLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			if (l != null) {
				l.pullLabel = label;
				l.show(l.state);
			}
		}
	}

	public void setRefreshingLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			if (l != null) {
				l.refreshingLabel = label;
				l.show(l.state);
			}
		}
	}

	public void setReleaseLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			if (l != null) {
				l.releaseLabel = label;
				l.show(l.state);
			}
		}
	}
}
