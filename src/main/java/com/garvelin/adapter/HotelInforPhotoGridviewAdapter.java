/*
 * Fills a grid with hotel pictures. Each cell turns the picture's path into a sized URL through
 * GarvelinUtil.getImageSize with the 360 size, then hands it to GarvelinUtil.displayNetImage along
 * with a placeholder drawable.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvelin.domain.HotelPicture;
import com.garvelin.main.R;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.KqzConstant;

import java.util.ArrayList;

/**
 * 酒店相册的图片网格，图片按360尺寸加载
 */
public class HotelInforPhotoGridviewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HotelPicture> pictures;

	public HotelInforPhotoGridviewAdapter(Context context, ArrayList<HotelPicture> pictures) {
		this.context = context;
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_housestory, null);
			// The tag is the cell's ImageView, so recycled cells skip the lookup.
			convertView.setTag(convertView.findViewById(R.id.iv_housestory));
		}
		String path = pictures.get(position).getPic_path();
		// A null path becomes an empty URL rather than being passed to getImageSize.
		String url = path == null ? "" : GarvelinUtil.getImageSize(path, KqzConstant.imageSize_360);
		GarvelinUtil.displayNetImage(context, url, (ImageView) convertView.getTag(), R.drawable.monkey120_120);
		return convertView;
	}
}
