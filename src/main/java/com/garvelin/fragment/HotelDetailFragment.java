/*
 * Shows a list of nearby-information rows in a custom ListView, where each row's layout depends on
 * that row's flag. onCreateView only inflates the frame; onActivityCreated then calls init, which
 * creates the backing list and the adapter and binds them. Other code pushes new rows through the
 * HotelDetaiRefresh object returned by getDetailRefresh, and the default implementation replaces
 * the list contents and redraws. That default reads the list and adapter created in init, so it
 * must only be called after onActivityCreated.
 */
package com.garvelin.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.custom.CustomListView;
import com.garvelin.main.R;
import com.garvelin.model.HotelSubIntrNearby;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailFragment extends Fragment {

	
	private FrameLayout mainLayout;
	/**
	 * Default refresh target; whatever setDetailRefresh stores is what getDetailRefresh hands out
	 * afterwards.
	 */
	private HotelDetaiRefresh detailRefresh= new DetailRefresh();
	
	private ListAdapter adapter;
	private List<HotelSubIntrNearby>  listInNearby;

	public HotelDetaiRefresh getDetailRefresh() {
		return detailRefresh;
	}

	public void setDetailRefresh(HotelDetaiRefresh detailRefresh) {
		this.detailRefresh = detailRefresh;
	}


	class DetailRefresh implements HotelDetaiRefresh{
		
		@Override
		public void notifyData(List<HotelSubIntrNearby> list) {
			// Refills the same list object instead of assigning a new one, because the adapter
			// reads listInNearby on every call; an empty input list simply empties the rows.
			listInNearby.clear();
			listInNearby.addAll(list);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (FrameLayout) inflater.inflate(R.layout.comm_cus_listview,container,false);
		return mainLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void init(){
		listInNearby=new ArrayList<HotelSubIntrNearby>();
		// Cast to CustomListView but used only through the plain ListView API.
		ListView listView=(CustomListView)mainLayout.findViewById(R.id.hotel_screen_list);
		adapter= new ListAdapter();
		listView.setAdapter(adapter);
	}
	
	
	public class ListAdapter extends BaseAdapter{
		private HotelSubIntrNearby subNearby;
		/**
		 * Holds only the row currently being bound, and is overwritten on every getView call.
		 */
		private ViewHolder viewHolde;
		
		@Override
		public int getCount() {
			return listInNearby.size();
		}

		@Override
		public Object getItem(int position) {
			return listInNearby.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			subNearby=listInNearby.get(position);
			// Row recycling: a new row looks up its two TextViews once and keeps them in its tag,
			// and a recycled row takes them back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_list_item,null);
				viewHolde = new ViewHolder();
				viewHolde.contentView=(TextView) convertView.findViewById(R.id.content_text);
				viewHolde.remarkView=(TextView) convertView.findViewById(R.id.remark_text);
				convertView.setTag(viewHolde);
			}else {
				viewHolde = (ViewHolder) convertView.getTag();
			}
			
			Drawable path=getActivity().getResources().getDrawable(R.drawable.icon_round_on);
			path.setBounds(0, 0, path.getMinimumWidth(), path.getMinimumHeight());
			// Clears any compound drawables a recycled row may still carry.
			viewHolde.contentView.setCompoundDrawables(null, null, null, null);
			
			// Flags 1 and 3 show both views and set the remark, then fall through to the black
			// plain-text content below.
			if(subNearby.getFlag()==1){
				viewHolde.contentView.setVisibility(View.VISIBLE);
				viewHolde.remarkView.setVisibility(View.VISIBLE);
				viewHolde.remarkView.setText(subNearby.getRemark());
				
			}else{
				// Flag 2 hides the remark, renders the content as HTML in a fixed grey and returns
				// early, so the black plain-text assignment below does not overwrite it.
				if(subNearby.getFlag()==2){
					viewHolde.contentView.setVisibility(View.VISIBLE);
					viewHolde.remarkView.setVisibility(View.GONE);
					viewHolde.contentView.setTextColor(Color.parseColor("#87878787"));
					viewHolde.contentView.setText(Html.fromHtml(subNearby.getContentText()));
					return convertView;
				}else if(subNearby.getFlag()==3){
					viewHolde.contentView.setVisibility(View.VISIBLE);
					viewHolde.remarkView.setVisibility(View.VISIBLE);
					viewHolde.remarkView.setText(subNearby.getRemark());
				}
			}
			// Reached for flags 1, 3 and any other value; other values keep whatever visibility
			// the recycled row last had.
			viewHolde.contentView.setTextColor(Color.BLACK);
			viewHolde.contentView.setText(subNearby.getContentText());
			return convertView;
		}
		
		class ViewHolder{
			TextView contentView;
			TextView remarkView;
		}
		
	}
	
	
	
	public interface HotelDetaiRefresh{
		public void notifyData(List<HotelSubIntrNearby> list);
	}
}
