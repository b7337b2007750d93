/*
 * Shows discount coupons in three tabs (unused, expired and history) that swap fragments in the
 * zkq_fragment container. initView wires the header back button and points all three tab texts at
 * ButtonOnclick. It then simulates a tap on the unused tab, so that tab's fragment is shown first.
 * Each tap marks its own tab selected, clears the other two, and commits a replace with a newly
 * created fragment.
 */
package com.garvelin.activity.myinfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.fragment.ExpiredFragment;
import com.garvelin.fragment.HistoryFragment;
import com.garvelin.fragment.NoUseFragment;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

/**
 * 我的折扣卷 
 */
public class MyZkqActivity extends BaseActivity{
	
	private TextView txt_nouse,tv_expired,tv_history;
	private NoUseFragment nousefragment;
	private ExpiredFragment expiredfragment;
	private HistoryFragment historyfragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myzkq);
		// Any exception from initView is caught and printed, so onCreate completes even if the
		// screen was only partly set up.
		try {
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	private void initView() {
		//初始化头布局
		LinearLayout header = (LinearLayout) findViewById(R.id.discount_coup_header);
		ImageView img_back = (ImageView) header.findViewById(R.id.img_back);
		TextView header_title = (TextView) header.findViewById(R.id.header_title);
	    header_title.setText("折扣卷");
	    //返回键
	   img_back.setOnClickListener(new BackListener(this));
	   //未使用
		txt_nouse=(TextView) findViewById(R.id.txt_nouse);
		txt_nouse.setSelected(true);
		txt_nouse.setOnClickListener(new ButtonOnclick());
		//已过期
		tv_expired =(TextView) findViewById(R.id.tv_expired);
		tv_expired.setOnClickListener(new ButtonOnclick());
		//历史记录
		tv_history = (TextView)findViewById(R.id.tv_history);
		tv_history.setOnClickListener(new ButtonOnclick());
		//Fragment 管理器
		fragmentManager = getSupportFragmentManager();
		// 默认显示未使用
		txt_nouse.performClick();
	}


	/**
	 * 页面按钮监听
	 */
   class	ButtonOnclick implements OnClickListener{

		@Override
		public void onClick(View v) {
			// A new transaction is started on each click and committed after the switch. An id
			// that matches no case commits it with no changes.
			transaction=fragmentManager.beginTransaction();
			switch (v.getId()) {
			case R.id.txt_nouse:
				v.setSelected(true);
				tv_expired.setSelected(false);
				tv_history.setSelected(false);
				nousefragment=new NoUseFragment();
				transaction.replace(R.id.zkq_fragment,nousefragment);
				break;

			case R.id.tv_expired:
				v.setSelected(true);
				txt_nouse.setSelected(false);
				tv_history.setSelected(false);
				expiredfragment=new ExpiredFragment();
				transaction.replace(R.id.zkq_fragment,expiredfragment);
				break;
			case R.id.tv_history:
				v.setSelected(true);
				txt_nouse.setSelected(false);
				tv_expired.setSelected(false);
				historyfragment=new HistoryFragment();
				transaction.replace(R.id.zkq_fragment, historyfragment);
				break;
			}
			transaction.commit();
		}
	}
}
