/*
 * Shows the check-in status screen, whose panels and button styles depend on an integer status
 * passed in the launching Intent. onCreate reads that value into the status field before calling
 * initView, which sets up the header through initTop and then turns on the views for that state.
 * The same status field later decides where showPage navigates. Taps reach onClick, which opens
 * the warning dialog, the status-dependent next page, or the drop-down menu built in
 * getPopupwindow.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.ruzhu.person.AuthSuccessActivity;
import com.garvelin.activity.ruzhu.person.ShenheActivity;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.main.R;

/**
 * 变更入住人信息
 */
public class BlrzActivity extends BaseActivity implements OnClickListener {

	LinearLayout topLayout, layout_noPay, layout_hasScanning; // 顶部导航栏、提交验证、已经提交验证
	ImageView imgBack, imgRight; // 返回按钮 、更多
	TextView topTitleView, txt_yjwf;
	RelativeLayout rightLayout; // 更多按钮

	Button btn_qtrz_no, btn_qtrzYj, btnBlzr, btn_myHouse, btn_ly,
			btn_identityStatus; // 其他入住提交、变更入住人、我的房间、履约、实名认证
	PopupWindow popup; // 弹出框
	WarningDialog warningDailog; // 提示框

	/**
	 * Set once in onCreate and read both by the initView switch and by showPage; a value outside 0
	 * to 5 gets no state-specific views and no navigation.
	 */
	int status = 0;// 当前的状态0-未提交验证1-已提交未认证2-实名认证中3－实名认证未通过4-实名认证已通过5-未支付

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blrz);

		// With no "status" extra the default 0 applies, so a bare launch shows the
		// not-yet-submitted state.
		status = this.getIntent().getIntExtra("status", 0);

		// Must follow setContentView, because every findViewById inside initView resolves against
		// the layout inflated there.
		initView(status);
	}

	/**
	 * 初始化头部
	 */
	public void initTop() {

		// 获取取消按钮
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		// The title and back views are looked up inside the header, while imgRight and rightLayout
		// below are looked up from the whole activity.
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		// 初始化显示
		imgBack.setVisibility(View.INVISIBLE);

		imgRight = (ImageView) findViewById(R.id.img_topRight); // 右边按钮
		imgRight.setVisibility(View.VISIBLE);
		imgRight.setBackgroundResource(R.drawable.btn_list);
		// Both the icon and its surrounding layout use this activity as listener, and onClick
		// treats their two ids the same way, so either tap opens the menu.
		imgRight.setOnClickListener(this);

		topTitleView.setText(R.string.btn_blrz);

		rightLayout = (RelativeLayout) findViewById(R.id.layout_right); // 右侧按钮
		rightLayout.setOnClickListener(this);

	}

	/**
	 * 控件的初始化
	 * 
	 * @param status
	 *            0-未提交验证1-已提交未认证2-实名认证中3－实名认证未通过4-实名认证已通过5-未支付
	 */
	public void initView(int status) {
		// 初始化头部
		initTop();

		// The switch below only ever sets views to VISIBLE and never hides one, so each state
		// starts from the visibility the layout declares.
		layout_noPay = (LinearLayout) findViewById(R.id.layout_noPay); // 未支付
		layout_hasScanning = (LinearLayout) findViewById(R.id.layout_hasScanning); // 提交已扫描件

		btn_qtrz_no = (Button) findViewById(R.id.btn_qtrz_no); // 其他入住
		btn_qtrz_no.setOnClickListener(this);

		btn_myHouse = (Button) findViewById(R.id.btn_myHouse); // 我的房间

		btn_identityStatus = (Button) findViewById(R.id.btn_identityStatus); // 实名认证
		btn_identityStatus.setOnClickListener(this);

		btn_ly = (Button) findViewById(R.id.btn_ly); // 蓝牙开门
		btn_ly.setOnClickListener(this);

		txt_yjwf = (TextView) findViewById(R.id.txt_yjwf); // 已交违约金
		btn_qtrzYj = (Button) findViewById(R.id.btn_qtrzYj); // 其他入住
		btn_qtrzYj.setOnClickListener(this);

		// States 1 to 4 share the scanning panel, the room button and the green Bluetooth styling,
		// and differ only in how the identity button looks; state 5 shows the unpaid panel
		// instead, and state 0 shows only the other check-in button.
		switch (status) {
		case 0: // 0-未提交验证
			btn_qtrz_no.setVisibility(View.VISIBLE);
			break;
		case 1:
			layout_hasScanning.setVisibility(View.VISIBLE);
			btn_myHouse.setVisibility(View.VISIBLE);
			// 蓝牙开门
			Drawable bluetooth_left = getResources().getDrawable(
					R.drawable.icon_bluetooth);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			bluetooth_left.setBounds(0, 0,
					bluetooth_left.getMinimumWidth(),
					bluetooth_left.getMinimumHeight());
			// setCompoundDrawables draws the icon at the bounds set just above; passing it in the
			// second slot places it above the button text.
			btn_ly.setCompoundDrawables(null, bluetooth_left, null, null); // 设置上方图标
			btn_ly.setBackgroundResource(R.drawable.green_shape3);
			btn_ly.setTextColor(getResources().getColor(R.color.font_green));
			// 实名认证
			btn_identityStatus.setBackgroundResource(R.drawable.green_shape3);
			Drawable identity_left1 = getResources().getDrawable(
					R.drawable.icon_identity05);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			identity_left1.setBounds(0, 0,
					identity_left1.getMinimumWidth(),
					identity_left1.getMinimumHeight());
			btn_identityStatus.setCompoundDrawables(null, identity_left1,
					null, null); // 设置上方图标
			// The styled string is appended to an empty builder, and the spans travel with it into
			// the button text.
			SpannableStringBuilder sb = new SpannableStringBuilder();
			SpannableStringBuilder spanable = new SpannableStringBuilder(
					getResources().getString(R.string.str_scannNO));
			// Span range 0 to 3 styles the first three characters, so the resource string needs at
			// least three characters or setSpan throws IndexOutOfBoundsException;
			// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
			spanable.setSpan(new TextAppearanceSpan(this,
					R.style.style_green_12), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(spanable);

			btn_identityStatus.setText(sb);
			break;
		// States 2 and 3 build identical views apart from the identity button's text resource.
		case 2:
			layout_hasScanning.setVisibility(View.VISIBLE);
			btn_myHouse.setVisibility(View.VISIBLE);
			// 蓝牙开门
			Drawable bluetooth_left2 = getResources().getDrawable(
					R.drawable.icon_bluetooth);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			bluetooth_left2.setBounds(0, 0,
					bluetooth_left2.getMinimumWidth(),
					bluetooth_left2.getMinimumHeight());
			btn_ly.setCompoundDrawables(null, bluetooth_left2, null, null); // 设置上方图标
			btn_ly.setBackgroundResource(R.drawable.green_shape3);
			btn_ly.setTextColor(getResources().getColor(R.color.font_green));
			// 实名认证
			btn_identityStatus.setBackgroundResource(R.drawable.orange_shape);
			btn_identityStatus.setTextColor(getResources().getColor(
					R.color.font_orange));
			btn_identityStatus.setText(R.string.str_sfchecking);
			break;
		case 3:
			layout_hasScanning.setVisibility(View.VISIBLE);
			btn_myHouse.setVisibility(View.VISIBLE);
			// 蓝牙开门
			Drawable bluetooth_left3 = getResources().getDrawable(
					R.drawable.icon_bluetooth);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			bluetooth_left3.setBounds(0, 0,
					bluetooth_left3.getMinimumWidth(),
					bluetooth_left3.getMinimumHeight());
			btn_ly.setCompoundDrawables(null, bluetooth_left3, null, null); // 设置上方图标
			btn_ly.setBackgroundResource(R.drawable.green_shape3);
			btn_ly.setTextColor(getResources().getColor(R.color.font_green));
			// 实名认证
			btn_identityStatus.setBackgroundResource(R.drawable.orange_shape);
			btn_identityStatus.setTextColor(getResources().getColor(
					R.color.font_orange));
			btn_identityStatus.setText(R.string.str_shwtg);
			break;
		// Unlike state 1, this state also sets the identity text colour to green, next to the
		// green background and the icon_identity03 icon.
		case 4:
			layout_hasScanning.setVisibility(View.VISIBLE);
			btn_myHouse.setVisibility(View.VISIBLE);
			// 蓝牙开门
			Drawable bluetooth_left4 = getResources().getDrawable(
					R.drawable.icon_bluetooth);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			bluetooth_left4.setBounds(0, 0,
					bluetooth_left4.getMinimumWidth(),
					bluetooth_left4.getMinimumHeight());
			btn_ly.setCompoundDrawables(null, bluetooth_left4, null, null); // 设置上方图标
			btn_ly.setBackgroundResource(R.drawable.green_shape3);
			btn_ly.setTextColor(getResources().getColor(R.color.font_green));
			// 实名认证
			btn_identityStatus.setBackgroundResource(R.drawable.green_shape3);
			Drawable identity_left = getResources().getDrawable(
					R.drawable.icon_identity03);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			identity_left.setBounds(0, 0,
					identity_left.getMinimumWidth(),
					identity_left.getMinimumHeight());
			btn_identityStatus.setCompoundDrawables(null, identity_left, null,
					null); // 设置上方图标
			btn_identityStatus.setTextColor(getResources().getColor(
					R.color.font_green));
			btn_identityStatus.setText(R.string.str_rz);
			break;
		// No Bluetooth styling is applied here; the identity button gets the same orange checking
		// look as state 2.
		case 5:
			layout_noPay.setVisibility(View.VISIBLE);
			btn_myHouse.setVisibility(View.VISIBLE);
			// 实名认证
			btn_identityStatus.setBackgroundResource(R.drawable.orange_shape);
			btn_identityStatus.setTextColor(getResources().getColor(
					R.color.font_orange));
			btn_identityStatus.setText(R.string.str_sfchecking);
			// 已交违约金
			SpannableStringBuilder sb2 = new SpannableStringBuilder();
			SpannableStringBuilder spanable2 = new SpannableStringBuilder(
					getResources().getString(R.string.str_yjwf));
			// Range 0 to 5 styles the first five characters, so str_yjwf must have at least five
			// characters.
			spanable2.setSpan(new TextAppearanceSpan(this,
					R.style.style_orange_15), 0, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb2.append(spanable2);
			txt_yjwf.setText(sb2);

			// 其他入住
			btn_qtrzYj.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_qtrz_no: // 其他入住(未提交身份)
			showQtToast();
			break;
		case R.id.btn_identityStatus:
			showPage();
			break;
		case R.id.img_topRight:
		case R.id.layout_right:
			getPopupwindow();
			break;
		}

	}

	/**
	 * 根据状态进行判断
	 */
	public void showPage() {
		Intent intent = null;
		// States 2 and 5 both open ShenheActivity with idStatus 2, state 3 passes idStatus 3, and
		// state 4 opens AuthSuccessActivity; for 0, 1 or any other value a tap on the identity
		// button does nothing.
		switch (status) {
		case 2:
		case 5:
			intent = new Intent(this, ShenheActivity.class);
			intent.putExtra("idStatus", 2);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(this, ShenheActivity.class);
			intent.putExtra("idStatus", 3);
			startActivity(intent);
			break;
		case 4:
			startActivity(new Intent(this, AuthSuccessActivity.class));
			break;
		}
	}

	/**
	 * 用无法入住时的提示框
	 */
	public void showQtToast() {
		// A new dialog is built on every tap; its title and logo are set before show() and the
		// title colour after it.
		warningDailog = new WarningDialog(this);
		warningDailog.getTitleText().setText(R.string.warn_qtbl);
		warningDailog.logoImage.setVisibility(View.GONE);
		warningDailog.show();
		warningDailog.titleText
				.setTextColor(getResources().getColor(R.color.font_black));
		// Tapping the dialog's cancel text closes the dialog currently held in warningDailog.
		warningDailog.cancelText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				warningDailog.cancel();
			}
		});
	}

	/************** 显示下拉框 **************/
	public void getPopupwindow() {
		// 引入窗口配置文件
		View view = LayoutInflater.from(this)
				.inflate(R.layout.home_pop_view, null);
		// 创建PopupWindow对象
		popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		// 需要设置一下此参数，点击外边可消失
		popup.setOutsideTouchable(true);
		// A non-null background is what lets this PopupWindow receive outside touches and the back
		// key, so the outside-touch setting above can dismiss it.
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 设置点击窗口外边窗口消失
		LinearLayout pop_layout_all = (LinearLayout) view
				.findViewById(R.id.ll_pop_all);
		// A tap on the ll_pop_all container dismisses the popup; the two menu items below have
		// handlers of their own.
		pop_layout_all.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		// LinearLayout -- 我已入住
		LinearLayout pop_layout1 = (LinearLayout) view
				.findViewById(R.id.ll_pop_1);
		// The popup is dismissed before RuzhuActivity starts, and this activity then finishes, so
		// Back will not return here.
		pop_layout1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				Intent intent = new Intent(BlrzActivity.this,
						RuzhuActivity.class);
				startActivity(intent);
				BlrzActivity.this.finish();
			}
		});

		// LinearLayout -- 首页
		LinearLayout pop_layout2 = (LinearLayout) view
				.findViewById(R.id.ll_pop_2);
		// Unlike the first item, this one does not finish the activity, so Back from
		// AppMainActivity comes back to this screen.
		pop_layout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();

				Intent intent = new Intent(BlrzActivity.this,
						AppMainActivity.class);
				startActivity(intent);
			}
		});

		// 显示窗口,设置layout在PopupWindow中显示的位置
		if (popup != null) {
			// Dismisses the popup if it is showing; otherwise it is anchored below the right
			// header icon.
			if (popup.isShowing()) {
				popup.dismiss();
			} else {
				popup.showAsDropDown(imgRight);
			}
		}
	}

}
