/*
 * Shows the user's recharge history as a list that can be filtered by payment method. init fills
 * allHists through getData, copies it into rechargeHists, and binds RechargeHistAdapter, which
 * reads rechargeHists directly. Tapping the filter button opens a RechargeHistoryDialog. When that
 * dialog is cancelled, rechargeHists is rebuilt from allHists for the chosen method and the
 * adapter is told to redraw. allHists is never cleared, so each filter starts again from the full
 * set.
 */
package com.garvelin.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.dialog.RechargeHistoryDialog;
import com.garvelin.domain.RechargeHist;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.util.FontFormat;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistActivity extends BaseActivity {
	private ListView listView;
	private LinearLayout screenLayout;
	/**
	 * Backing list of the adapter; it is cleared and refilled in place, never replaced, so the
	 * adapter keeps reading the same list object.
	 */
	private List<RechargeHist> rechargeHists;
	/** 全部充值记录；rechargeHists 是按支付方式筛选后显示的 */
	private List<RechargeHist> allHists = new ArrayList<RechargeHist>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_hist_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LinearLayout header = (LinearLayout) findViewById(R.id.rechage_hist_header);
		ImageView back = (ImageView) header.findViewById(R.id.img_back);
		ImageView imgTopRight = (ImageView)header.findViewById(R.id.img_topRight);
		imgTopRight.setVisibility(View.VISIBLE);
		TextView title = (TextView) header.findViewById(R.id.header_title);
		title.setText("充值历史");
		imgTopRight.setImageResource(R.drawable.btn_calendar);
		back.setOnClickListener(new BackListener(this));
		rechargeHists = new ArrayList<RechargeHist>();
		listView = (ListView) findViewById(R.id.recharge_hist_list);
		getData();
		// Copies rather than shares allHists, so clearing rechargeHists during filtering leaves
		// the full set intact.
		rechargeHists.addAll(allHists);
		RechargeHistAdapter adapter = new RechargeHistAdapter();
		listView.setAdapter(adapter);
		screenLayout = (LinearLayout)findViewById(R.id.screen_button);
		screenLayout.setOnClickListener(new ButtomOnclick());

	}

	/**
	 * Adds 15 identical records to allHists, each titled 微信支付 with the same date and amount;
	 * calling it again would append another 15.
	 */
	private void getData() {

		for (int i = 0; i < 15; i++) {
			RechargeHist rechargeHist = new RechargeHist();
			rechargeHist.setRechargeTitle("微信支付");
			rechargeHist.setRechargeDate("2015-05-25 08:32");
			rechargeHist.setRechargeMoney("¥500");
			allHists.add(rechargeHist);

		}
	}

	class ButtomOnclick implements View.OnClickListener {
		/**
		 * One dialog per listener; the instance initializer below runs after this field is
		 * assigned, so the cancel listener attaches to this same dialog.
		 */
		private RechargeHistoryDialog screenDialog = new RechargeHistoryDialog(
				RechargeHistActivity.this);
		{
			// 选了支付方式：只显示该方式的记录（"全部"显示所有）
			screenDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					String way = screenDialog.getSelected();
					rechargeHists.clear();
					for (RechargeHist h : allHists) {
						// Worked example: with the 15 sample records all titled 微信支付, choosing
						// that method keeps all 15, and choosing any other title keeps none.
						if (way == null || "全部".equals(way) || way.equals(h.getRechargeTitle())) {
							rechargeHists.add(h);
						}
					}
					((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
				}
			});
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.screen_button:
				screenDialog.show();
				break;
			}
		}
	}

	public class RechargeHistAdapter extends BaseAdapter {
		/**
		 * Scratch fields reused by every getView call; they hold only the row currently being
		 * bound.
		 */
		private RechargeHist chageHist;
		private RechargeView rechargeView;
		private FontFormat fontFormat = new FontFormat();

		@Override
		public int getCount() {
			return rechargeHists.size();
		}

		@Override
		public Object getItem(int position) {
			return rechargeHists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			chageHist = rechargeHists.get(position);

			// A new row inflates the layout once and stores its three TextViews in a RechargeView
			// tag; a recycled row gets the holder back from its tag instead of searching again.
			if (convertView == null) {
				convertView = LayoutInflater.from(RechargeHistActivity.this)
						.inflate(R.layout.recharge_hist_list_item, null);
				try {
					rechargeView = new RechargeView();
					rechargeView.titleText = (TextView) convertView
							.findViewById(R.id.recharge_title_text);
					rechargeView.dateText = (TextView) convertView
							.findViewById(R.id.recharge_date_text);
					rechargeView.moneyText = (TextView) convertView
							.findViewById(R.id.recharge_money_text);

				} catch (Exception e) {
					e.printStackTrace();
				}
				convertView.setTag(rechargeView);

			} else {
				rechargeView = (RechargeView) convertView.getTag();

			}

			// The span range starts just after the ¥ sign and runs to the string's end: for ¥500,
			// indexOf gives 0, so the range is 1 to 4 and covers 500. Without a ¥, indexOf returns
			// -1 and the range starts at 0, covering the whole string.
			SpannableString spannableString = fontFormat.fontSize(15,
					chageHist.getRechargeMoney(), chageHist.getRechargeMoney()
							.indexOf("¥") + 1, chageHist.getRechargeMoney()
							.length());
			rechargeView.moneyText.setText(spannableString);
			rechargeView.titleText.setText(chageHist.getRechargeTitle());
			rechargeView.dateText.setText(chageHist.getRechargeDate());
			return convertView;
		}

		class RechargeView {
			public TextView titleText;
			public TextView dateText;
			public TextView moneyText;

		}

	}

}
