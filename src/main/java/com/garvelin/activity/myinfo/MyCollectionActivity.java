/*
 * Shows the favourites screen: a sliding-menu list of saved rooms, plus a bottom dialog of filter
 * categories opened from the top-right image. initView looks up the header views and builds the
 * dialog with its category list and adapter. It fills the categories through getScreening, then
 * creates the favourites list and its adapter. onCreate then calls getData, which appends entries
 * to that same list. One onClick handles going back, opening the filter dialog and closing it from
 * its cancel text.
 */
package com.garvelin.activity.myinfo;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.MyCollectionAdapter;
import com.garvelin.adapter.TypeScreeningAdapter;
import com.garvelin.custom.SlidingMenuListView;
import com.garvelin.dialog.BottomDialog;
import com.garvelin.main.R;
import com.garvelin.model.MyCollectionModel;
import com.garvelin.model.TypeScreeningModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements
		OnClickListener {
	private TextView txt_title, tv_cancel;
	private ImageView img_back, img_topRight;
	private ListView lv_screening;
	public SlidingMenuListView lv_collection;
	private MyCollectionAdapter adapter;
	private TypeScreeningAdapter screenadapter;
	private List<MyCollectionModel> listmodel;
	private List<TypeScreeningModel> typemodeltypelist;
	private TypeScreeningModel typemodel1,typemodel2,typemodel3,typemodel4;
	private BottomDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		initView();

		getData();
	}

	/**
	 * Appends ten identical entries, with fixed room number, floor, hotel name and saved-time
	 * strings, to listmodel, which is already handed to the adapter. It relies on initView having
	 * created listmodel first, or the add would throw NullPointerException.
	 */
	private void getData() {
		for (int i = 0; i < 10; i++) {
			MyCollectionModel model = new MyCollectionModel();
			model.setFangjianhao("2508 海云天41栋  ");
			model.setFangjianluocen("25F");
			model.setFangjianname("假日阳光酒店");
			model.setFangjiantime("2015-05-25 08:30 收藏房间");

			listmodel.add(model);
		}
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_topRight = (ImageView) findViewById(R.id.img_topRight);
		lv_collection = (SlidingMenuListView) findViewById(R.id.lv_collection);

		txt_title.setText(getResources().getString(R.string.txt_mycollection));
		img_back.setOnClickListener(this);
		img_topRight.setVisibility(View.VISIBLE);
		img_topRight.setImageResource(R.drawable.btn_screening_g);

		dialog = new BottomDialog(MyCollectionActivity.this, R.layout.mycollection_dialog);
		// Both views are looked up inside the dialog built from mycollection_dialog, not the
		// activity layout, so they can be wired before the dialog is ever shown.
		lv_screening = (ListView) dialog.findViewById(R.id.lv_screening);
		tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
		typemodeltypelist = new ArrayList<TypeScreeningModel>();
		screenadapter = new TypeScreeningAdapter(MyCollectionActivity.this,typemodeltypelist);
		lv_screening.setAdapter(screenadapter);
		
		img_topRight.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		// This must come after typemodeltypelist is created, because getScreening adds straight
		// into it.
		getScreening();
		
		listmodel = new ArrayList<MyCollectionModel>();
		adapter = new MyCollectionAdapter(MyCollectionActivity.this, listmodel);
		lv_collection.setAdapter(adapter);
	}
	
	/**
	 * Adds four fixed categories in order, each with a label and a count string in parentheses
	 * such as "(12)". The counts are set as text and are not computed from listmodel.
	 */
	private void getScreening() {
		typemodel1 = new TypeScreeningModel();
		typemodel1.setType("全部");
		typemodel1.setTypenamber("(12)");
		
		typemodeltypelist.add(typemodel1);
		
		typemodel2 = new TypeScreeningModel();
		typemodel2.setType("酒店");
		typemodel2.setTypenamber("(8)");
		
		typemodeltypelist.add(typemodel2);
		
		typemodel3 = new TypeScreeningModel();
		typemodel3.setType("房间");
		typemodel3.setTypenamber("(5)");
		
		typemodeltypelist.add(typemodel3);
		
		typemodel4 = new TypeScreeningModel();
		typemodel4.setType("照片墙");
		typemodel4.setTypenamber("(2)");
		
		typemodeltypelist.add(typemodel4);
		
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.img_topRight:
			dialog.showDialog();
			break;
		case R.id.tv_cancel:
			dialog.dismiss();
			break;
		default:
			break;
		}

	}

}
