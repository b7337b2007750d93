/*
 * Lists PersonModel entries as rows showing getXm() and getLxdh(), with a status icon only on the
 * row whose getLxdh() matches LoginInfo.mobilephone. Each row's ll_delete view gets the listener
 * given to setOnClickCallBack and carries its position as tag, so one shared listener can tell
 * which row was tapped. setOnClickCallBack has to run before rows are created, because the
 * listener is attached only once, in the PersonHolder constructor.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.common.LoginInfo;
import com.garvelin.main.R;
import com.garvelin.model.PersonModel;

import java.util.List;

public class RuzhuPersonAdapter extends BaseAdapter {

	List<PersonModel> listDatas;

	Context context;
	
	android.view.View.OnClickListener onClickListener;
	
	public RuzhuPersonAdapter(Context context, List<PersonModel> listDatas) {
		super();
		this.listDatas = listDatas;
		this.context = context;
	}

	/**
	 * Only rows inflated after this call get the new listener; rows already built keep the one
	 * that was current when they were created.
	 */
	public void setOnClickCallBack(android.view.View.OnClickListener onClickListener){
		this.onClickListener=onClickListener;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_ruzhuperson, null);
			holder = new PersonHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PersonHolder) convertView.getTag();
		}
		PersonModel rdr = listDatas.get(position);
		if (rdr != null) {

			holder.txt_info.setText(rdr.getXm() + " " + rdr.getLxdh());
			String isIdentityChecked = rdr.getIsIdentityChecked();
			String verifyStatus = rdr.getVerifyStatus();
			String lxdh = rdr.getLxdh();

			// Reset on each bind because a recycled row may have been left in the verifyStatus "4"
			// state by another person.
			holder.txt_yiheshi.setVisibility(View.INVISIBLE);
			holder.img_go.setVisibility(View.VISIBLE);
			// 仅当前登录用户显示状态图标
			if (TextUtils.equals(lxdh,LoginInfo.mobilephone)) {
				holder.img_status.setVisibility(View.VISIBLE);
				// getIsIdentityChecked "0" shows icon_operation00, and "1" shows icon_operation03,
				// which verifyStatus "4" then replaces with icon_operation09, showing txt_yiheshi
				// and hiding img_go.
				if (TextUtils.equals(isIdentityChecked, "0")) {
					holder.img_status.setImageResource(R.drawable.icon_operation00);
				} else if (TextUtils.equals(isIdentityChecked, "1")) {
					holder.img_status.setImageResource(R.drawable.icon_operation03);
					if (TextUtils.equals(verifyStatus, "4")) {
						holder.img_status.setImageResource(R.drawable.icon_operation09);
						holder.txt_yiheshi.setVisibility(View.VISIBLE);
						holder.img_go.setVisibility(View.INVISIBLE);
					}
				} 
			} else {
				holder.img_status.setVisibility(View.INVISIBLE);
			}

		}
		// Updated on every bind so the tag follows the row's current position after recycling.
		holder.ll_delete.setTag(position);
		return convertView;
	}

	class PersonHolder {
		TextView txt_ruzhuren;
		TextView txt_info;
		TextView txt_yiheshi;
		ImageView img_status;
		ImageView img_go;
		LinearLayout ll_delete;
		LinearLayout layout;

		/**
		 * Attaches onClickListener as it stands at construction; if it is still null then,
		 * ll_delete gets no click handler.
		 */
		public PersonHolder(View view) {
			txt_ruzhuren = (TextView) view.findViewById(R.id.txt_ruzhuren);
			txt_info = (TextView) view.findViewById(R.id.txt_info);
			txt_yiheshi = (TextView) view.findViewById(R.id.txt_yiheshi);
			img_status = (ImageView) view.findViewById(R.id.img_status);
			img_go = (ImageView) view.findViewById(R.id.img_go);
			ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
			ll_delete.setOnClickListener(onClickListener);
			layout = (LinearLayout) view.findViewById(R.id.layout_ruzhuPerson);
		}

	}

}
