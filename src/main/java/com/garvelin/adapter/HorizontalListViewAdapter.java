/*
 * Shows a horizontal strip of icons from drawable resource ids and marks at most one position as
 * selected. Each bind loads the drawable, turns it into a bitmap and crops it to a thumbnail size
 * taken from dimension resources, so no bitmap is cached between binds.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvelin.main.R;
import com.garvelin.util.ToRoundBitmap;

public class HorizontalListViewAdapter extends BaseAdapter {

    private int[] mIconIDs;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * -1 means nothing is selected, since no position can equal it.
     */
    private int selectIndex = -1;
    
    /**
     * Holds only the bitmap made for the item bound most recently.
     */
    Bitmap iconBitmap ;
    public HorizontalListViewAdapter(Context context ,int[] iconIDs) {

    	this.mContext = context;
        this.mIconIDs = iconIDs;

        this.mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mIconIDs.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the icon id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
  
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.horizontal_list_item, null);

            holder.mImage = (ImageView)convertView.findViewById(R.id.img_list_item);

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
    	// Selection is set on the row view so the layout's state drawables can show it. It is
    	// cleared explicitly because a recycled row may still carry an earlier selected state.
    	if (position == selectIndex)
        {
            convertView.setSelected(true);
        }
        else
        {
            convertView.setSelected(false);
        }
        
    	iconBitmap = getPropThumnail(mIconIDs[position]);    //缩放图片
        holder.mImage.setImageBitmap(iconBitmap);       //显示图片

        return convertView;
    }
    
    //根据ID获取图片
    private Bitmap getPropThumnail(int id) {   
        // Builds a fresh thumbnail each time it is called: the drawable is turned into a bitmap,
        // then scaled and cropped to the thumbnail dimensions.
        Drawable d = mContext.getResources().getDrawable(id);   
        Bitmap b = ToRoundBitmap.drawableToBitmap(d);   
        // Width uses getDimensionPixelOffset, which truncates, while height uses
        // getDimensionPixelSize, which rounds and gives at least 1 pixel for a nonzero size; for
        // example, 40.6 px gives a width of 40 and a height of 41.
        int w = mContext.getResources().getDimensionPixelOffset(R.dimen.image_thumb_width);   
        int h = mContext.getResources().getDimensionPixelSize(R.dimen.image_thumb_height);   
        // extractThumbnail scales the bitmap to cover w by h and crops the center, so the result
        // is exactly w by h.
        return ThumbnailUtils.extractThumbnail(b, w, h);  
    }  


    /**
     * Only stores the index; call notifyDataSetChanged afterwards so the visible rows redraw with
     * the new selection.
     */
    public void setSelectIndex(int index)
    {
        selectIndex = index;
    }

    private static class ViewHolder
    {
        private ImageView mImage;        
    }

}
