/*
 * Offers a bottom sheet listing five fixed payment-method names, of which the user picks one. The
 * constructor builds the option list, binds it to a ListView through HistoryAdapter2, and hands
 * item taps to SortOptionClickListener. That listener reads this dialog's items and adapter fields
 * directly, marks the tapped option and closes the dialog. Afterwards getSelected reports the
 * chosen name from the same list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryDialog extends Dialog {

	private Context context;
	HistoryAdapter2 adapter;

	public RechargeHistoryDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		
		// Any exception while building, including a failed FragmentActivity cast, is only printed,
		// so the dialog can be left with only part of its views and window settings applied.
		try {
			initLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initLayout() {
		View root = LayoutInflater.from(context).inflate(
				R.layout.recharge_hist_screen_dialog, null);
		setContentView(root);
		initViews(root);

		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 设置窗口的内边距
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		// Throws ClassCastException if the given context is not a FragmentActivity; the
		// constructor catches it.
		setOwnerActivity((FragmentActivity) context);
		setCanceledOnTouchOutside(true);
	}

	List<SortOption> items;

	private void initViews(View root) {
		ListView listView = (ListView) root.findViewById(R.id.re_hist_listview);
		// Must exist before loadItems fills it; the adapter and the click listener then share this
		// one list, so selection changes made by the listener show after notifyDataSetChanged.
		items = new ArrayList<RechargeHistoryDialog.SortOption>();
		loadItems();
		adapter = new HistoryAdapter2(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SortOptionClickListener(this));

	}

	/** 选中的支付方式，没选时为 null */
	public String getSelected() {
		// Returns the first selected name. The click listener clears all flags before setting one,
		// so at most one is set, and before any tap this returns null.
		for (SortOption item : items) {
			if (item.selected) {
				return item.name;
			}
		}
		return null;
	}

	private void loadItems() {
		String[] itemnames = { "全部", "微信支付", "支付宝支付", "储蓄卡支付", "信用卡支付" };
		for (String itemnme : itemnames) {
			SortOption item = new SortOption();
			item.setName(itemnme);
			item.setSelected(false);
			items.add(item);
		}
	}

	class SortOption {
		private String name;
		private boolean selected;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	public class HistoryAdapter2 extends BaseAdapter {

		/**
		 * holder and currentItem are reused fields overwritten on every getView call, not per-row
		 * state.
		 */
		private HistoryViewHolder holder;
		private SortOption currentItem;
		private List<RechargeHistoryDialog.SortOption> items;

		public HistoryAdapter2(List<SortOption> items) {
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
			currentItem = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.hotel_serch_nearby_sort_listitem, null);
				holder = new HistoryViewHolder();
				holder.nameText = (TextView) convertView
						.findViewById(R.id.sort_item_name);
				holder.contentLayout = (LinearLayout) convertView
						.findViewById(R.id.sort_item_content_layout);
				holder.selectImage = (ImageView) convertView
						.findViewById(R.id.sort_item_select_image);
				convertView.setTag(holder);
			} else {
				// A recycled row already carries its holder as a tag, set when it was first
				// inflated.
				holder = (HistoryViewHolder) convertView.getTag();
			}
			holder.nameText.setText(currentItem.getName());
			// The content block stays hidden for every row; only the name's selected state and the
			// check image change with the selection.
			holder.contentLayout.setVisibility(View.INVISIBLE);
			if (currentItem.selected) {
				holder.nameText.setSelected(true);
				holder.selectImage.setVisibility(View.VISIBLE);
			} else {
				holder.nameText.setSelected(false);
				holder.selectImage.setVisibility(View.INVISIBLE);
			}

			return convertView;
		}

		class HistoryViewHolder {
			public TextView nameText;
			public LinearLayout contentLayout;
			public ImageView selectImage;
		}
	}

	
}
