package com.garvelin.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 1 polls the header's screen position every 1 ms while it keeps moving, and stops once it
 * matches latY.
 */
class ScrollHandler extends Handler{
	final HotelInforActivity activity;
	final HotelInforActivity.ScrollListener scrollListener;
	ScrollHandler(HotelInforActivity act,HotelInforActivity.ScrollListener listener){
		super();
		this.activity=act;
		this.scrollListener=listener;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		 if (msg.what == 1) {		
				activity.header.getLocationOnScreen(activity.location);  
				if(scrollListener.latY!=activity.location[1]){
					scrollListener.handler.sendMessageDelayed(scrollListener.handler.obtainMessage(1, 
							scrollListener.sView), 1);
					activity.header.getLocationOnScreen(activity.location);  
					int offsety=activity.location[1];
					scrollListener.latY=offsety;
					activity.inforView.jingLayout.getLocationOnScreen(activity.location2);
					// Hides the pinned bar while the header bottom less the bar height lies below
					// the bar top. A header at y -200 with height 600 and a bar height of 50 gives
					// 350, so a bar at y 100 is hidden. Otherwise the header has scrolled away and the
					// bar shows.
					if(activity.location[1]+activity.header.getHeight()-activity.inforView.jingLayout.getHeight()> activity.location2[1]){
						activity.inforView.jingLayout.setVisibility(View.GONE);
					}else{
						activity.inforView.jingLayout.setVisibility(View.VISIBLE);
					}
				}
			}	
	}
}
