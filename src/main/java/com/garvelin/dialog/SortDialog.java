/*
 * Offers a bottom-sheet list of hotel sort orders and reports the tapped one to a SortListener.
 * bindViews fills sortItems with six fixed entries, wraps them in SortAdapter and registers
 * SortItemClickListener. On a tap, that listener clears every selected flag, selects the tapped
 * item, redraws the list, calls sortOnclick with it and cancels. The items, adapter and listener
 * are package-visible so the click listener can reach them. setSortListener must be called before
 * the first tap.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

public class SortDialog extends Dialog {

	private Context context;
	private ListView sortList;
	/**
	 * The order fixes the row positions: 0 default, 1 and 2 star rating, 3 and 4 price, 5 review.
	 * Selection lives on these items and is not reset on cancel, so showing the same dialog again
	 * shows the last pick.
	 */
	List<SortItem> sortItems;
	SortAdapter adapter;
	/**
	 * Null until setSortListener is called; SortItemClickListener calls it without a check.
	 */
	SortListener listener;

	/**
	 * The context must be a FragmentActivity, because init casts it for setOwnerActivity.
	 */
	public SortDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.hotel_serch_sort_dailog, null);
		setContentView(v);
		bindViews(v);

		Window w = getWindow();
		// Left-bottom gravity, zero decor padding and MATCH_PARENT width lay the list across the
		// full bottom edge.
		w.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		w.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		setOwnerActivity((FragmentActivity) context);
		setCanceledOnTouchOutside(true);
	}

	private void bindViews(View v) {
		sortItems = new ArrayList<SortItem>();
		initData();
		sortList = (ListView) v.findViewById(R.id.hotel_nearby_sort_listview);
		adapter = new SortAdapter(sortItems);
		sortList.setAdapter(adapter);
		sortList.setOnItemClickListener(new SortItemClickListener(this));
	}

	private void initData() {
		// The default entry gets neither a sort type nor a selection, so its sortType stays 0 and
		// selected stays false; tapping it passes sortType 0 to the listener.
		SortItem defult = new SortItem();
		defult.setName("默认排序");
		SortItem star = new SortItem();
		star.setName("星级");
		star.setLeftValue("低");
		star.setRightValue("高");
		// Star low-to-high is the only item selected when the dialog opens.
		star.setSortType(1);
		star.setSelected(true);
		SortItem star2 = new SortItem();
		star2.setName("星级");
		star2.setLeftValue("高");
		star2.setRightValue("低");
		star2.setSelected(false);
		star2.setSortType(2);
		SortItem price1 = new SortItem();
		price1.setName("价格");
		price1.setLeftValue("低");
		price1.setRightValue("高");
		price1.setSelected(false);
		price1.setSortType(3);
		SortItem price2 = new SortItem();
		price2.setName("价格");
		price2.setLeftValue("高");
		price2.setRightValue("低");
		price2.setSelected(false);
		price2.setSortType(4);
		SortItem comment = new SortItem();
		comment.setName("点评");
		comment.setLeftValue("好");
		comment.setRightValue("差");
		comment.setSelected(false);
		// The types run 1, 2, 3, 4, then 6; no item uses 5.
		comment.setSortType(6);
		sortItems.add(defult);
		sortItems.add(star);
		sortItems.add(star2);
		sortItems.add(price1);
		sortItems.add(price2);
		sortItems.add(comment);
	}

	class SortAdapter extends BaseAdapter {

		private List<SortItem> items;
		/**
		 * Kept as a field rather than a local, so it always points at the holder of the row bound
		 * most recently.
		 */
		private SortViewHolder holder;

		public SortAdapter(List<SortItem> item) {
			super();
			this.items = item;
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
		public long getItemId(int p) {
			return p;
		}

		@Override
		public View getView(final int p, View cv, ViewGroup parent) {
			// Example: p = 3 gets the price item, so the row shows 价格 with the values 低 and 高.
			SortItem sort = items.get(p);
			if (cv == null) {
				cv = LayoutInflater.from(context).inflate(R.layout.hotel_serch_nearby_sort_listitem, null);
				 holder = new SortViewHolder();
				holder.contentLayout = (LinearLayout)cv.findViewById(R.id.sort_item_content_layout);
				holder.nameText = (TextView)cv.findViewById(R.id.sort_item_name);
				holder.leftValueText = (TextView)cv.findViewById(R.id.sort_item_value_left);
				holder.rightValueText = (TextView)cv.findViewById(R.id.sort_item_value_right);
				holder.selectImage = (ImageView)cv.findViewById(R.id.sort_item_select_image);
				cv.setTag(holder);
			} else {
				holder = (SortViewHolder) cv.getTag();
			}

			holder.nameText.setText(sort.getName());
			// Row 0 has no direction values, so its value area and check mark are hidden. The
			// selected branch below still shows the check mark again when the default item is the
			// pick.
			if (p != 0) {
				holder.leftValueText.setText(sort.getLeftValue());
				holder.rightValueText.setText(sort.getRightValue());
				holder.contentLayout.setVisibility(View.VISIBLE);
			} else {
				holder.contentLayout.setVisibility(View.INVISIBLE);
				holder.selectImage.setVisibility(View.INVISIBLE);
			}
			// Selection drives both the selected state of the name and value area and whether the
			// check mark is visible.
			if (sort.isSelected()) {
				holder.nameText.setSelected(true);
				holder.contentLayout.setSelected(true);
				holder.selectImage.setVisibility(View.VISIBLE);
			} else {
				holder.nameText.setSelected(false);
				holder.contentLayout.setSelected(false);
				holder.selectImage.setVisibility(View.INVISIBLE);
			}

			return cv;
		}

		class SortViewHolder {
			LinearLayout contentLayout;
			TextView nameText;
			TextView leftValueText;
			TextView rightValueText;
			ImageView selectImage;
		}
	}

	/**
	 * Receives the tapped item after the selection flags are updated and before the dialog
	 * cancels.
	 */
	public interface SortListener {
		void sortOnclick(SortItem item);
	}

	public void setSortListener(SortListener l) {
		this.listener = l;
	}

	/**
	 * Holds one row's label, its two direction values, its sort type code and its selected flag.
	 */
	public class SortItem {
		private String name;
		private String leftValue;
		private String rightValue;
		private int sortType;
		private boolean selected;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getLeftValue() {
			return leftValue;
		}

		public void setLeftValue(String leftValue) {
			this.leftValue = leftValue;
		}

		public String getRightValue() {
			return rightValue;
		}

		public void setRightValue(String rightValue) {
			this.rightValue = rightValue;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public int getSortType() {
			return sortType;
		}

		public void setSortType(int sortType) {
			this.sortType = sortType;
		}
	}

}
