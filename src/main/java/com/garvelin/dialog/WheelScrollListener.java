/*
 * Implements the wheel scroll start and finish callbacks for a WheelChangeDialog and keeps a
 * reference to that dialog; neither callback takes any action.
 */
package com.garvelin.dialog;

import com.garvelin.datepicker.wheelview.OnWheelScrollListener;
import com.garvelin.datepicker.wheelview.WheelView;

class WheelScrollListener implements OnWheelScrollListener{
    final WheelChangeDialog dialog;

    WheelScrollListener(WheelChangeDialog dialog) {
		this.dialog = dialog;
	}

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    	
    }
    
}
