/*
 * Shows the user's certification state. onCreate registers on the EventBus and calls
 * getApproveInfo, which builds an ApproveInfoModel request and sends it through KquRequest; the
 * reply arrives as an ApproveInfoModel in onEventMainThread. That handler copies the results into
 * list and calls refreshUI, which picks one panel or the result list from the first result's type
 * and status. The panels and list rows then open the matching auth screen, and onNewIntent repeats
 * the fetch.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.ruzhu.MyAuthActivity;
import com.garvelin.activity.ruzhu.MyPictureUnAuthActivity;
import com.garvelin.activity.ruzhu.SecondPictureUnAuthActivity;
import com.garvelin.adapter.CertificatAdapter;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.ApproveInfoModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CertificationActivity extends BaseActivity implements View.OnClickListener {
	private TextView txt_title;
	private ImageView img_back;
	private RelativeLayout rl_invite_certification;
	/**
	 * Shared by the adapter, item clicks and onClick; only its contents are replaced, so the
	 * adapter stays bound to it.
	 */
	List<ApproveInfoModel.ApproveInfoModelResult> list;
	private ListView lv_certificat;
	private CertificatAdapter adapter;
	private ScrollView scrollView;
	private RelativeLayout ll_verifying;
	private RelativeLayout ll_verify_fail;
	private LinearLayout llMycertification;
	/**
	 * First result, set by refreshUI; the verifying and failed panels that pass it on are shown
	 * only after it has been set.
	 */
	private ApproveInfoModel.ApproveInfoModelResult model;
	private ApproveInfoModel approveInfoModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certifiation);
		// Registration comes before the request so the reply event has a receiver; onDestroy
		// undoes it.
		EventBus.getDefault().register(this);
		initView();
		getApproveInfo();

	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Fetches again when the activity is brought back with a new intent, so the panels reflect
		// the latest state.
		getApproveInfo();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initView() {
		list=new ArrayList<ApproveInfoModel.ApproveInfoModelResult>();
		adapter=new CertificatAdapter(CertificationActivity.this,list);
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		llMycertification=(LinearLayout)findViewById(R.id.ll_Mycertification);
		rl_invite_certification = (RelativeLayout) findViewById(R.id.rl_invite_certification);
		ll_verifying=(RelativeLayout)findViewById(R.id.ll_verifying);
		ll_verify_fail=(RelativeLayout)findViewById(R.id.ll_verify_fail);
		scrollView=(ScrollView)findViewById(R.id.scrollview);
		lv_certificat=(ListView)findViewById(R.id.lv_certificat);
		lv_certificat.setAdapter(adapter);
		txt_title.setText(getResources().getString(R.string.txt_myrenzhen));
		img_back.setOnClickListener(this);
		llMycertification.setOnClickListener(this);
		rl_invite_certification.setOnClickListener(this);
		ll_verifying.setOnClickListener(this);
		ll_verify_fail.setOnClickListener(this);
		rl_invite_certification.setOnClickListener(this);

		lv_certificat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows route by approve type: approve goes to MyPictureUnAuthActivity and verify
				// goes to SecondPictureUnAuthActivity. Both receive the row's model and sourcetype
				// 2.
				ApproveInfoModel.ApproveInfoModelResult model = list.get(position);
				Intent intent = new Intent();
				String aprType = model.getApproveType();
				if (TextUtils.equals(aprType,"approve")){
					intent.setClass(CertificationActivity.this, MyPictureUnAuthActivity.class);
				}else if (TextUtils.equals(aprType,"verify")){
					intent.setClass(CertificationActivity.this, SecondPictureUnAuthActivity.class);
				}
				intent.putExtra("model",model);
				intent.putExtra("sourcetype", 2);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.ll_verifying:
				intent = new Intent(CertificationActivity.this, MyPictureUnAuthActivity.class);
				intent.putExtra("model",model);
				intent.putExtra("sourcetype", 2);
				startActivity(intent);
				break;
			case R.id.ll_verify_fail:
				intent = new Intent(CertificationActivity.this, MyPictureUnAuthActivity.class);
				intent.putExtra("model",model);
				intent.putExtra("sourcetype", 2);
				startActivity(intent);
				break;
			case R.id.rl_invite_certification:
				// Needs at least one result for its guid; with an empty list a message is shown
				// and no activity starts.
				if (list.size()>0){
					ApproveInfoModel.ApproveInfoModelResult result= list.get(0);

					intent = new Intent(CertificationActivity.this, MyAuthActivity.class);
					intent.putExtra("guid",result.getGuid());
					startActivity(intent);
				} else {
					GarvelinUtil.showMessage(CertificationActivity.this, "无认证数据!");
				}
				break;
			case R.id.ll_Mycertification://还没有认证：开始实名认证
				startActivity(new Intent(CertificationActivity.this, MyAuthActivity.class));
				break;
			case R.id.img_back:
				finish();
				break;

			default:
				break;
		}
	}

	public void onEventMainThread(ApproveInfoModel eventModel){
		// Pairs with showLoading in getApproveInfo and is dismissed whether or not the call
		// succeeded.
		cancelLoading();
		// A return code of 1 counts as success; any other code shows the server's message and
		// leaves the current list and panels unchanged.
		if(eventModel.getRetCode()==1){
			approveInfoModel=eventModel;
			if (approveInfoModel !=null){
				// Clearing first keeps repeated fetches, such as one from onNewIntent, from
				// duplicating rows.
				list.clear();
				List<ApproveInfoModel.ApproveInfoModelResult> tlist=approveInfoModel.getResult();
				list.addAll(tlist);
				refreshUI();
			}
		}else
			GarvelinUtil.showMessage(CertificationActivity.this, eventModel.getMsg());
	}

	private void refreshUI(){
		// Hides all four panels first, then shows at most one. Example: type approve with status 2
		// shows the scroll view and the verifying panel, while status 4, or any type other than
		// approve, switches to the list. An approve status outside 1 to 4 leaves every panel
		// hidden.
		if (list.size()>0){
			rl_invite_certification.setVisibility(View.GONE);
			llMycertification.setVisibility(View.GONE);
			ll_verifying.setVisibility(View.GONE);
			ll_verify_fail.setVisibility(View.GONE);


			model = list.get(0);
			String aprType = model.getApproveType();
			String aprStatus = model.getApproveStatus();

			if (TextUtils.equals(aprType,"approve")){
				if (TextUtils.equals(aprStatus,"1")){
					scrollView.setVisibility(View.VISIBLE);
					rl_invite_certification.setVisibility(View.VISIBLE);
				}else if (TextUtils.equals(aprStatus,"2")){
					scrollView.setVisibility(View.VISIBLE);
					ll_verifying.setVisibility(View.VISIBLE);
				}else if (TextUtils.equals(aprStatus,"3")){
					scrollView.setVisibility(View.VISIBLE);
					ll_verify_fail.setVisibility(View.VISIBLE);

				}else if (TextUtils.equals(aprStatus,"4")){
					scrollView.setVisibility(View.GONE);
					lv_certificat.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}
			}else{
				scrollView.setVisibility(View.GONE);
				lv_certificat.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			}

		}else{
			// No results means nothing has been certified yet, so the start-certification panel is
			// shown.
			scrollView.setVisibility(View.VISIBLE);
			llMycertification.setVisibility(View.VISIBLE);
		}
	}

	private void getApproveInfo(){
		showLoading();
		try {
			// Names the two model properties that the encoder turns into request fields.
			String fields[] = {"aprType", "oid"};
			CommonEncoder encoder = new CommonEncoder();
			ApproveInfoModel approveInfoModel = new ApproveInfoModel();
			approveInfoModel.setUrl("http://api.example:7777/hotel-interface/hotel/approve/getApproveByMyself");
			// Asks for approve-type records; oid is the second listed field and is set on the
			// model next.
			approveInfoModel.setAprType("approve");
			approveInfoModel.setOid("");

			KquRequest request = encoder.getRequest(approveInfoModel,fields);
			request.httpRequest(request.getType());
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
