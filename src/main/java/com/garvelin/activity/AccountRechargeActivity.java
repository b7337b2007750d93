/*
 * Runs the member recharge screen: a list header holds a grid of six preset amounts and a field
 * for a custom amount, and the list body shows payment methods. The payment list starts empty and
 * is filled only when the "more" row is tapped. Both adapters read the activity's shared lists,
 * which click listeners change before calling notifyDataSetChanged. The pay button acts only while
 * it is in the selected state, and only ThirdPartAdapter sets that state when it binds rows. On a
 * valid click it builds an order model and opens OrderPayActivity1.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.custom.CustomGridView;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.util.FontFormat;

import java.util.ArrayList;
import java.util.List;

/**会员充值方式*/
public class AccountRechargeActivity extends BaseActivity {
	LinearLayout moreLayout;//更多方式
	MemberBalanceView rechargeView;//金额
	private FontFormat fontFormat;
	private List<MoneyCharge>moneyChages;
	private List<ThridPay>thirdPays;
	ThirdPartAdapter thridAdapter;
	private View header;
	private ListView listView;
	private LinearLayout haveMoreLayout;
	private TextView payButtonText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_recharge_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void  init(){
		// Starts empty, so at first the list shows only the header and no payment rows are ever
		// bound.
		thirdPays=new ArrayList<AccountRechargeActivity.ThridPay>();
		LinearLayout topLayout=(LinearLayout)findViewById(R.id.recharge_header);
		ImageView headerImageView=(ImageView)topLayout.findViewById(R.id.img_back);
		TextView topTextView=(TextView)topLayout.findViewById(R.id.header_title);
		topTextView.setText("充值");
		headerImageView.setOnClickListener(new BackListener(this));
		payButtonText=(TextView)findViewById(R.id.recharge_button_text);
		payButtonText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选了支付方式才可充值：到支付界面（微信或支付宝）
				if (!payButtonText.isSelected()) {
					return;
				}
				// A typed amount takes precedence; a preset is used only when the field is empty.
				// For example, an empty field with "100元" selected gives fee "100".
				String fee = rechargeView.moneyBalance.getText().toString().trim();
				// RechageOnclick keeps at most one preset selected, so at most one entry can fill
				// fee here.
				for (MoneyCharge m : moneyChages) {
					if (fee.length() == 0 && m.isSelect()) {
						fee = m.getMoneyNum().replace("元", "");
					}
				}
				// Neither a typed amount nor a selected preset: no order is started.
				if (fee.length() == 0) {
					return;
				}
				com.garvelin.model.OrderPayModel pay = new com.garvelin.model.OrderPayModel();
				pay.setGoodsName("会员充值");
				pay.setBody("会员充值");
				// Trade numbers are "CZ" followed by the current time in milliseconds.
				pay.setOut_trade_no("CZ" + System.currentTimeMillis());
				pay.setTotal_fee(fee);
				startActivity(new Intent(AccountRechargeActivity.this, OrderPayActivity1.class).putExtra("orderPayModel", pay));
			}
		});
		listView=(ListView)findViewById(R.id.account_recharge_list);
		AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		// Inflating with a null parent drops the root's layout parameters, so list-compatible ones
		// are set on the next line.
		header=getLayoutInflater().inflate(R.layout.account_recharge_header, null, false);
		header.setLayoutParams(layoutParams);
		thridAdapter=new ThirdPartAdapter();
		// The header is added before setAdapter, which older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(thridAdapter);
		// Must run after the header is inflated, because setView looks up the grid and the amount
		// field inside it.
		setView();
		haveMoreLayout=(LinearLayout)header.findViewById(R.id.have_more_layout);
		moreLayout=(LinearLayout)header.findViewById(R.id.more_button_layout);
		moreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row hides itself, so one tap is the only way this path calls getData; each
				// call appends four entries rather than replacing the list.
				moreLayout.setVisibility(View.GONE);
				getData();
				thridAdapter.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * Builds the preset amounts and wires the custom amount field inside the header; rechargeView
	 * must be set here before the pay button can read it.
	 */
	private void setView() {
		moneyChages=new ArrayList<AccountRechargeActivity.MoneyCharge>();
		fontFormat=new FontFormat();
		getMoneyData();
		MoneyGridAdapter gridAdapter=new MoneyGridAdapter();
		CustomGridView gridView=(CustomGridView)header.findViewById(R.id.recharge_gridview);
		gridView.setAdapter(gridAdapter);
		rechargeView = new MemberBalanceView();
		rechargeView.clearImage = (ImageView)header.findViewById(R.id.edit_clear_image);
		rechargeView.renmingbi = (TextView)header.findViewById(R.id.renminbi_text);
		rechargeView.moneyBalance = (EditText)header.findViewById(R.id.pay_money);
		rechargeView.moneyBalance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The currency label shows while the field has focus, and after focus leaves only
				// if some text was entered.
				if (hasFocus) {
					rechargeView.renmingbi.setVisibility(View.VISIBLE);
				}else{
					if (rechargeView.moneyBalance.getText().length()<=0) {
						rechargeView.renmingbi.setVisibility(View.GONE);
					}else {
						rechargeView.renmingbi.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		rechargeView.moneyBalance.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// The clear icon stays visible only while the field holds text.
				if (s.length()>0) {
					rechargeView.clearImage.setVisibility(View.VISIBLE);
				}else {
					rechargeView.clearImage.setVisibility(View.INVISIBLE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		rechargeView.clearImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rechargeView.moneyBalance.setText("");
				rechargeView.clearImage.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	
	//加载更多支付方式
	final void getData(){
		// Builds the four payment entries in a fixed order. ItemOnclik recognises the credit card
		// entry by its pay_icon03 image id.
		ThridPay weChatPay=new ThridPay();
		weChatPay.setText("微信支付");
		weChatPay.setImageId(R.drawable.pay_icon01);
		ThridPay alipayPay=new ThridPay();
		alipayPay.setText("支付宝钱包支付");
		alipayPay.setImageId(R.drawable.pay_icon02);
		ThridPay cardPay=new ThridPay();
		cardPay.setText("信用卡支付");
		cardPay.setImageId(R.drawable.pay_icon03);
		ThridPay deposit=new ThridPay();
		deposit.setText("储蓄卡支付");
		deposit.setImageId(R.drawable.pay_icon04);
		//===添加
		//微信支付
		thirdPays.add(weChatPay);
		//支付宝支付
		thirdPays.add(alipayPay);
		//信用卡支付
		thirdPays.add(cardPay);
		//储蓄卡支付
		thirdPays.add(deposit);
	}
	
	//存储金额
	private void getMoneyData(){
		// Amounts are stored as text with the 元 suffix. getView uses the suffix's position for
		// styling, and the pay click strips it.
		MoneyCharge charge01=new MoneyCharge();
		charge01.setMoneyNum("30元");
		MoneyCharge charge02=new MoneyCharge();
		charge02.setMoneyNum("50元");
		MoneyCharge charge03=new MoneyCharge();
		charge03.setMoneyNum("100元");
		MoneyCharge charge04=new MoneyCharge();
		charge04.setMoneyNum("200元");
		MoneyCharge charge05=new MoneyCharge();
		charge05.setMoneyNum("300元");
		MoneyCharge charge06=new MoneyCharge();
		charge06.setMoneyNum("500元");
		
		moneyChages.add(charge01);
		moneyChages.add(charge02);
		moneyChages.add(charge03);
		moneyChages.add(charge04);
		moneyChages.add(charge05);
		moneyChages.add(charge06);
	}
	
	/**
	 * Holds the header views that setView looks up; the pay click reads moneyBalance.
	 */
	class MemberBalanceView{
		public LinearLayout memberRechargeLayout;
		public ImageView clearImage;
		public TextView renmingbi;
		public EditText moneyBalance;
	}
	
	/**
	 * One preset amount; isSelect is kept single-choice across the list by RechageOnclick.
	 */
	public class MoneyCharge{
		private String moneyNum;
		private boolean isSelect;
		public String getMoneyNum() {
			return moneyNum;
		}
		public void setMoneyNum(String moneyNum) {
			this.moneyNum = moneyNum;
		}
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
	}

	
	//设置适配器
	public class MoneyGridAdapter extends BaseAdapter{
		/**
		 * Both fields are overwritten on every getView call; click listeners take their item
		 * through RechageOnclick, not from these fields.
		 */
		public MoneyView moneyView;
		public MoneyCharge moneyCharge;
		@Override
		public int getCount() {
			return moneyChages.size();
		}

		@Override
		public Object getItem(int position) {
			return moneyChages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			moneyCharge=moneyChages.get(position);
			// A recycled view already carries its holder in its tag, so inflating and lookups
			// happen only for new rows.
			if (convertView==null) {
				convertView=LayoutInflater.from(AccountRechargeActivity.this).inflate(R.layout.account_recharge_gridview_item, null);	
				try {
					moneyView=new MoneyView();
					moneyView.rechargeLayout=(LinearLayout)convertView.findViewById(R.id.money_layout);
					moneyView.moneyNum=(TextView)convertView.findViewById(R.id.money_num);
				} catch (Exception e) {
					e.printStackTrace();
				}
				convertView.setTag(moneyView);
			}else {
				moneyView=(MoneyView)convertView.getTag();
			}
			if (moneyCharge.isSelect) {
				moneyView.rechargeLayout.setSelected(true);
			}else{
				moneyView.rechargeLayout.setSelected(false);
			}
			// A fresh listener on each bind ties the row to the item now shown in it, which
			// matters when views are recycled.
			moneyView.rechargeLayout.setOnClickListener(new RechageOnclick(moneyCharge));
			SpannableString spannableString=null;
			// The span runs from the 元 index to the end of the text, for example 3 to 4 for
			// "100元".
			spannableString=fontFormat.fontSize(12, moneyCharge.getMoneyNum(),moneyCharge.getMoneyNum().indexOf("元"), moneyCharge.getMoneyNum().length());
			moneyView.moneyNum.setText(spannableString);
			return convertView;
		}

		class MoneyView{
			public LinearLayout rechargeLayout;
			public TextView moneyNum;
		}
		//设置点击
		class RechageOnclick implements View.OnClickListener{
			private MoneyCharge mCharge;
			public RechageOnclick(MoneyCharge moneyCharge) {
				this.mCharge=moneyCharge;
			}
			@Override
			public void onClick(View v) {
				// Clears every preset, then marks the tapped one; notifyDataSetChanged rebinds the
				// grid so the highlight moves.
				for(MoneyCharge h:moneyChages){
					h.setSelect(false);
				}
				mCharge.setSelect(true);
				notifyDataSetChanged();
			}
		}
	}
	
	public class ThirdPartAdapter extends BaseAdapter{
		private PayView payView;
		@Override
		public int getCount() {
			return thirdPays.size();
		}

		@Override
		public Object getItem(int position) {
			return thirdPays.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ThridPay thridPay=thirdPays.get(position);
			if (convertView==null) {
				convertView=LayoutInflater.from(AccountRechargeActivity.this).inflate(R.layout.order_pay_list_item, null);
				try {
					payView=new PayView();
					payView.payLayout=(LinearLayout)convertView.findViewById(R.id.pay_item_layout);
					payView.textView=(TextView)convertView.findViewById(R.id.third_pay_text_str);
					payView.imageView=(ImageView)convertView.findViewById(R.id.third_pay_image);
					payView.chackImageView=(CheckBox)convertView.findViewById(R.id.third_pay_check);
				} catch (Exception e) {
					e.printStackTrace();
				}
				convertView.setTag(payView);
			}else {
				payView=(PayView)convertView.getTag();
			}
			// The checkbox does not take taps, so clicks reach payLayout's listener and the check
			// state is set only by refreshItem.
			payView.chackImageView.setClickable(false);
			payView.textView.setText(thridPay.getText());
			payView.imageView.setImageResource(thridPay.getImageId());
			payView.payLayout.setOnClickListener(new ItemOnclik(thridPay));
			refreshItem(thridPay, payView);
			// Each bind recomputes the pay button state, so it updates whenever a change in
			// selection rebinds the rows.
			refreshButton();
			return convertView;
		}
		//选中每个item并刷新
		private void refreshItem(ThridPay thridPay,PayView payView) {
			// Only the row's selected and checked views change here; the setSelect calls write
			// back the value already held.
			if (thridPay.isSelect) {
				thridPay.setSelect(true);
				payView.payLayout.setSelected(true);
				payView.chackImageView.setChecked(true);
			}else {
				thridPay.setSelect(false);
				payView.payLayout.setSelected(false);
				payView.chackImageView.setChecked(false);
			}
		}
		//判断是否选择了支付方式
		private void refreshButton() {
			// The button is selected if any payment entry is selected.
			boolean selectOrNo=false;
			for(ThridPay pay:thirdPays){
				if (pay.isSelect==true) {
					selectOrNo=true;
					break;
				}
				selectOrNo=false;
			}
			payButtonText.setSelected(selectOrNo);
		}

		class ItemOnclik implements View.OnClickListener{
			private ThridPay thridPay;
			public ItemOnclik(ThridPay thridPay) {
				this.thridPay=thridPay;
			}
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.pay_item_layout:
					// Tapping the selected row clears all entries, so nothing is chosen; tapping
					// another row selects only that row.
					if (thridPay.isSelect) {
						for(ThridPay th:thirdPays){
							th.setSelect(false);
						}
						thridPay.setSelect(false);
					}else{
						for(ThridPay th:thirdPays){
							th.setSelect(false);
						}
						thridPay.setSelect(true);
					}
					notifyDataSetChanged();
					break;
				}
				// The credit card entry also opens BlankCardAddActivity on every tap, whether this
				// tap selected it or cleared it.
				switch (thridPay.getImageId()) {
				case R.drawable.pay_icon03:
					Intent intent=new Intent(AccountRechargeActivity.this,BlankCardAddActivity.class);
					startActivity(intent);
					break;

				default:
					break;
				}
			}	
		}
		class PayView{
			public LinearLayout payLayout;
			public TextView textView;
			public ImageView imageView;
			public CheckBox chackImageView;
		}
	}
	/**
	 * One payment method row: its label, drawable id and selection flag.
	 */
	public class ThridPay {
		private String text;//每个item文字
		private int imageId;//每个item图片
		private boolean isSelect;
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public int getImageId() {
			return imageId;
		}
		public void setImageId(int imageId) {
			this.imageId = imageId;
		}
	}

}
