/*
 * Shows city names in a grid, one text cell per City, and keeps each cell's TextView as its tag so
 * recycled cells skip findViewById.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.util.provic.City;

import java.util.List;

/**
 * @Description  描述界面使用GridView的适配器 
 *
 */
public class GridViewDescAdapter extends BaseAdapter{

	private Context    context;
    private List<City> sts;
    /**
     * Holds the TextView of the cell bound most recently; getView reassigns it before each use.
     */
    private TextView   textView;
		    
    public GridViewDescAdapter(Context context, List<City> sts)  
    {  
		            this.context = context;  
		            this.sts     = sts;  
    } 
	@Override
	public int getCount() {
		return sts.size();
	}
	@Override
	public Object getItem(int position) {
		return sts.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
		 convertView = LayoutInflater.from(context).inflate(R.layout.comm_des_list_item_tab, null);  
		 textView    = (TextView) convertView.findViewById(R.id.gridView_text); 
		 // The tag is the TextView itself rather than a holder object, because each cell has only
		 // one view to rebind.
		 convertView.setTag(textView);
		 }else{
		 textView    = (TextView) convertView.getTag();
		 }
		 textView.setText(sts.get(position).getName());
	return convertView;
   }
}
