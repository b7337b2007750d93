/*
 * Shows keyword search groups as rows, each with a header and a FormGridView of that group's
 * keywords. A row's group key is matched to a KeyWordChild from the activity, whose isMore flag
 * decides whether the grid shows at most 8 entries or all of them. Tapping the header image area
 * flips that flag and refreshes the row's grid; tapping a keyword either opens the subway screen
 * for a result or builds a map of name and coordinates and hands it to the activity's finish
 * method. The keys "port", "subway", "admin", "hot" and "hist" pick the icon, title and click
 * handling.
 */
package com.garvelin.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.HotelSerchKeywordsActivity;
import com.garvelin.activity.HotelSubwayActivity;
import com.garvelin.custom.FormGridView;
import com.garvelin.domain.KeyWordChild;
import com.garvelin.domain.KeywordHote;
import com.garvelin.domain.KeywordPlanStation;
import com.garvelin.main.R;
import com.garvelin.util.GarvelinUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HotelKeyWordsAdapater extends BaseAdapter {

	private HotelSerchKeywordsActivity activity;
	/**
	 * Holder of the row being bound; reassigned on every getView call.
	 */
	private ViewHolder viewHolder;

	public HotelKeyWordsAdapater(HotelSerchKeywordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getKeywordsGroup().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.getKeywordsGroup().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New rows look up their four subviews once and keep them in the tag; recycled rows read
		// the holder back.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.hotel_serch_keywords_item, null);
			viewHolder = new ViewHolder();
			viewHolder.groupText = (TextView) convertView
					.findViewById(R.id.group_text);
			viewHolder.imageLayout = (LinearLayout) convertView
					.findViewById(R.id.group_image_layout);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.group_image);
			viewHolder.gridView = (FormGridView) convertView
					.findViewById(R.id.keywords_gridview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// getItem(position).toString() is the group key; a row whose key matches no KeyWordChild
		// is returned without binding, so a recycled view keeps what it last showed.
		KeyWordChild child = getChild(getItem(position).toString());
		if (null != child) {
			try {
				initView(getItem(position).toString(), child.getChilds().size(),
						viewHolder);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A fresh grid adapter and fresh listeners on every bind keep the header and grid
			// pointing at this row's group rather than the group a recycled view held before.
			GridviewAdapter adapter = new GridviewAdapter(child);
			viewHolder.gridView.setAdapter(adapter);
			viewHolder.gridView.setOnItemClickListener(new GridViewOnclick(
					getItem(position).toString()));
			viewHolder.imageLayout.setOnClickListener(new ButtonOnclick(
					getItem(position).toString(), adapter));
		}

		return convertView;
	}

	/**
	 * Linear scan of the activity's children returning the first whose group equals the key, or
	 * null when none matches.
	 */
	private KeyWordChild getChild(String group) {
		KeyWordChild local = null;
		for (KeyWordChild ch : this.activity.getKeyWordChilds()) {
			if (ch.getGroup().equals(group)) {
				local = ch;
				break;
			}
		}
		return local;
	}

	/**
	 * childs is the number of keywords in the group and only drives the expand arrow.
	 */
	private void initView(String group, int childs, ViewHolder holder) {
		Drawable drawable = null;
		holder.imageView.setImageResource(R.drawable.keywords_down);
		// The arrow appears only above the 8-item cap used by GridviewAdapter: 9 keywords show it,
		// 8 leave it invisible while keeping its space.
		if (childs > 8) {
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			holder.imageView.setVisibility(View.INVISIBLE);
		}
		if ("port".equals(group)) {
			drawable = this.activity.getResources().getDrawable(
					R.drawable.keywords_plane);
			holder.groupText.setText(this.activity
					.getString(R.string.hotel_plan_station));
		} else if ("subway".equals(group)) {
			drawable = this.activity.getResources().getDrawable(
					R.drawable.keywords_subway);
			holder.groupText.setText(this.activity
					.getString(R.string.hotel_subway_line));
		} else if ("admin".equals(group)) {
			drawable = this.activity.getResources().getDrawable(
					R.drawable.keywords_adm);
			holder.groupText.setText(this.activity
					.getString(R.string.hotel_district));
		} else if ("hot".equals(group)) {
			drawable = this.activity.getResources().getDrawable(
					R.drawable.keywords_location);
			holder.groupText.setText(this.activity
					.getString(R.string.hotel_hoto_location));
		} else if ("hist".equals(group)) {
			// The history group always shows the delete image in place of the arrow, whatever its
			// size.
			holder.imageView.setImageResource(R.drawable.keywords_delete);
			holder.imageView.setVisibility(View.VISIBLE);
			drawable = this.activity.getResources().getDrawable(
					R.drawable.keywords_search);
			holder.groupText.setText(this.activity
					.getString(R.string.hotel_keySerch_hist));
		}
		// setCompoundDrawables draws only within the drawable's bounds, so they are set here to
		// its minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		holder.groupText.setCompoundDrawables(drawable, null, null, null);
	}

	class GridviewAdapter extends BaseAdapter {

		private KeyWordChild grids;
		/**
		 * TextView of the cell most recently bound.
		 */
		private TextView gridText;

		public GridviewAdapter(KeyWordChild grids) {
			this.grids = grids;
		}

		public KeyWordChild getGrids() {
			return grids;
		}

		public void setGrids(KeyWordChild grids) {
			this.grids = grids;
		}

		@Override
		public int getCount() {
			return getChildize();
		}

		@Override
		public Object getItem(int position) {
			return grids.getChilds().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (null == convertView) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.rat_salary_gridviewitem, null);
				gridText = (TextView) convertView.findViewById(R.id.rat_text);
				ViewGroup.LayoutParams params = gridText.getLayoutParams();
				// Each new cell is forced to 50 dp tall through GarvelinUtil.dip2px, centred and
				// limited to two lines.
				params.height = GarvelinUtil.dip2px(activity, 50);
				gridText.setGravity(Gravity.CENTER);
				gridText.setMaxLines(2);
				gridText.setLayoutParams(params);
				convertView.setTag(gridText);
			} else {
				gridText = (TextView) convertView.getTag();
			}
			// The cast relies on the child list holding CharSequence values such as String.
			gridText.setText((CharSequence) grids.getChilds().get(position));
			return convertView;
		}

		/**
		 * Collapsed groups cap at 8: 12 keywords give 8 when isMore is false and 12 when true,
		 * while 5 keywords give 5 either way.
		 */
		private int getChildize() {
			if (grids.getChilds().size() > 8 && !this.grids.isMore()) {
				return 8;
			} else {
				return grids.getChilds().size();
			}
		}
	}

	class ViewHolder {
		LinearLayout imageLayout;
		TextView groupText;
		ImageView imageView;
		FormGridView gridView;
	}

	class GridViewOnclick implements AdapterView.OnItemClickListener {

		private String group;

		public GridViewOnclick(String group) {
			this.group = group;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Subway taps open HotelSubwayActivity with the tapped position and the whole subway
			// list, started for a result with request code 100, instead of finishing here.
			if ("subway".equals(this.group)) {
				Intent intent = new Intent(activity, HotelSubwayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("type", "subway");
				bundle.putInt("position", position);
				bundle.putSerializable("subwayList", (Serializable) activity
						.getKeyModel().getSubway());
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 100);
			} else {
				// The tapped position indexes the model list of the same group, so each model list
				// must be in the same order as the grid's keywords.
				Map<String, String> data = new HashMap<String, String>();
				data.put("group", this.group);
				if ("port".equals(this.group)) {
					KeywordPlanStation station = activity
							.getKeyModel().getPort().get(position);
					// x_station is sent as lat and y_station as lng.
					data.put("lat", station.getX_station());
					data.put("lng", station.getY_station());
					data.put("name", station.getPositionName());
				} else if ("admin".equals(this.group)) {
					data.put("name", activity.getKeyModel()
							.getAdmin().get(position).getAreaname());
				} else if ("hot".equals(this.group)) {
					KeywordHote hotel = activity.getKeyModel()
							.getHot().get(position);
					data.put("lat", hotel.getX_station());
					data.put("lng", hotel.getY_station());
					data.put("name", hotel.getPositionName());
				} else if ("hist".equals(this.group)) {

				}
				// For the history group the map holds only the group key.
				activity.finish(data);
			}

		}
	}

	class ButtonOnclick implements View.OnClickListener {

		private String group;
		private GridviewAdapter gridAdapter;

		public ButtonOnclick(String group, GridviewAdapter gridAdapter) {
			this.group = group;
			this.gridAdapter = gridAdapter;
		}

		@Override
		public void onClick(View view) {
			// The history header never expands; for other groups the flag lives on the shared
			// KeyWordChild, so getView reads the same state when the row is rebound.
			if (!"hist".equals(this.group)) {
				KeyWordChild child = getChild(this.group);
				if (child.isMore()) {
					child.setMore(false);
				} else {
					child.setMore(true);
				}
				// Notifying makes the grid ask getCount again, which applies or lifts the 8-item
				// cap.
				gridAdapter.setGrids(child);
				gridAdapter.notifyDataSetChanged();
			}
		}
	}
}
