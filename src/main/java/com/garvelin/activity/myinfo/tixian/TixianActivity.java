/*
 * Shows a withdrawal form with an amount field and a single-choice list of bank cards, tracking
 * the chosen card through a position-to-checked map shared with the inner list adapter. onCreate
 * finds the views, fills the card list and builds the adapter and map, then wires the click
 * handlers. Tapping a row's check area updates the map and the selected-card list together. The
 * next button always opens a warning dialog about an insufficient balance.
 */
package com.garvelin.activity.myinfo.tixian;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.custom.CustomListView;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.main.R;
import com.garvelin.model.BackModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TixianActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt_title;
	private ImageView img_back;

	private EditText et_inputjine;
	private ImageView iv_close;
	private CustomListView lv_selectorback;
	private LinearLayout ll_addback;
	private Button btn_next;

	private BackAdapter adapter;
	/**
	 * Card rows shown in the list; the same list instance is handed to BackAdapter, so both read
	 * the same entries.
	 */
	List<BackModel> cs;
	/**
	 * Maps each row position to its checked state, with keys 0 to cs.size()-1. At most one value
	 * is true at a time, and the adapter reads it to set each row's checkbox.
	 */
	Map<Integer, Boolean> isSelected;

	/** 被选中的数据集合 */
	List<BackModel> beSelectedData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian);
		// initView must run first: setView attaches listeners to the views it finds, and a view
		// still null at that point would throw.
		initView();
		setView();
	}

	private void initView() {
		this.txt_title = (TextView) this.findViewById(R.id.header_title);
		this.img_back = (ImageView) this.findViewById(R.id.img_back);

		this.txt_title.setText(this.getResources().getString(R.string.txt_tixian));

		et_inputjine = (EditText) this.findViewById(R.id.et_inputjine);
		iv_close = (ImageView) this.findViewById(R.id.iv_close);
		lv_selectorback = (CustomListView) this.findViewById(R.id.lv_selectorback);
		ll_addback = (LinearLayout) this.findViewById(R.id.ll_addback);
		btn_next = (Button) this.findViewById(R.id.btn_next);

		// beSelectedData must exist before getData runs, because initList calls its size() and
		// would throw on null.
		beSelectedData = new ArrayList<BackModel>();
		cs = new ArrayList<BackModel>();
		getData();
	}

	private void getData() {
		// Adds four card entries, each with the same bank name and binding text, then builds the
		// list over them.
		for (int i = 0; i < 4; i++) {
			BackModel backModel = new BackModel();
			backModel.setBackname("中国建设银行");
			backModel.setIsbinding("已绑定银行卡,直接付款");
			cs.add(backModel);
		}
		initList();
	}

	/**
	 * 初始化List
	 */
	private void initList() {
		// With no cards there is nothing to select, so no map or adapter is created and the list
		// keeps no adapter.
		if (cs == null || cs.size() == 0)
			return;
		if (isSelected != null) {
			isSelected = null;
		}
		// The map is rebuilt on every call so that its keys match the current card count, with
		// every row starting unchecked.
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < cs.size(); i++) {
			isSelected.put(i, false);
		}
		// The previous selection is dropped so that it stays in step with the all-false map.
		if (beSelectedData.size() > 0) {
			beSelectedData.clear();
		}
		adapter = new BackAdapter(this, cs);
		lv_selectorback.setAdapter(adapter);
		lv_selectorback.setChoiceMode(CustomListView.CHOICE_MODE_SINGLE);
		adapter.notifyDataSetChanged();
		lv_selectorback.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row clicks only log the card; the selection itself is handled by the ll_check
				// listener inside each row.
				Log.i("map", cs.get(position).toString());

			}
		});
	}

	private void setView() {
		img_back.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		et_inputjine.setOnClickListener(this);
		ll_addback.setOnClickListener(this);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			this.finish();
			break;
		case R.id.et_inputjine:
			// Tapping the amount field reveals the clear icon. Tapping that icon empties the field
			// but leaves the icon visible.
			iv_close.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_addback:
			// 添加银行卡
			startActivity(new android.content.Intent(this, com.garvelin.activity.BlankCardAddActivity.class));
			break;
		case R.id.iv_close:
			et_inputjine.setText("");
			break;
		case R.id.btn_next:
			 // titleText is set before show() so the dialog appears with the balance message
			 // already in place.
			 WarningDialog warningDialog = new WarningDialog(this);
			 warningDialog.titleText.setText("账号余额不足 !");
			 warningDialog.show();
			break;

		default:
			break;
		}

	}

	/**
	 * Draws one row per card, with its bank name and a checkbox whose state comes from the
	 * activity's isSelected map.
	 */
	class BackAdapter extends BaseAdapter {
		List<BackModel> cs;
		private LayoutInflater inflater;

		private Context context;

		public BackAdapter(Context context, List<BackModel> cs) {
			this.context = context;
			this.cs = cs;
			initLayoutInflater();
		}

		void initLayoutInflater() {
			inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return cs.size();
		}

		@Override
		public Object getItem(int position) {
			return cs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			final ViewHolder viewHolder;
			// A new row is inflated only when there is no recycled view; recycled rows reuse the
			// ViewHolder stored in their tag.
			if (view == null) {
				view = inflater.inflate(R.layout.item_back, null);
				viewHolder = new ViewHolder();

				viewHolder.radio_btn = (CheckBox) view.findViewById(R.id.radio_btn);
				viewHolder.txt_backname = (TextView) view.findViewById(R.id.txt_backname);
				viewHolder.ll_check = (LinearLayout) view.findViewById(R.id.ll_check);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			// The listener is re-attached on every getView because a recycled row may now stand
			// for a different position.
			viewHolder.ll_check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 重新设置Map集合
					int flagItem = position;
					// Toggles the tapped row and unchecks all the others. For example, tapping row
					// 2 when all are false sets only 2 to true; tapping row 2 again leaves every
					// row false.
					boolean status = !isSelected.get(position);
					Set<Integer> itemlist = isSelected.keySet();
					for (Integer key : itemlist) {
						isSelected.put(key, false);
					}
					isSelected.put(flagItem, status);
					BackAdapter.this.notifyDataSetChanged();
					// 当CheckBox转态为true时
					beSelectedData.clear();
					if (status) {
						beSelectedData.add(cs.get(position));
					}
				}
			});

			viewHolder.txt_backname.setText(cs.get(position).getBackname());
			// Throws if position has no key in the map; initList creates a key for every index of
			// cs.
			viewHolder.radio_btn.setChecked(isSelected.get(position));
			return view;
		}

	}

	class ViewHolder {
		public LinearLayout ll_check;
		public CheckBox radio_btn;
		public TextView txt_backname;
	}

}
