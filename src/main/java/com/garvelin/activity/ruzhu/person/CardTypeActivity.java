/*
 * Lists three card types as PersonModel rows: second-generation ID (code 2), passport (13) and the
 * 台胞证 permit (10). The row whose index arrives in the "cardTypeKey" extra starts selected. Tapping
 * a row moves the tick to it and stores its index in cartPosition, which the activity and adapter
 * share. Back opens CameraActivity with that row's code as nMainId, then finishes this screen.
 */
package com.garvelin.activity.ruzhu.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.holder.CardTypeViewHolder;
import com.garvelin.common.Constant;
import com.garvelin.main.R;
import com.garvelin.model.PersonModel;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;
import com.dalbelia.passportreader.sdk.CameraActivity;

import java.util.ArrayList;
import java.util.List;

public class CardTypeActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout backlayout;
	LinearLayout topLayout;
	TextView topTitleView;
	ImageView imgBack;
	RelativeLayout passportLayout,mtpLayout,cardIDLayout;
	ImageView imgPassport,imgMtp,imgCardID;
	TextView  txtPassport,txtMtp,txtCardID;
	int cardType = 0;
	/**
	 * Index into listDatas of the selected row, not a card code. It defaults to 0, the ID card
	 * row.
	 */
	int cartPosition = 0;
	List<PersonModel> listDatas;
	ListView  listView;
	CartTypeAdapter cartAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardtype);
		initView();
	}

	public void initView() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		topTitleView.setText(R.string.str_cardType);
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		// The extra is read as a list index and must be 0 to 2. Any other value leaves no row
		// ticked, and a later back tap then fails in listDatas.get. For example, 1 selects the
		// passport row.
		cartPosition = getIntent().getIntExtra("cardTypeKey", 0);
		listView = (ListView) findViewById(R.id.lv_cartType);
		initCardData();
		cartAdapter = new CartTypeAdapter(this,listDatas);
		// Replaces the flags set in initCardData so that only the row at cartPosition is marked
		// chosen.
		for(int i = 0;i<listDatas.size();i++){
			if(i == cartPosition){
				listDatas.get(i).setChoose(true);
			}else{
				listDatas.get(i).setChoose(false);
			}
		}
		listView.setAdapter(cartAdapter);
	}
	public void initCardData(){
		listDatas = new ArrayList<PersonModel>();
		PersonModel model = new PersonModel();
		model.setCardName("二代身份证");
		model.setCardType(2);
		model.setChoose(true);
		listDatas.add(model);
		PersonModel model2 = new PersonModel();
		model2.setCardName("护照");
		model2.setCardType(13);
		model2.setChoose(false);
		listDatas.add(model2);
		PersonModel model3 = new PersonModel();
		model3.setCardName("台胞证");
		model3.setChoose(false);
		model3.setCardType(10);
		listDatas.add(model3);
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.img_back:
			Intent intent = new Intent(CardTypeActivity.this,CameraActivity.class);
			// 所选证件类型的代码
			int nMainId = listDatas.get(cartPosition).getCardType();
			intent.putExtra("nMainId", nMainId);
			intent.putExtra("devcode", Constant.devcode);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	class CartTypeAdapter extends BaseAdapter{

		List<PersonModel> listDatas;
		Context context;
		public CartTypeAdapter(Context context,List<PersonModel> listDatas) {
			this.listDatas = listDatas;
			this.context = context;
		}
		@Override
		public int getCount() {
			return listDatas.size();
		}

		@Override
		public PersonModel getItem(int position) {
			return listDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			CardTypeViewHolder viewHolder;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_carttype, null);
				viewHolder = new CardTypeViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CardTypeViewHolder) convertView.getTag();
			}
			PersonModel model = listDatas.get(position);
			//更新UI
			if(cartPosition == position){
				viewHolder.cardName.setTextColor(getResources().getColor(R.color.font_violet));
			}else viewHolder.cardName.setTextColor(getResources().getColor(R.color.black));
			if(model != null){
				viewHolder.cardName.setText(model.getCardName());
				if(model.isChoose()){
					viewHolder.rightIcon.setVisibility(View.VISIBLE);
				}else
				viewHolder.rightIcon.setVisibility(View.GONE);
			}
			// The listener is set again on every bind, because recycled row views may belong to a
			// different position now. The final position is captured for the click.
			viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					for(int i = 0;i<listDatas.size();i++){
						if(i == position){
							listDatas.get(i).setChoose(true);
						}else{
							listDatas.get(i).setChoose(false);
						}
					}
					// The list redraws on a later layout pass, so it already sees the cartPosition
					// assigned on the next line.
					cartAdapter.notifyDataSetChanged();
					cartPosition  = position;
				}
			});
			return convertView;
		}

	}
}
