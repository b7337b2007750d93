/*
 * Feeds a hotel shopping cart's rooms to a list view. It reads the room list from the cart
 * activity, so the adapter and the activity hold the same list object. The help object builds and
 * fills each row's views, and one listener per row handles both the select area and the delete
 * button. A select tap flips the room's select flag, asks the callback to refresh, then redraws. A
 * delete tap is passed to the callback, which does all of the removal.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvelin.activity.HotelShopingCartActivity;
import com.garvelin.domain.HotelHouse;
import com.garvelin.help.HotelShoppingHelp;
import com.garvelin.main.R;
import com.garvelin.view.HotelShoppingOrderView;

import java.util.List;

public class HotelShoppingAdapter extends BaseAdapter {


	private Context context;
	private List<HotelHouse> houses;
	/**
	 * Holder for the row being bound; it is overwritten on every getView call rather than kept per
	 * row.
	 */
	private HotelShoppingOrderView orderView;
	/**
	 * Callback from the activity, used for both refresh and delete; it can be swapped later
	 * through the setter.
	 */
	private RefreshButtom refreshButtom;
	private HotelShoppingHelp help;

	public interface RefreshButtom {
		void refresh();

		void deletHoust(HotelHouse house);
	}

	public HotelShoppingAdapter(HotelShopingCartActivity context, RefreshButtom refreshButtom) {
		this.context = context;
		this.refreshButtom = refreshButtom;
		houses = context.getHouses();
		help = new HotelShoppingHelp(this.context);

	}

	@Override
	public int getCount() {
		return houses.size();
	}

	@Override
	public Object getItem(int position) {
		return houses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HotelHouse house = houses.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hotel_shopping_cart_item, null);
			try {
				// If initView throws, orderView keeps whatever holder the previous call left, and
				// that holder becomes this row's tag.
				orderView = help.initView(convertView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Storing the holder on the view lets recycled rows skip initView and go straight to
			// setView.
			convertView.setTag(orderView);
		} else {
			orderView = (HotelShoppingOrderView) convertView.getTag();
		}
		try {
			help.setView(house, orderView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new listener on every bind ties the click to this position's room, even when the row
		// view is recycled from another position.
		ItemOnclick onclick = new ItemOnclick(house);
		orderView.orderItemdelet.setOnClickListener(onclick);
		orderView.house_select_layout.setOnClickListener(onclick);

		return convertView;
	}

	class ItemOnclick implements View.OnClickListener {
		private HotelHouse house;

		public ItemOnclick(HotelHouse house) {
			this.house = house;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.house_select_layout:
				// A room whose status is not "canOrder" is only forced unselected, with no refresh
				// or redraw; only orderable rooms toggle.
				if (!house.getStatus().equals("canOrder")) {
					house.setSelect(false);
				} else {
					if (house.isSelect()) {
						house.setSelect(false);
					} else {
						house.setSelect(true);
					}
					try {
						refreshButtom.refresh();
					} catch (Exception e) {
						e.printStackTrace();
					}
					notifyDataSetChanged();
				}
				break;
			case R.id.order_item_delet:
				try {
					// The adapter never removes the room itself; the callback must update the
					// shared list and redraw.
					refreshButtom.deletHoust(house);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			}
		}

	}

	public RefreshButtom getRefreshButtom() {
		return refreshButtom;
	}

	public void setRefreshButtom(RefreshButtom refreshButtom) {
		this.refreshButtom = refreshButtom;
	}

}
