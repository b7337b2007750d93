/*
 * Serves one list of HotelSubwayActivity.DataList items in one of two row layouts chosen by flag.
 * Flag 1 uses keywords_subway_left and marks the row's whole layout as selected; flag 2 uses
 * keywords_subway_right, marks the text selected and shows an image. Each item's isSelect() drives
 * that selected state on every bind. The list can be swapped through setLeftSubWay, and flag must
 * be 1 or 2 because any other value inflates no view.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.HotelSubwayActivity;
import com.garvelin.main.R;

import java.util.List;

public class SubwayLeftAdapter extends BaseAdapter{
	private Context context;
	private ViewHold viewHold;
	/**
	 * Holds the item of the row currently being bound; each getView call overwrites it.
	 */
	private HotelSubwayActivity.DataList subway;
	private List<HotelSubwayActivity.DataList> leftSubWay;
	// 1：左侧列表布局，2：右侧列表布局
	private int flag;
	public SubwayLeftAdapter(Context context,List<HotelSubwayActivity.DataList> leftSubWay,int flag){
		this.context=context;
		this.leftSubWay=leftSubWay;
		this.flag=flag;
	}
	@Override
	public int getCount() {
		return leftSubWay.size();
	}
	@Override
	public Object getItem(int position) {
		return leftSubWay.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		subway=leftSubWay.get(position);
		if(convertView==null){
			viewHold=new ViewHold();
			
			// flag is fixed for the adapter, so recycled rows always come from the same layout and
			// their tag holds the matching fields; with flag 1 rigjtImage stays null, and with
			// flag 2 subwayLeftLayout does.
			if (1==flag) {
				convertView=LayoutInflater.from(context).inflate(R.layout.keywords_subway_left, null);
				viewHold.leftText=(TextView)convertView.findViewById(R.id.subway_left_text);
				viewHold.subwayLeftLayout=(LinearLayout)convertView.findViewById(R.id.subway_layout_left);
			}else if (2==flag) {
				convertView=LayoutInflater.from(context).inflate(R.layout.keywords_subway_right, null);
				viewHold.rigjtImage=(ImageView)convertView.findViewById(R.id.subway_right_image);
				viewHold.leftText=(TextView)convertView.findViewById(R.id.subway_right_text);
			}
			
			// With a flag other than 1 or 2, convertView is still null here and this call throws
			// NullPointerException.
			convertView.setTag(viewHold);
		}else{
			viewHold=(ViewHold) convertView.getTag();
			
		}
		viewHold.leftText.setText(subway.getText());
		// The selected state is set both ways on each bind, so a recycled row drops the selection
		// of its previous item.
		switch (flag) {
		case 1:
			if (subway.isSelect()) {
				viewHold.subwayLeftLayout.setSelected(true);
			}else {
				viewHold.subwayLeftLayout.setSelected(false);
			}
			break;
		case 2:
			if (subway.isSelect()) {
				viewHold.leftText.setSelected(true);
				viewHold.rigjtImage.setVisibility(View.VISIBLE);
			}else {
				viewHold.leftText.setSelected(false);
				viewHold.rigjtImage.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}
		
		return convertView;
	}
	class ViewHold {
		TextView leftText;
		ImageView rigjtImage;
		LinearLayout  subwayLeftLayout;
	}
	public List<HotelSubwayActivity.DataList> getLeftSubWay() {
		return leftSubWay;
	}
	/**
	 * Replaces the list that getCount and getView read from; the list view only redraws once the
	 * adapter is notified of the change.
	 */
	public void setLeftSubWay(List<HotelSubwayActivity.DataList> leftSubWay) {
		this.leftSubWay = leftSubWay;
	}
}
