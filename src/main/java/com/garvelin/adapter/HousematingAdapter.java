/*
 * Lays out facility entries in a grid. Each entry is a string split on "|" into value text, an
 * image resource id and key text. The count is three cells more than the number of entries. Some
 * positions return an empty TextView instead of an inflated cell, and one position shifts back to
 * show the last entry.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.List;

public class HousematingAdapter extends BaseAdapter {
	private GridViewHolder viewHolder;
	private Context context;
	private List<String> allfacilitieslist;

	public HousematingAdapter(Context context, List<String> allfacilitieslist) {
		this.context = context;
		this.allfacilitieslist = allfacilitieslist;
	}

	@Override
	public int getCount() {
		// For example, 4 entries give 7 grid cells.
		return allfacilitieslist.size()+3;
	}

	@Override
	public Object getItem(int position) {
		return allfacilitieslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Trace with 4 entries: positions 0 to 2 show entries 0 to 2, position 3 (size-1) is
		// blank, position 4 (equal to size) shows entry 3, and positions 5 and 6 are blank. With
		// an empty list, all 3 cells are blank.
		if (allfacilitieslist.isEmpty()||position == allfacilitieslist.size()-1||position>allfacilitieslist.size()) {
			return new TextView(context);
		} else {
			if (position==allfacilitieslist.size()) {
				position=position-1;
			}
			 String info = allfacilitieslist.get(position);
			 // Blank cells are plain TextViews with no tag, so a recycled view with a null tag
			 // must be inflated fresh, not cast.
			 if (convertView == null || convertView.getTag() == null) {
			 convertView = LayoutInflater.from(context).inflate(R.layout.item_housemat, null);
			 viewHolder = new GridViewHolder();
			 viewHolder.tv_room_grid_value = (TextView) convertView.findViewById(R.id.tv_room_grid_value);
			 viewHolder.ivimgurl=(ImageView)convertView.findViewById(R.id.ivimgurl);
			 viewHolder.tv_key=(TextView)convertView.findViewById(R.id.tv_key);
			 convertView.setTag(viewHolder);
			 } else {
			 viewHolder = (GridViewHolder) convertView.getTag();
			 }
			 // entry format: value|image resource id|key
			 String fu="",r="",s="";
			 try {
				 s=info.split("\\|")[0];
				 fu=info.split("\\|")[1];
				 r = info.split("\\|")[2];  
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			 
			 // An empty image part maps to resource 0, which leaves the ImageView with no image.
			 viewHolder.ivimgurl.setImageResource(fu.isEmpty() ? 0 : Integer.parseInt(fu));
			 viewHolder.tv_key.setText(r);
			 viewHolder.tv_room_grid_value.setText(s);
		}

		return convertView;
	}

	class GridViewHolder {
		ImageView ivimgurl;
		TextView tv_key;
		TextView tv_room_grid_value;
	}

}
