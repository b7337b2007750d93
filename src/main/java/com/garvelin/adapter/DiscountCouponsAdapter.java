/*
 * Shows discount coupons in a list where each row switches between a normal layout and a selected
 * layout. The adapter reads its list from the activity once, at construction, so that list object
 * is state the two share: the adapter shows later changes only if they modify that same list and
 * notifyDataSetChanged is called. Each row keeps both layouts in a DisCountFrameItem tag and swaps
 * which one sits in the row's FrameLayout. A click flips the coupon's select flag and redraws the
 * list.
 */
package com.garvelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvelin.activity.DiscountCouponsActivity;
import com.garvelin.domain.DiscountCoupons;
import com.garvelin.main.R;

import java.util.List;

/**
 * @Description 折扣券适配器
 * 
 */
public class DiscountCouponsAdapter extends BaseAdapter {

	private DiscountCouponsActivity activity;
	private List<DiscountCoupons> discountCoupons;
	/**
	 * Holds the holder of the row that getView bound most recently; each call sets it, either from
	 * a new holder or from the recycled row's tag, before using it.
	 */
	private DisCountFrameItem discountFrame;

	public DiscountCouponsAdapter(DiscountCouponsActivity context) {
		this.activity = context;
		// getCount and getView read this list directly, so the activity must return a non-null
		// list.
		discountCoupons = activity.getDiscountCoupons();
	}

	@Override
	public int getCount() {
		return discountCoupons.size();
	}

	@Override
	public Object getItem(int position) {
		return discountCoupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiscountCoupons discount = discountCoupons.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.discoun_coupons_listitem, null);
			FrameLayout framelayout = (FrameLayout) convertView
					.findViewById(R.id.discount_item_frame);
			// Both layouts are inflated once for each new row and kept in the tag, so rebinding a
			// recycled row only swaps children and never inflates again.
			discountFrame = new DisCountFrameItem();
			// 普通的视图
			View discountnormalframe = getDisCountNarmalFrame();
			// 选中的视图
			View discountpressframe = getDisCountPressFrame();
			discountFrame.setDiscountNormalFrame(discountnormalframe);
			discountFrame.setDiscountPressFrame(discountpressframe);
			discountFrame.setDiscountItemFrame(framelayout);
			convertView.setTag(discountFrame);
		} else {
			discountFrame = (DisCountFrameItem) convertView.getTag();
		}
		// 清理已经缓存的子View，改为添加相应的子View
		discountFrame.getDiscountItemFrame().removeAllViews();
		// The frame has just been cleared, so after this step it holds exactly one child, chosen
		// by the coupon's select flag.
		if (discount.isSelect()) { // 判断是否显示选中视图
			discountFrame.getDiscountItemFrame().addView(
					discountFrame.getDiscountPressFrame());
		} else {
			discountFrame.getDiscountItemFrame().addView(
					discountFrame.getDiscountNormalFrame());
		}
		// Listeners are set again on every bind because a recycled row may now show a different
		// coupon and must capture the current one. Both layouts get a listener so the coupon
		// toggles whichever layout is showing.
		RelativeLayout relativeLayout = (RelativeLayout) discountFrame.getDiscountNormalFrame().findViewById(R.id.discount_narmal_relaLayout);
		relativeLayout.setOnClickListener(new ItemOnclick(discount));
		LinearLayout linearLayout = (LinearLayout) discountFrame.getDiscountPressFrame().findViewById(R.id.discount_press_linlayout);
		linearLayout.setOnClickListener(new ItemOnclick(discount));
		return convertView;
	}
	
	/**
	 * @Description 适配器item的点击事件
	 * @param discount 当前的Item
	 */
	class ItemOnclick implements View.OnClickListener{

		private DiscountCoupons discount;
		public ItemOnclick(DiscountCoupons discount){
			this.discount = discount;
		}
		@Override
		public void onClick(View v) {
			// The clicked view's id sets the direction: tapping the normal layout selects the
			// coupon and tapping the selected layout deselects it. notifyDataSetChanged then
			// rebinds the rows so the other layout appears.
			switch (v.getId()) {
			case R.id.discount_narmal_relaLayout:
				discount.setSelect(true);
				notifyDataSetChanged();
				break;
			case R.id.discount_press_linlayout:
				discount.setSelect(false);
				notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
		
	}

	private View getDisCountNarmalFrame() {
		return LayoutInflater.from(activity).inflate(
				R.layout.discoun_coupons_normalitem, null);
	}

	private View getDisCountPressFrame() {
		return LayoutInflater.from(activity).inflate(
				R.layout.discoun_coupons_selectlitem, null);
	}

	/**
	 * Per-row holder that pairs the two inflated layouts with the FrameLayout that displays one of
	 * them.
	 */
	class DisCountFrameItem {
		private View discountNormalFrame;
		private View discountPressFrame;
		private FrameLayout discountItemFrame;

		public View getDiscountNormalFrame() {
			return discountNormalFrame;
		}

		public void setDiscountNormalFrame(View discountNormalFrame) {
			this.discountNormalFrame = discountNormalFrame;
		}

		public View getDiscountPressFrame() {
			return discountPressFrame;
		}

		public void setDiscountPressFrame(View discountPressFrame) {
			this.discountPressFrame = discountPressFrame;
		}

		public FrameLayout getDiscountItemFrame() {
			return discountItemFrame;
		}

		public void setDiscountItemFrame(FrameLayout discountItemFrame) {
			this.discountItemFrame = discountItemFrame;
		}
	}
}
