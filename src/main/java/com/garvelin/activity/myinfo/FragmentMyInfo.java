/*
 * Shows the personal-info tab as a support Fragment in which seven views each open one activity.
 * initView sets this fragment as the click listener of every view, and onClick chooses the target
 * activity from the clicked view's id. Each launch uses getActivity() as its context, so a click
 * must come while the fragment is attached.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.main.R;

public class FragmentMyInfo extends Fragment implements OnClickListener {
	RelativeLayout rl_mydata;
	private TextView txt_myrenzhen;
	private TextView txt_mywallet;
	private TextView txt_collection;
	private TextView txt_appjy;
	private TextView tv_myzkq;
	private TextView txt_score;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_myinfo, container,
				false);
		initView(rootView);
		return rootView;
	}

	private void initView(View rootview) {
		txt_myrenzhen = (TextView) rootview.findViewById(R.id.txt_myrenzhun);
		rl_mydata = (RelativeLayout) rootview.findViewById(R.id.rl_mydata);
		txt_mywallet = (TextView) rootview.findViewById(R.id.txt_mywallet);
		txt_collection = (TextView) rootview.findViewById(R.id.txt_collection);
		txt_appjy = (TextView) rootview.findViewById(R.id.txt_appjy);
		tv_myzkq = (TextView) rootview.findViewById(R.id.tv_myzkq);
		txt_score = (TextView) rootview.findViewById(R.id.txt_score);
		rl_mydata.setOnClickListener(this);
		txt_myrenzhen.setOnClickListener(this);
		txt_mywallet.setOnClickListener(this);
		txt_collection.setOnClickListener(this);
		txt_appjy.setOnClickListener(this);
		tv_myzkq.setOnClickListener(this);
		txt_score.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Built for every click, but only the first three branches use it. The others build their
		// own Intent.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_mydata:
			intent.setClass(getActivity(), MydataActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_myrenzhun:
			intent.setClass(getActivity(), CertificationActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_mywallet:
			intent.setClass(getActivity(), MyWalletActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_collection:
			startActivity(new Intent(getActivity(), MyCollectionActivity.class));
			break;
		case R.id.txt_appjy:
			startActivity(new Intent(getActivity(), AppyjActivity.class));

			break;
		case R.id.tv_myzkq:
			startActivity(new Intent(getActivity(), MyZkqActivity.class));
			break;
		case R.id.txt_score:
			startActivity(new Intent(getActivity(), ScoreActivity.class));
			break;
		default:
			break;
		}

	}

}
