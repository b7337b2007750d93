/*
 * Binds a list of exchange price entries to rows that each show two prices, reusing row views
 * through a ViewHolder stored in each view's tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.ExchangeModel;

import java.util.List;

public class ExchangemsgAdapter extends BaseAdapter{
	public  Context              mContext;
	private LayoutInflater       inflater;
	/**
	 * Shared slot for the holder of the row being bound; getView fills it from a new holder or
	 * from the recycled view's tag before reading it.
	 */
	ViewHolder viewholder=null;
	private List<ExchangeModel> Itemmodel;
	public ExchangemsgAdapter(Context mContext,List<ExchangeModel> model){
		this.mContext= mContext;
		this.Itemmodel= model;
		this.inflater= LayoutInflater.from(this.mContext);
	}
	@Override
	public int getCount() {
		return Itemmodel.size();
	}

	@Override
	public Object getItem(int position) {
		return Itemmodel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExchangeModel exchangemodel=Itemmodel.get(position);
		if(convertView==null){
			viewholder=new ViewHolder();
			convertView=inflater.inflate(R.layout.exchange_item, null);
			viewholder.txt_xianji=(TextView)convertView.findViewById(R.id.txt_xianji);
			// The text view with id txt_yibi is kept in the holder field txt_yipi.
			viewholder.txt_yipi=(TextView) convertView.findViewById(R.id.txt_yibi);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		// Both prices are set on every bind, so a recycled row never keeps the previous entry's
		// values.
		viewholder.txt_xianji.setText(exchangemodel.getXianjiprice());
		viewholder.txt_yipi.setText(exchangemodel.getYibiprice());
		return convertView;
	}
	class ViewHolder {
		TextView txt_xianji;
		TextView txt_yipi;
	}
}
