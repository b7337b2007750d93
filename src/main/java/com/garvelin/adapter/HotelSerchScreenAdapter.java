/*
 * Lists ScreenKeys as filter rows in one of three styles chosen by flag. Flag 2 uses the
 * right-column layout with a selectable row background; flags 1 and 3 share the frame layout. Flag
 * 1 always hides the check image, while 2 and 3 mark the text selected and show the image when the
 * key is selected. The holder is kept as the view tag and exposed through getViewHold.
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

import com.garvelin.domain.ScreenKeys;
import com.garvelin.main.R;

import java.util.List;

public class HotelSerchScreenAdapter extends BaseAdapter {

	private Context context;
	private List<ScreenKeys> leftScreenKeys;
	/**
	 * Key of the row currently being bound; overwritten by each getView call.
	 */
	private ScreenKeys subkey;
	/**
	 * Holder of the most recently bound row, which getViewHold returns.
	 */
	private ViewHold viewHold;

	/**
	 * Fixed at construction, so all rows of one adapter share a layout and recycled views always
	 * fit.
	 */
	private int flag;

	public HotelSerchScreenAdapter(Context context,
			List<ScreenKeys> leftScreenKeys, int flag) {
		this.context = context;
		this.leftScreenKeys = leftScreenKeys;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return leftScreenKeys.size();
	}

	@Override
	public Object getItem(int position) {
		return leftScreenKeys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ViewHold getViewHold() {
		return viewHold;
	}

	public void setViewHold(ViewHold viewHold) {
		this.viewHold = viewHold;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		subkey = leftScreenKeys.get(position);
		if (null == convertView) {
			viewHold = new ViewHold();
			if (2 == flag) {
				// 右边
				convertView = LayoutInflater.from(context).inflate(
						R.layout.hotel_serch_nearby_screen_right, null);
				viewHold.screenText = (TextView) convertView
						.findViewById(R.id.screen_right_text);
				viewHold.screenRightImage = (ImageView) convertView
						.findViewById(R.id.screen_right_select_image);
				// Only this layout fills screenRightLayout; with flags 1 and 3 it stays unset,
				// which is why only case 2 touches it.
				viewHold.screenRightLayout = (LinearLayout) convertView
						.findViewById(R.id.screen_layout_right);
			} else if (1 == flag || 3 == flag) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.hotel_serch_nearby_screen_frame, null);
				viewHold.screenRightImage = (ImageView) convertView
						.findViewById(R.id.screen_form_image);
				viewHold.screenText = (TextView) convertView
						.findViewById(R.id.screen_left_or_form_text);
			}
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}

		viewHold.screenText.setText(subkey.getText());
		switch (flag) {
		case 1:
			viewHold.screenRightImage.setVisibility(View.GONE);
			break;
		case 2:// 右边
			// INVISIBLE rather than GONE keeps the image's space, so the text stays in place
			// whether or not the key is selected.
			if (subkey.isSelect()) {
				viewHold.screenRightLayout.setSelected(true);
				viewHold.screenText.setSelected(true);
				viewHold.screenRightImage.setVisibility(View.VISIBLE);
			} else {
				viewHold.screenRightLayout.setSelected(false);
				viewHold.screenText.setSelected(false);
				viewHold.screenRightImage.setVisibility(View.INVISIBLE);
			}
			break;
		case 3:
			if (subkey.isSelect()) {
				viewHold.screenText.setSelected(true);
				viewHold.screenRightImage.setVisibility(View.VISIBLE);
			} else {
				viewHold.screenText.setSelected(false);
				viewHold.screenRightImage.setVisibility(View.INVISIBLE);
			}
			break;
		}
		return convertView;
	}

	public class ViewHold {
		public TextView screenText;
		public ImageView screenRightImage;
		public LinearLayout screenRightLayout;
	}

}
