/*
 * Lists Ddrzr entries as rows showing getXm() and getLxdh(), with the status icon depending on
 * whether the row matches the logged-in user. A match needs both getLxdh() equal to
 * LoginInfo.mobilephone and getXm() equal to LoginInfo.realname. ll_delete is wired once in
 * PersonHolder to the listener from setOnClickCallBack and tagged with the row position on each
 * bind. For that reason setOnClickCallBack must be called before any rows are built.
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
import com.garvelin.domain.Ddrzr;
import com.garvelin.main.R;

import java.util.List;

public class RuzhuPersonAdapter1 extends BaseAdapter {

	List<Ddrzr> listDatas;

	Context context;
	
	android.view.View.OnClickListener onClickListener;
	
	public RuzhuPersonAdapter1(Context context, List<Ddrzr> listDatas) {
		super();
		this.listDatas = listDatas;
		this.context = context;
	}
	
	/**
	 * Only rows created after this call pick up the listener, since PersonHolder reads it once in
	 * its constructor.
	 */
	public void setOnClickCallBack(android.view.View.OnClickListener onClickListener){
		this.onClickListener=onClickListener;
	}
	@Override
	public int getCount() {
		return listDatas.size();
	}

	@Override
	public Ddrzr getItem(int position) {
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
		Ddrzr ddrzr = listDatas.get(position);
		if (ddrzr != null) {

			holder.txt_info.setText(ddrzr.getXm() + " " + ddrzr.getLxdh());
			int isIdentityChecked = ddrzr.getIsIdentityChecked();
			String verifyStatus = ddrzr.getVerifyStatus();
			String lxdh = ddrzr.getLxdh();
			String xm = ddrzr.getXm();
			// Reset on every bind so a recycled row does not keep the verified look of a previous
			// entry.
			holder.txt_yiheshi.setVisibility(View.INVISIBLE);
			holder.img_go.setVisibility(View.VISIBLE);
			// 仅当前登录用户显示状态图标
			if (TextUtils.equals(lxdh, LoginInfo.mobilephone)&& TextUtils.equals(xm, LoginInfo.realname)) {
				holder.img_status.setVisibility(View.VISIBLE);
				// getIsIdentityChecked() is an int here and is turned into a string for the
				// comparison: 0 gives icon_operation00, 1 gives icon_operation03, and 1 with
				// verifyStatus "4" gives icon_operation09 with txt_yiheshi shown and img_go
				// hidden.
				if (TextUtils.equals(isIdentityChecked+"", "0")) {
					holder.img_status
							.setImageResource(R.drawable.icon_operation00);
				} else if (TextUtils.equals(isIdentityChecked+"", "1")) {
					holder.img_status
							.setImageResource(R.drawable.icon_operation03);
					if (TextUtils.equals(verifyStatus, "4")) {
						holder.img_status
								.setImageResource(R.drawable.icon_operation09);
						holder.txt_yiheshi.setVisibility(View.VISIBLE);
						holder.img_go.setVisibility(View.INVISIBLE);
					}
				}
			} else {
				// Rows of other people get icon_operation00, and the icon's visibility is left as
				// it is.
				holder.img_status
				.setImageResource(R.drawable.icon_operation00);
			}

		}
		// The tag lets the shared delete listener read which row position was tapped.
		holder.ll_delete.setTag(position);
		return convertView;
	}

	class PersonHolder {
		TextView txt_ruzhuren;
		TextView txt_yiheshi;
		TextView txt_info;
		ImageView img_status;
		ImageView img_go;
		LinearLayout ll_delete;
		LinearLayout layout;

		public PersonHolder(View view) {
			txt_yiheshi=(TextView) view.findViewById(R.id.txt_yiheshi);
			txt_ruzhuren = (TextView) view.findViewById(R.id.txt_ruzhuren);
			txt_info = (TextView) view.findViewById(R.id.txt_info);
			img_status = (ImageView) view.findViewById(R.id.img_status);
			img_go = (ImageView) view.findViewById(R.id.img_go);
			ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
			ll_delete.setOnClickListener(onClickListener);
			layout = (LinearLayout) view.findViewById(R.id.layout_ruzhuPerson);
		}

	}

}
