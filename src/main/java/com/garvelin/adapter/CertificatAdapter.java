/*
 * Lists identity records, each showing a label, a hotel name in parentheses and a date. The
 * label's text and colour are derived from the record's approveType and approveStatus strings.
 * Rows are recycled through a ViewHolder tag, so every visual property that varies is reset on
 * each bind.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.ApproveInfoModel;

import java.util.List;

/**
 * 身份核实
 * 
 */
public class CertificatAdapter extends BaseAdapter {
	// 上下文变量
	public Context mContext;
	private LayoutInflater inflater;
	/**
	 * Kept by reference from the caller; getCount and getView read it directly.
	 */
	private List<ApproveInfoModel.ApproveInfoModelResult> listMode;
	ViewHolder viewHolder = null;

	public CertificatAdapter(Context context,
			List<ApproveInfoModel.ApproveInfoModelResult> listMode) {
		this.mContext = context;
		this.listMode = listMode;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return listMode.size();
	}

	@Override
	public Object getItem(int position) {
		return listMode.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApproveInfoModel.ApproveInfoModelResult entity = listMode.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_cartificat, null);
			viewHolder.txt_iscertificat = (TextView) convertView
					.findViewById(R.id.txt_iscertificat);
			viewHolder.txt_hotelname = (TextView) convertView
					.findViewById(R.id.txt_hotelname);
			viewHolder.txt_certificattime = (TextView) convertView
					.findViewById(R.id.txt_certificattime);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String approveType = entity.getApproveType();
		String approveStatus = entity.getApproveStatus();
		// Green is applied first on every bind. Without this, a recycled row that had been orange
		// would keep that colour for a record that should be green.
		viewHolder.txt_iscertificat.setTextColor(mContext.getResources()
				.getColor(R.color.green_grive));
		// 如果等于身份认证,直接显示;
		// 如果等于身份核实,判断核实状态,
		if (TextUtils.equals(approveType, "approve")) {
			// An approveType of "approve" always gets this fixed label, whatever its status.
			viewHolder.txt_iscertificat.setText("身份认证");
		} else if (TextUtils.equals(approveType, "verify")) {
			// For "verify", status "2" and "3" turn the label orange with their own texts, and "4"
			// stays green with its text. Any other status, including null, gets the default text.
			// TextUtils.equals accepts null on either side, so a null type or status selects no
			// branch instead of throwing. For an approveType that is neither string, this bind
			// sets no label text.
			if (TextUtils.equals(approveStatus, "2")) {
				viewHolder.txt_iscertificat.setTextColor(mContext
						.getResources().getColor(R.color.font_orange));
				viewHolder.txt_iscertificat.setText("待审核");
			} else if (TextUtils.equals(approveStatus, "3")) {
				viewHolder.txt_iscertificat.setTextColor(mContext
						.getResources().getColor(R.color.font_orange));
				viewHolder.txt_iscertificat.setText("核实未通过");
			} else if (TextUtils.equals(approveStatus, "4")) {
				viewHolder.txt_iscertificat.setText("身份已核实");
			} else {
				viewHolder.txt_iscertificat.setText("身份核实");
			}
		}
		// A null hotel name is concatenated as the text "null", giving "(null)".
		viewHolder.txt_hotelname.setText("(" + entity.getHotelName() + ")");
		viewHolder.txt_certificattime.setText(entity.getApproveDate());
		return convertView;
	}

	public class ViewHolder {
		TextView txt_iscertificat;
		TextView txt_hotelname;
		TextView txt_certificattime;
	}
}
