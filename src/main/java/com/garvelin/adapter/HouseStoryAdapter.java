/*
 * Shows story pictures, one image per row, loading each one through the app's request wrapper from
 * a resized URL. Rows are recycled through a holder kept in the view tag. Each bind first sets a
 * placeholder drawable, then starts an image request whose listener uses that same placeholder
 * while loading and on error. A row with no picture path shows only the placeholder.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.garvelin.main.R;
import com.garvelin.model.StoryPicList;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.KqzImageLoader;
import com.garvelin.volley.RequestType;

import java.util.List;

public class HouseStoryAdapter extends BaseAdapter {
	private List<StoryPicList> storyPicList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * One shared holder field, reassigned on every getView call to the holder of the row being
	 * bound.
	 */
	ViewHelder viewHelder = null;

	public HouseStoryAdapter(Context context, List<StoryPicList> storyPicList) {
		this.mContext = context;
		this.storyPicList = storyPicList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return storyPicList.size();
	}

	@Override
	public Object getItem(int position) {
		return storyPicList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoryPicList storyModel = storyPicList.get(position);
		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_housestory, null);
			viewHelder.iv_housestory = (ImageView) convertView.findViewById(R.id.iv_housestory);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		if (storyModel.getPic_path() != null) {
			// The stored path is turned into a URL for the 120 size constant before it is
			// requested.
			String imageurl = GarvelinUtil.getImageSize(storyModel.getPic_path(), KqzConstant.imageSize_120);
			// Setting the placeholder before the request stops a recycled row from showing the
			// previous row's picture while the new one loads.
			viewHelder.iv_housestory.setImageResource(R.drawable.hotelimg02);
			// The URL is stored on the ImageView as its tag and is also handed to the listener
			// below.
			viewHelder.iv_housestory.setTag(imageurl);
			ImageLoader.ImageListener listener = KqzImageLoader.getImageListener(mContext, viewHelder.iv_housestory,
					R.drawable.hotelimg02, R.drawable.hotelimg02, imageurl);
			KquRequest kquRequest = new KquRequest(imageurl);
			kquRequest.setUrl(imageurl);
			kquRequest.setType(RequestType.imageRequest);
			kquRequest.setImageListener(listener);
			try {
				// A failed request is only printed, and the placeholder stays in place.
				kquRequest.httpRequest(RequestType.imageRequest);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else {
			viewHelder.iv_housestory.setImageResource(R.drawable.hotelimg02);
		}

		return convertView;
	}

	class ViewHelder {
		/** 房间图片 */
		ImageView iv_housestory;
	}

}
