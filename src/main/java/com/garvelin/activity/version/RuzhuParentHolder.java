/*
 * Caches the checkbox, two text views and top container of a group row, looked up once from the
 * inflated view so an adapter can rebind them cheaply.
 */
package com.garvelin.activity.version;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.main.R;

public class RuzhuParentHolder {

	public RelativeLayout layout_top;
	public CheckBox chb_banli;
	public TextView txt_jdName, txtJuli;

	public RuzhuParentHolder(View convertView) {
		this.chb_banli = (CheckBox) convertView.findViewById(R.id.chb_banli);
		this.txt_jdName = (TextView) convertView.findViewById(R.id.txt_jdName);
		this.txtJuli = (TextView) convertView.findViewById(R.id.txtJuli);
		this.layout_top = (RelativeLayout) convertView
				.findViewById(R.id.layout_top);
	}
}
