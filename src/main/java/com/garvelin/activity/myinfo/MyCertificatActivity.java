/*
 * Shows the certification screen. onCreate inflates the layout, and initView looks up the header
 * title, the back image and the list view and creates an empty model list. setView then sets the
 * title text and wires the back image to onClick, which closes the activity.
 */
package com.garvelin.activity.myinfo;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.CertificatAdapter;
import com.garvelin.main.R;
import com.garvelin.model.CertificatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的认证
 */
public class MyCertificatActivity extends BaseActivity implements OnClickListener{

	private TextView txt_title;
	private ImageView img_back;
	private ListView lv_certificat;
	private CertificatAdapter adapter;
	
	private List<CertificatModel> modellist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycertificat);
		// initView has to run first, because setView dereferences txt_title and img_back, which
		// stay null until initView looks them up.
		initView();
		
		setView();
	}
	
	
	private void initView(){
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		lv_certificat = (ListView)findViewById(R.id.lv_certificat);
		
		modellist = new ArrayList<CertificatModel>();
	}
	
	private void setView(){
		txt_title.setText(getResources().getText(R.string.txt_myrenzhen));
		
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only img_back is registered with this listener, so any other id falls to the default
		// branch and does nothing.
		switch (view.getId()) {
		
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
		
	}

}
