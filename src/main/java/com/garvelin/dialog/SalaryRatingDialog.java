/*
 * Presents a bottom-sheet filter with two grids of options loaded from string arrays, each
 * starting with its first option selected. The first grid (type 1) allows exactly one choice and
 * records it in ratSelection. The second (type 2) allows several, treats its first option as an
 * exclusive reset, and records choices in priceSelection. Both maps hold title-to-index pairs and
 * stay empty while only the first option is picked. The confirm button stores both maps in
 * selectedFilters, passes that to the callback set by setResultCallback, then closes the dialog.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.custom.FormPriceGridView;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalaryRatingDialog extends Dialog {

	private Context context;
	private ResultCallback callback;

	/**
	 * Outer keys are "price" and "rat", filled only when the confirm button is pressed.
	 */
	private Map<String, Map<String, Integer>> selectedFilters;
	private Map<String, Integer> ratSelection;
	private Map<String, Integer> priceSelection;

	public SalaryRatingDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		initLayout();
	}

	private void initLayout() {
		View root = LayoutInflater.from(context).inflate(
				R.layout.rating_salary_dailog, null);
		setContentView(root);
		initViews(root);

		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 设置窗口的内边距
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		setOwnerActivity((FragmentActivity) context);
		setCanceledOnTouchOutside(true);
	}

	private void initViews(View root) {
		selectedFilters = new HashMap<String, Map<String, Integer>>();
		ratSelection = new HashMap<String, Integer>();
		priceSelection = new HashMap<String, Integer>();

		FormPriceGridView saleryGridView = (FormPriceGridView) root
				.findViewById(R.id.salary_gridview);

		List<FilterItem> items = new ArrayList<FilterItem>();
		String[] prices = context.getResources().getStringArray(
				R.array.serch_salarys);
		FilterItem item;
		// Index 0 starts selected so the grid shows a default choice; the maps are not updated
		// here, so confirming without a tap yields empty maps.
		for (int i = 0; i < prices.length; i++) {
			item = new FilterItem();
			item.setTitle(prices[i]);
			if (i == 0) {
				item.setSelected(true);
			} else {
				item.setSelected(false);
			}
			items.add(item);
		}
		// Type 1 makes the adapter single-choice and hides every select icon in this grid.
		FilterGridAdapter priceAdapter = new FilterGridAdapter(1, items);
		saleryGridView.setAdapter(priceAdapter);

		FormPriceGridView rateGridView = (FormPriceGridView) root
				.findViewById(R.id.rat_gridview);
		List<FilterItem> ratitems = new ArrayList<FilterItem>();
		String[] rates = context.getResources().getStringArray(
				R.array.serch_rats);
		FilterItem ratitem;
		for (int i = 0; i < rates.length; i++) {
			ratitem = new FilterItem();
			ratitem.setTitle(rates[i]);
			if (i == 0) {
				ratitem.setSelected(true);
			} else {
				ratitem.setSelected(false);
			}
			ratitems.add(ratitem);
		}
		// Type 2 makes the adapter multi-choice, with index 0 acting as a reset.
		FilterGridAdapter ratAdapter = new FilterGridAdapter(2, ratitems);
		rateGridView.setAdapter(ratAdapter);

		TextView rat_salary_cancle = (TextView) root
				.findViewById(R.id.rat_salary_cancle);
		TextView rat_salary_sure = (TextView) root
				.findViewById(R.id.rat_salary_sure);

		// One listener class serves both buttons and branches on the view id.
		rat_salary_cancle.setOnClickListener(new ButtonClickListener());
		rat_salary_sure.setOnClickListener(new ButtonClickListener());

	}

	public void setResultCallback(ResultCallback callback) {
		this.callback = callback;
	}

	public interface ResultCallback {
		void resultMap(Map<String, Map<String, Integer>> filter);
	}

	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rat_salary_cancle:
				cancel();
				break;
			case R.id.rat_salary_sure:
				try {
					// The map filled by the type-1 grid goes under "price" and the type-2 map
					// under "rat"; the same map objects are handed on, not copies.
					selectedFilters.put("price", ratSelection);
					selectedFilters.put("rat", priceSelection);
					if (callback != null) {
						callback.resultMap(selectedFilters);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs whether or not a callback is set and even if the callback throws.
				cancel();
				break;
			}
		}
	}

	class FilterItem {
		private String title;
		private boolean selected = false;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	class FilterGridAdapter extends BaseAdapter {

		private FilterViewHolder holder;
		private List<FilterItem> items;
		private int filterType;

		public FilterGridAdapter(int type, List<FilterItem> items) {
			this.filterType = type;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FilterItem item = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.rat_salary_gridviewitem, null);
				holder = new FilterViewHolder();
				holder.container = (FrameLayout) convertView
						.findViewById(R.id.ratsalary_item_framelayout);
				holder.label = (TextView) convertView.findViewById(R.id.rat_text);
				holder.selectIcon = (ImageView) convertView
						.findViewById(R.id.rat_image_select);
				convertView.setTag(holder);
			} else {
				holder = (FilterViewHolder) convertView.getTag();
			}
			holder.label.setText(item.getTitle());

			// Icons show only for type-2 rows past index 0.
			if (position == 0 || filterType == 1) {
				holder.selectIcon.setVisibility(View.GONE);
			} else {
				holder.selectIcon.setVisibility(View.VISIBLE);
			}

			// A fresh listener is bound on every call because a recycled view may now show a
			// different item.
			holder.container.setOnClickListener(new FilterItemClickListener(
					item));
			if (item.isSelected()) {
				holder.container.setSelected(true);
			} else {
				holder.container.setSelected(false);
			}
			return convertView;
		}

		class FilterItemClickListener implements View.OnClickListener {
			private FilterItem item;

			public FilterItemClickListener(FilterItem item) {
				this.item = item;
			}

			@Override
			public void onClick(View v) {

				if (filterType == 1) {
					// Inside this loop, item names the loop variable; after the loop, item is
					// again the tapped option.
					for (FilterItem item : items) {
						item.setSelected(false);
					}
					item.setSelected(true);

					// 加入ratSelection Map
					ratSelection.clear();
					// Choosing index 0 leaves the map empty; any other choice, say index 3, leaves
					// exactly one pair, its title mapped to 3.
					if (items.indexOf(item) != 0) {
						ratSelection.put(item.getTitle(), items.indexOf(item));
					}
					notifyDataSetChanged();
				} else if (filterType == 2) {
					// Index 0 is exclusive: picking it drops every other pick, and it stays
					// selected even when tapped again.
					if (items.indexOf(item) == 0) {
						for (FilterItem item : items) {
							item.setSelected(false);
						}
						item.setSelected(true);
						priceSelection.clear();
						notifyDataSetChanged();
					} else {
						// Any real pick turns the reset option off; the tapped option then
						// toggles.
						items.get(0).setSelected(false);
						if (item.selected) {
							item.setSelected(false);
						} else {
							item.setSelected(true);
						}
						// isZero is true when any item is still selected
						boolean isZero = false;
						for (FilterItem itemTemp : items) {
							if (itemTemp.selected) {
								isZero = true;
								break;

							}
						}
						// If the toggle left nothing selected, index 0 comes back on;
						// priceSelection then ends empty once its last pair is removed below.
						if (!isZero) {
							items.get(0).setSelected(true);
						}
						notifyDataSetChanged();
						
						// Adds title to index when this tap selected the item and removes it when
						// the tap deselected it. For example, tapping index 2 puts (its title, 2).
						if (item.selected) {
							priceSelection.put(item.getTitle(), items.indexOf(item));
						} else {
							priceSelection.remove(item.getTitle());
						}

					}
				}

			}
		}

		class FilterViewHolder {
			FrameLayout container;
			TextView label;
			ImageView selectIcon;
		}
	}

}
