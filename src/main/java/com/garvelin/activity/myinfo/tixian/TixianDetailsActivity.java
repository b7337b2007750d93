/*
 * Shows withdrawal details as two tabs, in-progress and finished, each a fragment swapped within
 * the tixian_fragment container. The fragments are tagged "ing" and "finish" so that existing
 * instances are found again by tag. ButtonOnclick keeps the tab buttons' selected state and the
 * visible fragment in step. The withdraw button opens TixianActivity.
 */
package com.garvelin.activity.myinfo.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.fragment.TixianfinishFragment;
import com.garvelin.fragment.TixianingFragment;
import com.garvelin.main.R;

public class TixianDetailsActivity extends BaseActivity implements View.OnClickListener {
	private TextView txt_title;
	private ImageView img_back;
	private TixianfinishFragment finishfragment;
	private TixianingFragment ingfragment;
	private TextView tixianing_button;
	private TextView tixianfinsh_button;
	private Button btn_tixian;
	private FragmentTransaction fragmentTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixiandetails);
		// Any exception during setup is only printed, so the screen can stay partly wired.
		try {
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		this.txt_title = (TextView) this.findViewById(R.id.header_title);
		this.img_back = (ImageView) this.findViewById(R.id.img_back);
		this.btn_tixian = (Button) this.findViewById(R.id.btn_tixian);

		this.txt_title.setText(this.getResources().getString(R.string.txt_tixiandetails));

		// Reuses fragments already held by the fragment manager so that no second copy is added to
		// the container.
		ingfragment = (TixianingFragment) this.getSupportFragmentManager().findFragmentByTag("ing");
		finishfragment = (TixianfinishFragment) this.getSupportFragmentManager().findFragmentByTag("finish");
		// The finished tab is only created here; it is added to the container when its tab is
		// first tapped.
		if (finishfragment == null) {
			finishfragment = new TixianfinishFragment();
		} else {
			// support-v4 r7 keeps no hidden state across a restore, so both restored tabs would
			// show: start again on the in-progress tab.
			this.getSupportFragmentManager().beginTransaction().hide(finishfragment).show(ingfragment).commit();
		}

		// On first creation the in-progress tab is added at once, so it is the initial visible
		// page.
		if (ingfragment == null) {
			ingfragment = new TixianingFragment();
			fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.tixian_fragment, ingfragment, "ing").commit();
		}

		tixianing_button = (TextView) findViewById(R.id.tixianing_button);
		// Marks the in-progress tab as current, matching the fragment that is shown first.
		tixianing_button.setSelected(true);
		tixianing_button.setOnClickListener(new ButtonOnclick());

		tixianfinsh_button = (TextView) findViewById(R.id.tixianfinsh_button);
		tixianfinsh_button.setOnClickListener(new ButtonOnclick());

		btn_tixian.setOnClickListener(this);
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			this.finish();
			break;
		case R.id.btn_tixian:
			startActivity(new Intent(TixianDetailsActivity.this, TixianActivity.class));
			break;
		default:
			break;
		}
	}

	class ButtonOnclick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// A fresh transaction is needed on each click, because a committed transaction cannot
			// be reused.
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			switch (v.getId()) {
			case R.id.tixianing_button:
				v.setSelected(true);
				tixianfinsh_button.setSelected(false);
				// A fragment is added on the first switch to its tab and only shown on later
				// switches, so the container never holds it twice.
				if (ingfragment.isAdded()) {
					transaction.hide(finishfragment).show(ingfragment).commit();// 隐藏当前的fragment，显示下一个
				} else {
					transaction.hide(finishfragment).add(R.id.tixian_fragment, ingfragment, "ing").commit();
				}
				break;

			case R.id.tixianfinsh_button:
				v.setSelected(true);
				tixianing_button.setSelected(false);
				if (finishfragment.isAdded()) {
					transaction.hide(ingfragment).show(finishfragment).commit();// 隐藏当前的fragment，显示下一个
				} else {
					transaction.hide(ingfragment).add(R.id.tixian_fragment, finishfragment, "finish").commit();
				}
				break;

			default:
				break;
			}
		}

	}

}
