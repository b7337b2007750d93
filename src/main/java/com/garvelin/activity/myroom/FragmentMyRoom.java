/*
 * Builds the "my room" screen: onCreateView inflates the fragment layout and sets the context,
 * then intiView pre-inflates several popup layouts and wires every tile, text button and popup
 * button to this fragment as one shared click listener. onClick branches on the clicked view's id.
 * Most tiles start another activity, and one tile opens a bottom dialog. A single center dialog is
 * reused by swapping in one of the pre-inflated content views before each show, so the check-out
 * steps follow one another inside the same dialog.
 */
package com.garvelin.activity.myroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.dialog.BottomDialog;
import com.garvelin.dialog.AddRzrDialog;
import com.garvelin.activity.myinfo.CertificationActivity;
import com.garvelin.main.R;

/**
 * 我的房间
 */
public class FragmentMyRoom extends Fragment implements View.OnClickListener {
	
	private View view;
	/**
	 * Popup content views, inflated once in intiView and handed to centerDialog with
	 * setContentView whenever one of them must be shown.
	 */
	View view1, view2, view3, view4;
	private TextView txt_cancel;
	private TextView txt_kf1, txt_kf2, txt_kf3, txt_cancel2, txt_checkout_cancel, txt_checkout_confirm, txt_cancel4;
	private TextView txt_tf, txt_xz, txt_ystf, txt_hf, txt_clean, txt_tx, txt_order_detail;

	/**
	 * Bottom sheet with three options; its buttons are looked up through the dialog itself because
	 * they belong to its own layout, not the fragment view.
	 */
	private BottomDialog kfDialog;
	/**
	 * One dialog shared by every center popup; it shows whichever of view1 to view3 was last set
	 * on it.
	 */
	private AddRzrDialog centerDialog;
	private LinearLayout ll_rzdt, ll_rzzn, ll_diet_entertainment,
			ll_minibar, ll_bluekey, ll_zcq, ll_jdkf, ll_dpphoto, ll_myrz;
	private RelativeLayout rl_orderdetail, rl_orderdetail2;
	private TextView txt_roger;
	
