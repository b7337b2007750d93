/*
 * Binds a list of TypeScreeningModel entries to item_typescreen rows, filling each row's type name
 * and number. Counts, items and ids come directly from the list passed in. Each row view keeps a
 * holder in its tag, so reused views skip inflation and lookups.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.TypeScreeningModel;

import java.util.List;

public class TypeScreeningAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public Context mContext;
	private List<TypeScreeningModel> list;

	public TypeScreeningAdapter(Context mContext,List<TypeScreeningModel> list ){
		this.mContext = mContext;
		this.list = list;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across reordering.
		return position;
	}

	ViewHodler viewHodler = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeScreeningModel typeModel = list.get(position);
		// Only a null convertView is inflated and has its views looked up, the checkbox included;
		// a reused view gets its holder back from the tag and just has its two texts reset.
		if (convertView == null) {
			viewHodler = new ViewHodler();
			convertView = inflater.inflate(R.layout.item_typescreen, null);
			viewHodler.item_typename = (TextView) convertView.findViewById(R.id.item_typename);
			viewHodler.txt_typenumber = (TextView) convertView.findViewById(R.id.txt_typenumber);
			viewHodler.cb_btn = (CheckBox) convertView.findViewById(R.id.cb_btn);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		viewHodler.item_typename.setText(typeModel.getType());
		viewHodler.txt_typenumber.setText(typeModel.getTypenamber());

		return convertView;
	}

	class ViewHodler {
		TextView item_typename;
		TextView txt_typenumber;
		CheckBox cb_btn;
		LinearLayout rl_selectoruser;
	}
}
