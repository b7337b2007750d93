/*
 * List screen built on AppyjAdapter. initView binds the adapter to the itemmodel list, and getData
 * then appends two AppyjModel entries with the same fixed time. The advice text opens
 * AdviceDetailsActivity and the back arrow finishes the screen.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.AppyjAdapter;
import com.garvelin.main.R;
import com.garvelin.model.AppyjModel;

import java.util.ArrayList;
import java.util.List;

public class AppyjActivity extends BaseActivity implements View.OnClickListener {
	private TextView txt_title;
	private TextView txt_advice;
	private ImageView img_back;
	private ListView lv_appyj;
	private List<AppyjModel> itemmodel;
	private AppyjAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appyj);
		initView();
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_advice = (TextView) findViewById(R.id.txt_advice);
		lv_appyj = (ListView) findViewById(R.id.lv_appyj);

		txt_title.setText(getResources().getString(R.string.txt_appyj));

		itemmodel = new ArrayList<AppyjModel>();
		// The adapter receives this list object, so the entries getData adds go into the same list
		// the adapter was given.
		adapter = new AppyjAdapter(this, itemmodel);
		lv_appyj.setAdapter(adapter);

		img_back.setOnClickListener(this);
		txt_advice.setOnClickListener(this);

		getData();
	}

	private void getData() {
		// Two entries, each carrying only an app time; no other field is set here.
		for (int i = 0; i < 2; i++) {
			AppyjModel appyjModel = new AppyjModel();
			appyjModel.setApptime("2015-05-25 08:30");
			itemmodel.add(appyjModel);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.txt_advice:
			intent = new Intent(this, AdviceDetailsActivity.class);
			startActivity(intent);
			break;
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}

	}

}