	/**
	 * Set from getActivity in onCreateView and used by intiView to build the center dialog and
	 * inflate the popup layouts.
	 */
	Context context;
    
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myroom, container, false);
        // Must run before intiView, which needs context for AddRzrDialog and View.inflate.
        context = getActivity();
        intiView();
        return view;
    }

	private void intiView() {
		//客服中心的dialog
		centerDialog= new AddRzrDialog(context);
		// Inflated with a null root so the view stays detached and can later become the dialog's
		// content.
		view1 = View.inflate(context, R.layout.kefu_center_dialog, null);
		txt_cancel2 = (TextView) view1.findViewById(R.id.room_centerdialog_cancel);
		//确认退房和提醒的dialog
		view2 = View.inflate(context, R.layout.toast_confirm_checkout, null);
		txt_checkout_confirm = (TextView) view2.findViewById(R.id.txt_checkout_confirm);
		txt_checkout_cancel = (TextView) view2.findViewById(R.id.txt_checkout_cancel);
		//确认退房申请的dialog
		view3 = View.inflate(context, R.layout.toast_checkout_apply, null);
		txt_cancel4 = (TextView) view3.findViewById(R.id.txt_checkoutapply_know);
		//退房成功的dialog
		view4 = View.inflate(context, R.layout.toast_checkout_success, null);
		txt_roger = (TextView) view4.findViewById(R.id.txt_roger);
		txt_order_detail = (TextView) view4.findViewById(R.id.txt_order_detail);

		//点击客服的底部dialog
		kfDialog= new BottomDialog(getActivity(), R.layout.room_bottom_dialog);
		txt_cancel = (TextView) kfDialog.findViewById(R.id.room_bottomdialog_cancel);
		txt_kf1 = (TextView) kfDialog.findViewById(R.id.room_bottomdialog_txt1);
		txt_kf2 = (TextView) kfDialog.findViewById(R.id.room_bottomdialog_txt2);
		txt_kf3 = (TextView) kfDialog.findViewById(R.id.room_bottomdialog_txt3);
		// Selected state is set once here and nothing in this class clears it.
		txt_kf1.setSelected(true);
		txt_kf2.setSelected(true);
		
		ll_rzdt = (LinearLayout) view.findViewById(R.id.ll_rzdt);
		ll_rzzn = (LinearLayout) view.findViewById(R.id.ll_rzzn);
	
		ll_diet_entertainment = (LinearLayout) view.findViewById(R.id.ll_diet_entertainment);
		rl_orderdetail = (RelativeLayout) view.findViewById(R.id.rl_go_orderdetail);
		rl_orderdetail2 = (RelativeLayout) view.findViewById(R.id.rl_go_orderdetail2);
		
		ll_minibar = (LinearLayout) view.findViewById(R.id.ll_minibar);
		ll_bluekey = (LinearLayout) view.findViewById(R.id.ll_bluekey);
		ll_zcq = (LinearLayout) view.findViewById(R.id.ll_zcq);
		ll_jdkf = (LinearLayout) view.findViewById(R.id.ll_jdkf);
		ll_dpphoto = (LinearLayout) view.findViewById(R.id.ll_dpphoto);
		ll_myrz = (LinearLayout) view.findViewById(R.id.ll_myrz);
		
		txt_tf = (TextView) view.findViewById(R.id.txt_tuifang);
		txt_xz = (TextView) view.findViewById(R.id.txt_xuzhu);
		txt_ystf = (TextView) view.findViewById(R.id.txt_ystuifang);
		txt_hf = (TextView) view.findViewById(R.id.txt_huanfang);
		txt_clean = (TextView) view.findViewById(R.id.txt_clean);
		txt_tx = (TextView) view.findViewById(R.id.txt_tixing);
		txt_tf.setSelected(true);
		txt_xz.setSelected(true);
		txt_ystf.setSelected(true);
		txt_hf.setSelected(true);
		txt_clean.setSelected(true);
		txt_tx.setSelected(true);

		// All listeners point at this fragment, so each registered id needs a case in onClick or
		// it falls through to default and does nothing.
		rl_orderdetail.setOnClickListener(this);
		rl_orderdetail2.setOnClickListener(this);
		
	    ll_rzdt.setOnClickListener(this);
	    ll_rzzn.setOnClickListener(this);
		
		ll_diet_entertainment.setOnClickListener(this);
		ll_minibar.setOnClickListener(this);
		ll_bluekey.setOnClickListener(this);
		ll_zcq.setOnClickListener(this);
		ll_jdkf.setOnClickListener(this);
		ll_dpphoto.setOnClickListener(this);
		ll_myrz.setOnClickListener(this);
		txt_tf.setOnClickListener(this);
		txt_xz.setOnClickListener(this);
		txt_ystf.setOnClickListener(this);
		txt_hf.setOnClickListener(this);
		txt_clean.setOnClickListener(this);
		txt_tx.setOnClickListener(this);
		
		txt_cancel.setOnClickListener(this);
		txt_cancel2.setOnClickListener(this);
		txt_kf1.setOnClickListener(this);
		txt_kf2.setOnClickListener(this);
		txt_kf3.setOnClickListener(this);
		
		txt_checkout_confirm.setOnClickListener(this);
		txt_checkout_cancel.setOnClickListener(this);
		txt_cancel4.setOnClickListener(this);
		txt_roger.setOnClickListener(this);
		txt_order_detail.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Created for every click, including those that only show or dismiss a dialog; each
		// navigation case fills in its target class and starts it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll_rzzn:
			intent.setClass(getActivity(), RuzhuGuideActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_rzdt:
			intent.setClass(getActivity(), RuzhuMapActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_diet_entertainment:
			intent.setClass(getActivity(), EntertainmentActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_minibar:
			intent.setClass(getActivity(), MiniBarActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_bluekey:
			intent.setClass(getActivity(), BluetoothKeyActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_zcq:
			intent.setClass(getActivity(), BreakfastTickerActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_jdkf:
			// Opens the bottom sheet whose option and cancel clicks are handled by the
			// room_bottomdialog cases further down.
			kfDialog.showAtBottom();
			break;
		case R.id.ll_dpphoto:
			intent.setClass(getActivity(), RemarkOrPhotoActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_myrz:
			intent.setClass(getActivity(), CertificationActivity.class);
			startActivity(intent);
			break;
			
		case R.id.txt_tuifang:
			// First check-out step: the shared dialog shows view2, whose confirm and cancel
			// buttons are handled further down.
			centerDialog.setContentView(view2);
			centerDialog.show();
			break;
		case R.id.txt_xuzhu:

			break;
		case R.id.txt_ystuifang:

			break;
		case R.id.txt_huanfang:

			break;
		case R.id.txt_clean:

			break;
		case R.id.txt_tixing:

			break;
		case R.id.room_bottomdialog_cancel:
			kfDialog.dismiss();
			break;
		case R.id.room_bottomdialog_txt1:
			// The bottom sheet is dismissed before the center dialog is shown so that the two
			// popups are not open at the same time; the first two options both lead to view1.
			kfDialog.dismiss();
			centerDialog.setContentView(view1);
			centerDialog.show();
			break;
		case R.id.room_bottomdialog_txt2:
			kfDialog.dismiss();
			centerDialog.setContentView(view1);
			centerDialog.show();
			break;
		case R.id.room_bottomdialog_txt3:

			break;
		case R.id.room_centerdialog_cancel:
			// Cancel inside view1 closes the shared dialog.
			centerDialog.dismiss();
			break;
		case R.id.txt_checkout_confirm:
			// Second check-out step: confirming swaps the same dialog's content to view3 and calls
			// show again; the button in view3 closes it.
			centerDialog.setContentView(view3);
			centerDialog.show();
			break;
		case R.id.txt_checkout_cancel:
			centerDialog.dismiss();
			break;
		case R.id.txt_checkoutapply_know:
			centerDialog.dismiss();
			break;
		default:
			break;
		}
	}
	
}
