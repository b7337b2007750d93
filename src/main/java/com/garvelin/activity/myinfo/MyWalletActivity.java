/*
 * Drives the wallet screen, where every tap target routes to the one onClick, which switches on
 * the view id to open dialogs or start other activities. initView looks up the views, builds the
 * reusable bottom top-up/withdraw dialog, the help dialog and the exchange-confirmation dialog,
 * and registers the listeners. getData then fills the exchange list that the exchange-information
 * dialog shows. An exchange runs through three dialogs: a wheel dialog, then the confirmation
 * dialog from its exchange text, then a success WarningDialog when the confirmation's verify text
 * is tapped.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.myinfo.tixian.TixianDetailsActivity;
import com.garvelin.dialog.AddRzrDialog;
import com.garvelin.dialog.AskDialog;
import com.garvelin.dialog.BottomDialog;
import com.garvelin.dialog.ExchangeMsgDialog;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.dialog.WheelChangeDialog;
import com.garvelin.main.R;
import com.garvelin.model.ExchangeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements OnClickListener{
	
	private TextView txt_title;
	private TextView room_bottomdialog_cancel;
	private ImageView img_back;
	private BottomDialog dialog;
	private TextView tv_tixian;
	private ImageView iv_ask;
	private AskDialog askDialog;
	private RelativeLayout rlcolse;
	private List<ExchangeModel> model;
	private ExchangeMsgDialog exchangemegdialog;
	private LinearLayout ll_topupwithdrawal, ll_xianjchang, ll_yibiexchange,
	ll_duihuangmsg,ll_statement;
	private TextView dailog_cancle, dailog_verify;
	//兑换  成功  弹窗
	AddRzrDialog msgdialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywallet);
		initView();
		
		getData();
	}
	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView)findViewById(R.id.img_back);
		iv_ask = (ImageView)findViewById(R.id.iv_ask);
		
		/**
		 * 充值提现
		 */
		ll_topupwithdrawal = (LinearLayout) findViewById(R.id.ll_topupwithdrawal);
		ll_duihuangmsg = (LinearLayout) findViewById(R.id.ll_duihuangmsg);
		ll_xianjchang = (LinearLayout) findViewById(R.id.ll_xianjchange);
		ll_yibiexchange = (LinearLayout) findViewById(R.id.ll_yibiexchange);
		ll_statement = (LinearLayout) findViewById(R.id.ll_statement);
		txt_title.setText(getResources().getString(R.string.txt_mywallet));
		
		dialog = new BottomDialog(this, R.layout.common_dialog);
		// These views live inside the bottom dialog's layout, so they are found through the dialog
		// rather than the activity.
		tv_tixian = (TextView) dialog.findViewById(R.id.tv_tixian);
		room_bottomdialog_cancel = (TextView) dialog.findViewById(R.id.room_bottomdialog_cancel);
		
		askDialog = new AskDialog(this, R.layout.ask_dialog);
		rlcolse = (RelativeLayout) askDialog.findViewById(R.id.rlcolse);
		
		msgdialog = new AddRzrDialog(MyWalletActivity.this);
		// The confirmation content is inflated with a null parent, so its cancel and verify texts
		// can be found and wired before the view becomes the dialog's content.
		View dialog_view = View.inflate(this, R.layout.exchangeresult_dialog,
				null);
		dailog_cancle = (TextView) dialog_view
				.findViewById(R.id.dailog_cancle);
		dailog_verify = (TextView) dialog_view
				.findViewById(R.id.dailog_verify);
		msgdialog.setContentView(dialog_view);
		model = new ArrayList<ExchangeModel>();
		
		img_back.setOnClickListener(this);
		ll_topupwithdrawal.setOnClickListener(this);
		tv_tixian.setOnClickListener(this);
		// The top-up text is wired straight from the dialog without keeping a field. Its clicks
		// still reach onClick under R.id.tv_chongzhi.
		dialog.findViewById(R.id.tv_chongzhi).setOnClickListener(this);
		iv_ask.setOnClickListener(this);
		rlcolse.setOnClickListener(this);
		room_bottomdialog_cancel.setOnClickListener(this);
		ll_duihuangmsg.setOnClickListener(this);
		ll_xianjchang.setOnClickListener(this);
		ll_yibiexchange.setOnClickListener(this);
		dailog_cancle.setOnClickListener(this);
		dailog_verify.setOnClickListener(this);
		ll_statement.setOnClickListener(this);
	}
	
	/**
	 * Builds seven fixed pairs of a cash label and a silver-coin amount, both kept as display
	 * strings, such as "¥ 10.00" with "105" and "¥ 1,000.00" with "13400". Nothing parses them.
	 * The list is created in initView, so this has to run after it.
	 */
	private void getData() {
		ExchangeModel modell = new ExchangeModel();
		modell.setXianjiprice("¥ 10.00");
		modell.setYibiprice("105");
		
		ExchangeModel modell2 = new ExchangeModel();
		modell2.setXianjiprice("¥ 20.00");
		modell2.setYibiprice("215");
		
		ExchangeModel modell3 = new ExchangeModel();
		modell3.setXianjiprice("¥ 50.00");
		modell3.setYibiprice("550");
		
		ExchangeModel modell4 = new ExchangeModel();
		modell4.setXianjiprice("¥ 100.00");
		modell4.setYibiprice("1115");
		
		ExchangeModel modell5 = new ExchangeModel();
		modell5.setXianjiprice("¥ 200.00");
		modell5.setYibiprice("2430");
		
		ExchangeModel modell6 = new ExchangeModel();
		modell6.setXianjiprice("¥ 500.00");
		modell6.setYibiprice("6380");
		
		ExchangeModel modell7 = new ExchangeModel();
		modell7.setXianjiprice("¥ 1,000.00");
		modell7.setYibiprice("13400");
		model.add(modell);
		model.add(modell2);
		model.add(modell3);
		model.add(modell4);
		model.add(modell5);
		model.add(modell6);
		model.add(modell7);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		/**充值提现*/
		case R.id.ll_topupwithdrawal:
			dialog.showDialog();
			break;
		/**对换说明*/
		case R.id.ll_statement:
			Intent intent1=new Intent(MyWalletActivity.this,StatementActivity.class);
			startActivity(intent1);
			break;
		// Opens the help dialog. Its rlcolse view, handled further down, closes it again.
		case R.id.iv_ask:
			askDialog.showDialog();
			break;
		case R.id.ll_xianjchange:
			// 现金兑换弹窗
			final  WheelChangeDialog wheelDialog = new  WheelChangeDialog(MyWalletActivity.this);
			wheelDialog.xianjiText.setText("现金");
			wheelDialog.yibiText.setText("银币");
			wheelDialog.exchangeText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wheelDialog.dismiss();
					msgdialog.show();
				}
			});
			wheelDialog.cancelText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wheelDialog.dismiss();
				}
			});
			wheelDialog.show();
			break;
		case R.id.ll_yibiexchange:
			// 银币兑换弹窗
		     final WheelChangeDialog wheelDialogforSilver = new  WheelChangeDialog(MyWalletActivity.this);
			wheelDialogforSilver.xianjiText.setText("银币");
			wheelDialogforSilver.yibiText.setText("现金");
			wheelDialogforSilver.exchangeText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wheelDialogforSilver.dismiss();
					msgdialog.show();
				}
			});
			wheelDialogforSilver.cancelText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wheelDialogforSilver.dismiss();
				}
			});
			wheelDialogforSilver.show();
			break;
		case R.id.ll_duihuangmsg:
			// 兑换信息弹窗
			exchangemegdialog = new ExchangeMsgDialog(MyWalletActivity.this,model);
			exchangemegdialog.show();
			break;
		case R.id.dailog_cancle:
			// 取消兑换
			msgdialog.dismiss();
			break;
		case R.id.dailog_verify:
			// 确认兑换
			msgdialog.dismiss();
			// Closes the confirmation and shows a newly built WarningDialog with the success
			// image, a fixed title text in the violet colour, and its cancel text set to null.
			WarningDialog warningDialog = new WarningDialog(MyWalletActivity.this);
			warningDialog.logoImage.setImageResource(R.drawable.win_success);
			warningDialog.titleText.setText("¥ 206.52兑换成功");
			warningDialog.titleText.setTextColor(getResources().
					getColor(R.color.line_violet6f));
			warningDialog.cancelText.setText(null);
			warningDialog.show();
			break;
		case R.id.rlcolse:
			askDialog.dismiss();
			break;
		case R.id.tv_tixian:
			// The bottom dialog is dismissed before the next activity starts, so it is not left
			// open when the user comes back.
			dialog.dismiss();
			Intent intent = new Intent(MyWalletActivity.this,TixianDetailsActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_chongzhi:
			// 充值：会员余额
			dialog.dismiss();
			startActivity(new Intent(MyWalletActivity.this, com.garvelin.activity.MemberBalanceActivity.class));
			break;
		case R.id.room_bottomdialog_cancel:
			dialog.cancel();
			break;
		default:
			break;
		}
		
	}
	
}
