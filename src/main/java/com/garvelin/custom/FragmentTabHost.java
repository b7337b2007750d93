/*
 * Shows one Fragment per tab in the container view passed to setup, and leaves the TabHost's own
 * content area holding empty placeholder views. setup must run before addTab, because onTabChanged
 * uses the FragmentManager and container id it stores. On each tab change, one transaction
 * attaches or creates the selected tab's Fragment and detaches every other one. Detaching keeps
 * each Fragment instance, so returning to a tab reuses it. Fragments that the FragmentManager
 * restored are found again by tag.
 */
package com.garvelin.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个标签对应一个Fragment的TabHost：切换标签时在容器（containerId）里显示对应的Fragment
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

	/**
	 * Tabs in the order they were added. Each tag is both the TabSpec tag and the Fragment tag
	 * used for lookup.
	 */
	private final List<TabInfo> mTabs = new ArrayList<TabInfo>();
	private Context mContext;
	private FragmentManager mManager;
	private int mContainerId;

	private static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		Fragment fragment;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		if (findViewById(android.R.id.tabs) == null) {
			// 布局里没有TabWidget时补上标签栏和（不用的）标签内容区
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			addView(layout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			TabWidget tabWidget = new TabWidget(context);
			tabWidget.setId(android.R.id.tabs);
			tabWidget.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			FrameLayout content = new FrameLayout(context);
			content.setId(android.R.id.tabcontent);
			layout.addView(content, new LinearLayout.LayoutParams(0, 0));
		}
		// TabHost.setup needs android.R.id.tabs and android.R.id.tabcontent to exist, which is why
		// they are created above when the layout lacks them.
		super.setup();
		mContext = context;
		mManager = manager;
		mContainerId = containerId;
		setOnTabChangedListener(this);
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		// 标签自身的内容是空View，真正的内容是Fragment
		tabSpec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return new View(mContext);
			}
		});
		// fragment stays null until the tab is first shown or found in the FragmentManager.
		TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
		mTabs.add(info);
		addTab(tabSpec);
		// The first tab added becomes current without a change callback, so its Fragment is shown
		// here. Later tabs only get it when selected.
		if (info.fragment == null && info.tag.equals(getCurrentTabTag())) {
			// 第一个标签成为当前标签但没有收到切换回调时，在这里显示它的Fragment
			onTabChanged(info.tag);
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		FragmentTransaction ft = mManager.beginTransaction();
		for (TabInfo tab : mTabs) {
			if (tab.fragment == null) {
				// 界面重建时Fragment已由FragmentManager恢复
				tab.fragment = mManager.findFragmentByTag(tab.tag);
			}
			// Only the tab matching tabId is attached or created. Fragments not yet created stay
			// null and are skipped by the detach branch.
			if (tab.tag.equals(tabId)) {
				if (tab.fragment == null) {
					// Created on first selection with the tab's class and arguments, and added
					// under its tag so findFragmentByTag can find it later.
					tab.fragment = Fragment.instantiate(mContext, tab.clss.getName(), tab.args);
					ft.add(mContainerId, tab.fragment, tab.tag);
				} else {
					ft.attach(tab.fragment);
				}
			} else if (tab.fragment != null && !tab.fragment.isDetached()) {
				ft.detach(tab.fragment);
			}
		}
		// commit is asynchronous, so the Fragment views appear on a later frame.
		ft.commit();
	}
}
