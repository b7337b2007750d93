/*
 * Lists candidate rooms for a room change and lets the user pick one. The choice is stored in each
 * RoomModel's huanfang flag. Tapping a row's button sets the flag on that room, clears it on every
 * other room and redraws the list, so after a tap exactly one row is highlighted. Binding a
 * flagged row also makes the caller's change button visible; nothing in this adapter hides the
 * button again.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.RoomModel;

import java.util.List;

/**
 * 加载换房适配器
 * 
 */
public class HuanfangAdapter extends BaseAdapter {
	ViewHolder viewHolder;
	private Context context;
	/** 换房信息 */
	List<RoomModel> listRooms;
	/**
	 * 换房按钮
	 */
	private Button btnHuan;

	public HuanfangAdapter(Context context, List<RoomModel> list, Button btn) {
		super();
		this.context = context;
		this.listRooms = list;
		this.btnHuan = btn;
	}

	@Override
	public int getCount() {
		return listRooms.size();
	}

	@Override
	public RoomModel getItem(int position) {
		return listRooms.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		if (null == view) {
			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_huanfang, arg2, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		final RoomModel roomModel = listRooms.get(position);
		// For a null model, the row keeps whatever button and background the recycled view last
		// had.
		if (roomModel != null) {
			if (roomModel.isHuanfang()) {
				// The flagged row gets the pressed button drawable and the edt_bg background;
				// every other row gets the normal drawable and a white background.
				viewHolder.huanBtn.setBackgroundResource(R.drawable.rat_press03);
				btnHuan.setVisibility(View.VISIBLE);
				viewHolder.layout_item.setBackgroundColor(context.getResources()
						.getColor(R.color.edt_bg));
			} else {
				viewHolder.huanBtn.setBackgroundResource(R.drawable.rat_narmal05);
				viewHolder.layout_item.setBackgroundColor(context.getResources()
						.getColor(R.color.font_white));
			}

		}

		// A new listener on each bind captures this bind's final position, so a recycled button
		// selects the right room.
		viewHolder.huanBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, with 3 rooms and a tap at position 1, the flags become false, true,
				// false.
				for (int i = 0; i < listRooms.size(); i++) {
					if (i == position) {
						listRooms.get(i).setHuanfang(true);
					} else {
						listRooms.get(i).setHuanfang(false);
					}
				}
				notifyDataSetChanged();
			}
		});

		return view;
	}

	private static class ViewHolder {
		private TextView txt_title, txt_roomNo, txt_roomDong, txt_hanzao,
				txt_roomType, txt_score;
		private Button huanBtn;
		/** 大图 */
		private ImageView img_hotelBg;
		/** 小图 */
		private ImageView img_hotelType;
		private LinearLayout layout_item;

		private RelativeLayout tpLayout;

		/**
		 * Looks up every row widget once. Score and images come from the nested item_hotel layout,
		 * and the small type image is hidden for good at creation. Of these fields, getView uses
		 * only the button and layout_item.
		 */
		public ViewHolder(View view) {
			this.txt_title = (TextView) view.findViewById(R.id.txt_title);
			this.txt_roomNo = (TextView) view.findViewById(R.id.txt_roomNo);
			this.txt_roomDong = (TextView) view.findViewById(R.id.txt_roomDong);
			this.txt_hanzao = (TextView) view.findViewById(R.id.txt_hanzao);
			this.txt_roomType = (TextView) view.findViewById(R.id.txt_roomType);
			this.huanBtn = (Button) view.findViewById(R.id.btn_huan);
			tpLayout = (RelativeLayout) view.findViewById(R.id.item_hotel);
			this.txt_score = (TextView) tpLayout.findViewById(R.id.txt_score);
			this.img_hotelType = (ImageView) tpLayout
					.findViewById(R.id.img_hotelType);
			img_hotelType.setVisibility(View.GONE);
			this.img_hotelBg = (ImageView) tpLayout
					.findViewById(R.id.img_hotelBg);
			layout_item = (LinearLayout) view.findViewById(R.id.layout_hfItem);

		}
	}

}
