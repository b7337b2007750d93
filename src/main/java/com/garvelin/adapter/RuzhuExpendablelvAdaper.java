/*
 * Feeds a two-level expandable list: each HotelModel is a group, and each OrderModel in its
 * getHouseList() is a child. Child rows are filled by RuzhuListHelp.setView through a
 * RuzhuChildHolder. Group rows show the hotel name with its child count, a distance text and a
 * checked or unchecked chb_banli decided by distance, and a tap on layout_top opens
 * LocationMapActivity. A group's distance must be a numeric string and its position a string with
 * "|" between two parts, since both are parsed while binding or on click.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garvelin.activity.LocationMapActivity;
import com.garvelin.activity.version.RuzhuChildHolder;
import com.garvelin.activity.version.RuzhuParentHolder;
import com.garvelin.imageloader.ImageLoader2;
import com.garvelin.domain.HotelModel;
import com.garvelin.domain.OrderModel;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.help.RuzhuListHelp;
import com.garvelin.main.R;
import com.garvelin.util.MathExtend;

import java.util.List;

public class RuzhuExpendablelvAdaper extends BaseExpandableListAdapter {

	/**
	 * Built on the application context rather than on the Context passed to the constructor.
	 */
	public ImageLoader2 imageLoader;

	public static String RZR_STAT_FBR = "1";
	public static String RZR_STAT_BR = "2";
	public static String RZR_STAT_BRRZ = "3";
	public static String RZR_STAT_BRYHS = "4";
	public static String RZR_STAT_OTHER = "5";

	List<HotelModel> listDatas;
	Context context;
	/**
	 * Text colors read from the first inflated group row before any setTextColor call, so they are
	 * the layout's own colors; they undo the gray set on rows farther than 5.
	 */
	private ColorStateList defaultBanliColors;

	public RuzhuExpendablelvAdaper(Context context, List<HotelModel> listDatas) {
		super();
		this.context = context;
		this.listDatas = listDatas;

		imageLoader = new ImageLoader2(context.getApplicationContext());
	}

	@Override
	public OrderModel getChild(int groupPosition, int childPosition) {
		return listDatas.get(groupPosition).getHouseList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions and hasStableIds returns false, so the list cannot track rows by
		// id across data changes.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listDatas.get(groupPosition).getHouseList().size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		OrderModel model = listDatas.get(groupPosition).getHouseList()
				.get(childPosition);

		RuzhuChildHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_child_ruzhu, parent, false);
			holder = new RuzhuChildHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RuzhuChildHolder) convertView.getTag();
		}

		// When the OrderModel is null, the child row keeps whatever content it had from its
		// previous use.
		if (model != null) {
			// 设置子item布局内容
			RuzhuListHelp.setView(context, holder, model);
		}

		return convertView;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public HotelModel getGroup(int groupPosition) {
		return listDatas.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return listDatas.size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		RuzhuParentHolder holder = null;
		if (convertView == null) {
			// 组item布局
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_parent_ruzhu, parent, false);
			holder = new RuzhuParentHolder(convertView);
			// Captured only once, since every group row is inflated from the same layout and the
			// first capture serves all of them.
			if (defaultBanliColors == null) {
				defaultBanliColors = holder.chb_banli.getTextColors();
			}
			// 设置tag
			convertView.setTag(holder);
		} else {
			holder = (RuzhuParentHolder) convertView.getTag();
		}
		final HotelModel model = listDatas.get(groupPosition);
		if (model != null) {
			String distance = model.getDistance();
			// Double.parseDouble throws NumberFormatException on a non-numeric distance and
			// NullPointerException on null, so the distance must hold a number.
			double doubledistance = Double.parseDouble(distance);
			double d = MathExtend.divide(doubledistance, 1000.0, 1);

			// More than 5 km is shown as not available in gray text; otherwise the layout's
			// original text color is restored.
			if (d > 5) {
				holder.chb_banli.setChecked(false);
				holder.chb_banli.setText("不可办理");
				holder.chb_banli.setTextColor(context.getResources().getColor(
						R.color.font_gray87));
			} else {
				holder.chb_banli.setChecked(true);
				holder.chb_banli.setText("可办理");
				if (defaultBanliColors != null) {
					holder.chb_banli.setTextColor(defaultBanliColors);
				}
			}

			holder.txt_jdName.setText(model.getHotelName() + "("
					+ model.getHouseList().size() + ")");

			// The metre text uses the raw distance while the kilometre text uses d; for "800", if
			// d comes out as 0.8 the row reads 距离您800米, and for "2500" with d at 2.5 it reads
			// 距离您2.5公里.
			if (d < 1) {
				holder.txtJuli.setText("距离您" + (int) doubledistance + "米");
			} else {
				holder.txtJuli.setText("距离您" + d + "公里");
			}
		}
		// The listener is replaced on every bind, so a tap on a recycled row uses the model
		// captured for its current groupPosition.
		holder.layout_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, LocationMapActivity.class);
				// The position string needs at least one "|": split[0] is sent as the LNG_KEY
				// extra and split[1] as the LAT_KEY extra, and a string without "|" makes split[1]
				// throw.
				String[] split = model.getPosition().split("\\|");
				intent.putExtra("hotelName", model.getHotelName());
				intent.putExtra(
						GLocationListener.LAT_KEY, split[1]);
				intent.putExtra(
						GLocationListener.LNG_KEY, split[0]);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
