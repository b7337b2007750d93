/*
 * Rebuilds the city picker of the hotel screen from a letter-keyed city map sent in a message.
 * notifyData clears the activity's four backing lists. It then refills the header lists with three
 * fixed groups and the main lists with one group per map key, and hands the keys to the side bar.
 * handleMessage then notifies both adapters, redraws the side bar and expands every group of both
 * lists. The handler holds no data of its own: all the lists live in the activity and are shared
 * with its adapters.
 */
package com.garvelin.handler;

import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.garvelin.activity.HotelDesActivity;
import com.garvelin.util.provic.City;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityListHandler extends BaseHandler {

	public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private HotelDesActivity activity;

	public CityListHandler(HotelDesActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {

			// Must run before the notifies and the expand loops, because those read the group
			// counts of the rebuilt lists.
			notifyData(msg);
			activity.getHeaderListAdapter().notifyDataSetChanged();
			activity.getListAdapter().notifyDataSetChanged();
			activity.getSideBar().invalidate();

			// 伸展所有的group
			for (int i = 0; i < activity.getHeaderListAdapter().getGroupCount(); i++) {
				activity.getHeaderlistView().expandGroup(i);
			}
			activity.getHeaderlistView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					return true;
				}
			}); // 使ExpandableListView里的组不可以收缩

			// 伸展所有的group
			for (int i = 0; i < activity.getListAdapter().getGroupCount(); i++) {
				activity.getListView().expandGroup(i);
			}
			activity.getListView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					return true;
				}
			}); // 使ExpandableListView里的组不可以收缩

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "unchecked" })
	private void notifyData(Message msg) {
		// Clearing first keeps repeated messages from stacking duplicate groups.
		activity.getHeaderChilds().clear();
		activity.getHeaderGroups().clear();
		activity.getChilds().clear();
		activity.getGroups().clear();
		getHeaderData();
		// msg.obj has to be a LinkedHashMap; its insertion order fixes both the side bar letters
		// and the group order, e.g. keys A, B, # give three groups in that order.
		Map<String, List<City>> cityMap = (LinkedHashMap<String, List<City>>) msg.obj;
		String[] key = new String[cityMap.size()];
		String[] strs = cityMap.keySet().toArray(key);
		activity.getSideBar().setB(strs);
		Set<String> keys = cityMap.keySet();
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			String key1 = it.next();
			addList(cityMap.get(key1), key1);
		}

	}

	/**
	 * Builds three fixed groups, current, history and hot, and adds them in that order so they
	 * show top to bottom in the header list.
	 */
	private void getHeaderData() {
		List<City> currentList = new ArrayList<City>();
		City currentCity1 = new City();
		City currentCity2 = new City();
		currentCity1.setName("我的位置");
		currentCity2.setName("深圳");
		currentCity2.setZipCode("0755");
		currentList.add(currentCity1);
		currentList.add(currentCity2);

		List<City> historyList = new ArrayList<City>();
		City historyCity1 = new City();
		City historyCity2 = new City();
		historyCity1.setName("深圳");
		historyCity1.setZipCode("0755");
		historyCity2.setName("澳门");
		historyCity2.setZipCode("1853");
		historyList.add(historyCity1);
		historyList.add(historyCity2);

		List<City> hotList = new ArrayList<City>();
		City item1 = new City();
		City item2 = new City();
		City item3 = new City();
		City item4 = new City();
		City item5 = new City();
		City item6 = new City();
		item1.setName("深圳");
		item1.setZipCode("0755");
		item2.setName("澳门");
		item2.setZipCode("1853");
		item3.setName("北京");
		item3.setZipCode("010");
		item4.setName("上海");
		item4.setZipCode("021");
		item5.setName("澳门");
		item5.setZipCode("1853");
		item6.setName("上海");
		item6.setZipCode("021");
		hotList.add(item1);
		hotList.add(item2);
		hotList.add(item3);
		hotList.add(item4);
		hotList.add(item5);
		hotList.add(item6);
		addHeaderList(currentList, "当前");
		addHeaderList(historyList, "历史");
		addHeaderList(hotList, "热门");
	}

	/**
	 * Child list and label are appended together, so index i of the groups list always names index
	 * i of the childs list; addList keeps the same pairing.
	 */
	private void addHeaderList(List<City> items, String group) {
		activity.getHeaderChilds().add(items);
		activity.getHeaderGroups().add(group);

	}

	private void addList(List<City> items, String group) {
		activity.getChilds().add(items);
		activity.getGroups().add(group);
	}

}
