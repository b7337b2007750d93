/*
 * Lists featured services, each with a title, content text and a numbered icon. getView binds the
 * content, appends " : " to the title, and picks one of six drawables from the sequence string.
 * Rows reuse their looked-up views through a ViewHolder stored as the tag.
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
import com.garvelin.model.CharacteristicServiceList;

import java.util.List;

/**
 * 特色服务
 * 
 */
public class CharacteristicServiceAdapter extends BaseAdapter {
	// 上下文变量
	public Context mContext;
	private LayoutInflater inflater;
	private List<CharacteristicServiceList> characteristicServiceList;
	/**
	 * Shared holder overwritten on every getView call.
	 */
	ViewHolder viewHolder = null;

	public CharacteristicServiceAdapter(Context context,
			List<CharacteristicServiceList> characteristicServiceList) {
		this.mContext = context;
		this.characteristicServiceList = characteristicServiceList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return characteristicServiceList.size();
	}

	@Override
	public Object getItem(int position) {
		return characteristicServiceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the entity by position from the caller's list reference.
		CharacteristicServiceList entity = characteristicServiceList
				.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_characteristicservice, null);
			viewHolder.iv_serversequence = (ImageView) convertView
					.findViewById(R.id.iv_serversequence);
			viewHolder.tv_servercontent = (TextView) convertView
					.findViewById(R.id.tv_servercontent);
			viewHolder.tv_servertitle = (TextView) convertView
					.findViewById(R.id.tv_servertitle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_servercontent.setText(entity.getContent());
		// The separator is appended here, so the title data itself should not carry one.
		viewHolder.tv_servertitle.setText(entity.getTitle()+" : ");
		// Sequence "1" through "6" map one-to-one onto the six server icons; "3" shows
		// i_s_server_03. Any other value sets no image, so a recycled row keeps whatever icon it
		// showed before. equals is called on the sequence itself, so a null sequence throws
		// NullPointerException.
		if (entity.getSequence().equals("1")) {
			viewHolder.iv_serversequence.setImageResource(R.drawable.i_s_server_01);
		} else if (entity.getSequence().equals("2")) {
			viewHolder.iv_serversequence.setImageResource(R.drawable.i_s_server_02);
		} else if (entity.getSequence().equals("3")) {
			viewHolder.iv_serversequence.setImageResource(R.drawable.i_s_server_03);
		} else if (entity.getSequence().equals("4")) {
			viewHolder.iv_serversequence.setImageResource(R.drawable.i_s_server_04);
		} else if (entity.getSequence().equals("5")) {
			viewHolder.iv_serversequence.setImageResource(R.drawable.i_s_server_05);
		} else if (entity.getSequence().equals("6")) {
			viewHolder.iv_serversequence.setImageResource(R.drawable.i_s_server_06);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_serversequence;
		TextView tv_servercontent;
		TextView tv_servertitle;
		
	}
}
