/*
 * Binds preferential-policy entries to rows that show an icon, title, content, remark and validity
 * period. The icon comes from a fixed four-entry drawable array chosen by row position, not from
 * the entry itself.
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
import com.garvelin.model.FavouredPolicyList;

import java.util.List;

public class FavouredPolicyListAdapter extends BaseAdapter{
	 public  Context mContext;
	 private LayoutInflater inflater;
	 private List<FavouredPolicyList> favouredPolicyList;
	 /**
	  * Reused slot for the holder of the row being bound.
	  */
	 ViewHelder viewHelder = null;
	 /**
	  * Icons are chosen by row position, so the list may hold at most four entries; a position of
	  * 4 or more would run past the end of this array.
	  */
	 private int[]        imageRes={R.drawable.i_pre_01,R.drawable.i_pre_02,R.drawable.i_pre_03,R.drawable.i_pre_04,};
		public FavouredPolicyListAdapter(Context mContext, List<FavouredPolicyList> favouredPolicyList){
			this.mContext=mContext;
			this.favouredPolicyList = favouredPolicyList;
			this.inflater =LayoutInflater.from(mContext);
		}
		@Override
		public int getCount() {
			return this.favouredPolicyList.size();
		}
		
		@Override
		public Object getItem(int position) {
			return this.favouredPolicyList.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FavouredPolicyList favouredPolicy = this.favouredPolicyList.get(position);
	        if (null == convertView) {
	        	viewHelder = new ViewHelder();
	            convertView = this.inflater.inflate(R.layout.item_favouredpolicy, null);
	            viewHelder.txtcontent 			   = (TextView) convertView.findViewById(R.id.txt_content);
	            viewHelder.txttitle 			   = (TextView) convertView.findViewById(R.id.txt_title);
	            viewHelder.txtremark			   = (TextView) convertView.findViewById(R.id.txt_remark);
	            viewHelder.txteffectivedate	       = (TextView) convertView.findViewById(R.id.txt_effectivedate);
	            viewHelder.iv_imageRes             = (ImageView)convertView.findViewById(R.id.iv_imageRes);
	            convertView.setTag(viewHelder);
	        }else{
	        	   viewHelder = (ViewHelder) convertView.getTag();  
	        }
	        // A position always maps to the same icon whatever entry it shows; for example,
	        // position 2 always gets the third drawable.
	        viewHelder.iv_imageRes.setImageResource(imageRes[position]);
	        viewHelder.txtcontent.setText(favouredPolicy.getContent());
	        viewHelder.txttitle.setText(favouredPolicy.getTitle());
	        // The label is joined by string concatenation, so a null remark appears as the text
	        // "null".
	        viewHelder.txtremark.setText("备注: "+favouredPolicy.getRemark());
	        // Puts the begin and end dates after the validity label, separated by " / ".
	        viewHelder.txteffectivedate.setText("有效期: "+favouredPolicy.getBeginDate()+" / "+favouredPolicy.getEndDate());
	        return convertView;
	}
	
   class ViewHelder {
		TextView txtcontent,txttitle,txtremark,txteffectivedate;
		ImageView iv_imageRes;
	}
}
