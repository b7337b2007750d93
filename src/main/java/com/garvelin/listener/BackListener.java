/*
 * Click handler that finishes the activity it was built with; it does nothing when that activity
 * is null.
 */
package com.garvelin.listener;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class BackListener implements View.OnClickListener {
	private FragmentActivity activity;

	public BackListener(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity!=null){
			this.activity.finish();
		}
		
	}
}
