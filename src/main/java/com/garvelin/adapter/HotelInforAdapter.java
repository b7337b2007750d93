/*
 * Feeds an expandable list where each group is a HotelHousType and each child is a HotelHouse from
 * the inner list at the same group index, so groups and childs must stay aligned by position. Row
 * views are inflated once, turned into holder objects by HotelInforHelp, kept as view tags and
 * refilled on reuse. Child rows share one click listener per bind that either toggles the room's
 * selection and asks the activity to refresh its reservation button, or opens the room detail
 * screen.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garvelin.activity.HotelInforActivity;
import com.garvelin.activity.HotelRoomDetailActivity;
import com.garvelin.domain.HotelHousType;
import com.garvelin.domain.HotelHouse;
import com.garvelin.domain.HotelNearby;
import com.garvelin.help.HotelInforHelp;
import com.garvelin.main.R;
import com.garvelin.view.HotelInfoChildView;
import com.garvelin.view.HotelInfoGroupView;

import java.util.List;

public class HotelInforAdapter extends BaseExpandableListAdapter implements
		ExpandableListAdapter {

	private Context context;
	private HotelInforActivity activity;
	/**
	 * Outer index matches the group position in groups; inner index is the child position within
	 * that group.
	 */
	private List<List<HotelHouse>> childs;
	private List<HotelHousType> groups;
	private HotelNearby hotel;
	/**
	 * Helper shared by all child rows; group rows build their own helper on every getGroupView
	 * call.
	 */
	private HotelInforHelp infoHelp;
	/**
	 * Holder of the child row most recently bound; reassigned on each getChildView call, so it
	 * only refers to the current row during that call.
	 */
	private HotelInfoChildView childView;
	private HotelInfoGroupView groupView;

	/**
	 * The activity serves both as the Context for inflation and starting screens and as the owner
	 * of the lists, the hotel and the reservation button.
	 */
	public HotelInforAdapter(HotelInforActivity context) {
		this.childs = context.getInfoChilds();
		this.groups = context.getInfoGroups();
		this.hotel = context.getHotel();
		this.context = context;
		this.activity = context;
		this.infoHelp = new HotelInforHelp(this.context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the child position within its group, so the same id repeats across groups.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final HotelHouse child = (HotelHouse) getChild(groupPosition,childPosition);
		final HotelHousType t = getGroup(groupPosition);
		final HotelNearby hotel = this.hotel;
		// The holder is stored as the view tag so a recycled row reuses its already-found subviews
		// instead of running initChildView again.
		if (null == convertView) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.hotel_infor_child, null);
			try {
				this.childView = this.infoHelp.initChildView(convertView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(this.childView);
		} else {
			this.childView = (HotelInfoChildView) convertView.getTag();
		}
		try {
			// Binding runs for new and recycled rows alike, so a reused view never keeps the
			// previous room's data.
			this.infoHelp.setChildView(this.childView, child, hotel, t);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new listener per bind captures the room now shown, so taps on a recycled row act on
		// the right room; the three areas share it and onClick tells them apart by view id.
		ChildOnclick onclick = new ChildOnclick(child, hotel);
		this.childView.layoutImageSelect.setOnClickListener(onclick);
		this.childView.layoutContent.setOnClickListener(onclick);
		this.childView.avatartLayout.setOnClickListener(onclick);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childs.get(groupPosition).size();
	}

	@Override
	public HotelHousType getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		HotelHousType t = getGroup(groupPosition);
		HotelInforHelp help = new HotelInforHelp(this.context);
		Double discount = this.hotel.getDiscount();
		if (null == convertView) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.hotel_infor_group, null);
			try {
				this.groupView = help.initGroupView(convertView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Kept under a keyed tag because the plain tag is overwritten with the group position
			// at the end of this method; the keyed slot survives that.
			convertView.setTag(R.string.tag_first, this.groupView);
		} else {
			this.groupView = (HotelInfoGroupView) convertView
					.getTag(R.string.tag_first);
		}
		try {
			help.setGroupView(this.groupView, t, this.childs.get(groupPosition),
					discount);
			// The arrow's selected state mirrors whether the parent ExpandableListView has this
			// group expanded, so it flips as soon as the list redraws after expanding or
			// collapsing.
			this.groupView.clickArrowView
					.setSelected(((ExpandableListView) parent)
							.isGroupExpanded(groupPosition));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the first group hides its divider line; every later group shows it.
		if (0 == groupPosition) {
			this.groupView.groupLine.setVisibility(View.GONE);
		} else {
			this.groupView.groupLine.setVisibility(View.VISIBLE);
		}
		convertView.setTag(groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ChildOnclick implements View.OnClickListener {

		private HotelHouse child;
		private HotelNearby hotel;

		public ChildOnclick(HotelHouse child, HotelNearby hotel) {
			this.child = child;
			this.hotel = hotel;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.layout_image_select:
				
				// Rooms flagged as already in the shopping cart ignore the tap; otherwise the
				// selection flips, the list redraws and the activity recomputes its button with
				// argument 0.
				if(!child.getIsExistsShopCartFlag()){
					if (child.isSelect()) {
						child.setSelect(false);
					} else {
						child.setSelect(true);
					}
					notifyDataSetChanged();
					activity.refreshReservationButtom(0);
				}
				break;
			case R.id.avatar_frame_layout:
			case R.id.content_layout:
				
				
				//房间详情
				Intent intent = new Intent(context, HotelRoomDetailActivity.class);
				// Passes the room's avg_price, cs_id and houseguid plus the ruzhuDate and
				// lidianDate strings currently held by the activity.
				intent.putExtra("avg_price", child.getAvg_price()).putExtra("ruzhuDate", activity.getRuzhuDateStr()).putExtra("lidianDate", activity.getLidianDateStr())
				.putExtra("csid", child.getCs_id()).putExtra("houseGuid", child.getHouseguid());
				context.startActivity(intent);
				break;
			}
		}
	}


}
