/*
 * Builds a full-width dialog anchored to the bottom of the screen. It holds a cyclic number wheel
 * and four public text views: xianjiText, yibiText, exchangeText and cancelText. Init inflates the
 * layout, positions the window and binds the views. It then installs a NumericWheelAdapter built
 * with 200, 500 and the format "%02d" and shows seven wheel rows at a time. Outside touches do not
 * close it. Callers fill the text views and attach any click handling.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.garvelin.datepicker.wheelview.WheelView;
import com.garvelin.datepicker.wheelview.adapter.NumericWheelAdapter;
import com.garvelin.main.R;

public class WheelChangeDialog extends Dialog {
	private WheelView numberWheel;
	private int startIndex;
	private int startValue;
	public TextView xianjiText;
	public TextView yibiText;
	public TextView exchangeText;
	public TextView cancelText;
	public WheelChangeDialog(Context context) {
		super(context, R.style.dialog);
		// scrollListener is created during field initialization, before this body runs, while
		// context must be assigned here before init reads it.
		this.context = context;
		init();
	}
	
	private void init(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.xianjichange_dialog, null);
		setContentView(v);
		Window w = getWindow();
		w.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		w.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams lp = w.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		// The context must be a FragmentActivity, or this cast throws ClassCastException.
		setOwnerActivity((FragmentActivity) context);
		setCanceledOnTouchOutside(false);
		
		
		// These lookups go through the dialog, so they rely on setContentView having run above.
		xianjiText = (TextView) findViewById(R.id.tv_xianji);
		yibiText = (TextView) findViewById(R.id.tv_yibi);
		exchangeText = (TextView) findViewById(R.id.tv_exchange);
		cancelText = (TextView) findViewById(R.id.txt_cancel);
		numberWheel = (WheelView) findViewById(R.id.number);
		setupWheel(startValue, startIndex); 
	
		numberWheel.setCyclic(true);
		numberWheel.setVisibleItems(7);
	}

	com.garvelin.datepicker.wheelview.OnWheelScrollListener scrollListener = new WheelScrollListener(this);
	private Context context;
	private void setupWheel(int startIndex, int startValue) {
		NumericWheelAdapter adapter = new NumericWheelAdapter(context, 200, 500, "%02d");
		adapter.setLabel("");
		numberWheel.setViewAdapter(adapter);
		
	}

}
