/*
 * Hosts three tabs (txt_pingfen, txt_remark and txt_photowall) as fragments sharing one container,
 * and switches between them by hiding and showing rather than replacing, so each fragment keeps
 * its views. onCreate stores the order detail passed as the serializable extra "bean", then
 * intiView fills the header from it and opens one transaction that setDefaultFragment later
 * commits. Each fragment is tagged with its class name so it can be found again after the activity
 * is recreated. onClick switches fragments through switchFragment, then updates currentFragment
 * and the selected tab text and arrow.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.domain.OrderDetailBean;
import com.garvelin.main.R;

/**
 * 评论+照片墙
 */
public class RemarkOrPhotoActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView txt_pingfen, txt_current_arrow;
	private TextView txt_remark;
	private ImageView img_back;
	private TextView txt_photowall;
	private TextView currentFragment_txt;
	private TextView txt_photowall_arrow;
	private TextView txt_pingfen_arrow;
	private TextView txt_remark_arrow;
	private TextView txt_header_title;
	private TextView txt_header_fenshu;

	private FragmentTransaction fragmentTransaction;

	private Fragment remark_fragment;
	private Fragment photowll_fragmenet;
	private Fragment currentFragment;
	private Fragment pf_fragment;

	/**
	 * Static, so it is shared by all instances and outlives the activity; each onCreate overwrites
	 * it, and it is null when the extra is absent.
	 */
	public static OrderDetailBean orderDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before intiView, which needs it to fill the header.
		orderDetail = (OrderDetailBean) this.getIntent()
				.getSerializableExtra("bean");
		setContentView(R.layout.activity_remarkorphoto);

		intiView();
	}

	/**
	 * 初始化组件
	 */
	private void intiView() {
		// Left open here; setDefaultFragment commits it together with any hides queued below.
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// Tags are class names, the same tag switchFragment uses when it adds a fragment, so a
		// fragment added earlier is found here after recreation.
		remark_fragment = getSupportFragmentManager().findFragmentByTag(FragmentRemark.class.getName());
		photowll_fragmenet = getSupportFragmentManager().findFragmentByTag(FragmentPhotoWall.class.getName());
		// A new fragment is not added yet; switchFragment adds it the first time its tab is
		// chosen.
		if (remark_fragment == null) {
			remark_fragment = new FragmentRemark();
		} else {
			// support-v4 r7 keeps no hidden state across a restore: start again on the rating tab.
			fragmentTransaction.hide(remark_fragment);
		}
		if (photowll_fragmenet == null) {
			photowll_fragmenet = new FragmentPhotoWall();
		} else {
			fragmentTransaction.hide(photowll_fragmenet);
		}
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_pingfen = (TextView) findViewById(R.id.txt_pingfen);
		txt_remark = (TextView) findViewById(R.id.txt_remark);
		txt_photowall = (TextView) findViewById(R.id.txt_photowall);
		txt_pingfen_arrow = (TextView) findViewById(R.id.txt_pingfen_arrow);
		txt_remark_arrow = (TextView) findViewById(R.id.txt_remark_arrow);
		txt_photowall_arrow = (TextView) findViewById(R.id.txt_photowall_arrow);
		txt_header_title = (TextView) findViewById(R.id.header_title);
		txt_header_fenshu = (TextView) findViewById(R.id.header_fenshu);

		txt_pingfen.setOnClickListener(this);
		txt_remark.setOnClickListener(this);
		txt_photowall.setOnClickListener(this);
		img_back.setOnClickListener(this);

		// Without the bean, the header keeps the layout's text.
		if (orderDetail != null) {
			int louceng = orderDetail.getLouceng();
			int fjh = orderDetail.getFjh();

			// Floor and room are padded to two digits: louceng 5 and fjh 3 give "0503  <hotel
			// name> 5F", while louceng 12 and fjh 8 give "1208  <hotel name> 12F".
			String floor = louceng >= 10 ? louceng + "" : "0" + louceng;
			String roomNo = fjh >= 10 ? fjh + "" : "0" + fjh;

			String titleString = floor + roomNo + "  " + orderDetail.getHotel_name()
					+ " " + louceng + "F";

			txt_header_title.setText(titleString);
			txt_header_fenshu.setText(orderDetail.getScore() + "分");
		}

		setDefaultFragment();
	}

	/**
	 * 设置默认进入页面
	 */
	private void setDefaultFragment() {
		pf_fragment = getSupportFragmentManager().findFragmentByTag(FragmentPingfen.class.getName());
		// Only a newly created instance is put into the container, and replace clears whatever the
		// container held; an instance found by tag is reused as it is.
		if (pf_fragment == null) {
			pf_fragment = new FragmentPingfen();
			fragmentTransaction.replace(R.id.remarkorphtowall_fragment,
					pf_fragment, FragmentPingfen.class.getName());
		}
		// Must be set before any click, because onClick passes it to switchFragment as the
		// fragment to hide.
		currentFragment = pf_fragment;
		fragmentTransaction.commit();
		setCurrentTxtState(txt_pingfen, txt_pingfen_arrow);
	}

	/**
	 * 切换fragment
	 * 
	 * @param fromFragment
	 * @param toFragment
	 */
	public void switchFragment(Fragment fromFragment, Fragment toFragment) {
		// Choosing the tab already shown does nothing, and a null on either side also skips the
		// transaction.
		if (fromFragment != toFragment) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			if (fromFragment != null && toFragment != null) {
				// The first visit adds the target under its class-name tag; later visits only
				// toggle visibility, so the fragment keeps its state.
				if (!toFragment.isAdded()) {
					transaction.hide(fromFragment)
							.add(R.id.remarkorphtowall_fragment, toFragment, toFragment.getClass().getName())
							.commit();
				} else {
					transaction.hide(fromFragment).show(toFragment).commit();
				}
			}
		}
	}

	/**
	 * 设置当前Fragment的状态
	 * 
	 * @param currentTxt
	 */
	private void setCurrentTxtState(TextView currentTxt, TextView currentTxtArrow) {

		// Both fields are null on the first call, which comes from setDefaultFragment.
		if (currentFragment_txt != null) {
			currentFragment_txt.setSelected(false);
		}

		if (txt_current_arrow != null) {
			// INVISIBLE keeps the arrow's space, so the tab row does not shift.
			txt_current_arrow.setVisibility(View.INVISIBLE);
		}

		currentFragment_txt = currentTxt;
		currentFragment_txt.setSelected(true);

		txt_current_arrow = currentTxtArrow;
		txt_current_arrow.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.txt_pingfen:
			// The switch hides the old currentFragment, so it must run before the field is
			// updated.
			switchFragment(currentFragment, pf_fragment);
			currentFragment = pf_fragment;
			setCurrentTxtState(txt_pingfen,txt_pingfen_arrow);
			break;
		case R.id.txt_remark:
			switchFragment(currentFragment, remark_fragment);
			currentFragment = remark_fragment;
			setCurrentTxtState(txt_remark,txt_remark_arrow);
			break;
		case R.id.txt_photowall:
			switchFragment(currentFragment, photowll_fragmenet);
			currentFragment = photowll_fragmenet;
			setCurrentTxtState(txt_photowall,txt_photowall_arrow);
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}

	}

}
