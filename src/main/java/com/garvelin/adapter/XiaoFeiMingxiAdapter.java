/*
 * Presents a list of XiaofeiMingxiModel entries as item_xiaofeimingxi rows, each showing a source
 * and a price. The adapter reads the list it was given for the count, the items and the ids. It
 * caches the two TextViews of every new row in a holder set as the view's tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.XiaofeiMingxiModel;

import java.util.List;

public class XiaoFeiMingxiAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public Context mContext;
	private List<XiaofeiMingxiModel> itemxiaofei;

	public XiaoFeiMingxiAdapter(Context mContext, List<XiaofeiMingxiModel> itemxiaofei) {
		this.mContext = mContext;
		this.itemxiaofei = itemxiaofei;
		this.inflater = LayoutInflater.from(mContext);

	}

	@Override
	public int getCount() {
		return itemxiaofei.size();
	}

	@Override
	public Object getItem(int position) {
		return itemxiaofei.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it shifts when the list changes order.
		return position;
	}

	ViewHodler viewHodler = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final XiaofeiMingxiModel xiaofeiModel = itemxiaofei.get(position);
		// A reused view carries its holder in the tag, so only fresh views are inflated and
		// searched; both branches then overwrite the two texts for this position.
		if (convertView == null) {
			viewHodler = new ViewHodler();
			convertView = inflater.inflate(R.layout.item_xiaofeimingxi, null);
			viewHodler.txt_xiaofeisource = (TextView) convertView
					.findViewById(R.id.txt_xiaofeisource);
			viewHodler.txt_xiaofeiprice = (TextView) convertView
					.findViewById(R.id.txt_xiaofeiprice);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		viewHodler.txt_xiaofeisource.setText(xiaofeiModel.getXiaofeisource());
		viewHodler.txt_xiaofeiprice.setText(xiaofeiModel.getXiaofeiprice());

		return convertView;
	}

	class ViewHodler {
		TextView txt_xiaofeisource;
		TextView txt_xiaofeiprice;
	}

}
