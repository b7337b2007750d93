/*
 * Lets the user pick a domestic or an overseas phone option and reports the pick through a
 * PhoneChangeListener. Init inflates the layout, marks domestic as selected and binds the close,
 * domestic and overseas areas to PhoneSwitchClickListener, which switches on the view id. Picking
 * an option updates both selection markers, calls phoneChange with 1 for domestic or 2 for
 * overseas, then cancels. The close area only cancels.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvelin.main.R;

public class PhoneSwitchDialog extends Dialog {

	private Context context;
	private LinearLayout domesticLayout;
	private LinearLayout overseasLayout;
	private LinearLayout addressBookLayout;
	private ImageView domesticSelectImage;
	private ImageView overseasSelectImage;
	private PhoneChangeListener listener;
	
	/**
	 * The listener must be non-null, since both option taps call it without a check. Setup errors
	 * are printed and swallowed: if the context is not a FragmentActivity, the close area still
	 * works but the option areas get no listeners.
	 */
	public PhoneSwitchDialog(Context context,PhoneChangeListener listener) {
		super(context, R.style.dialog);
		this.context = context;
		this.listener = listener;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.confirm_order_phone_swith_dailog, null);
		setContentView(v);
		domesticLayout = (LinearLayout)v.findViewById(R.id.domestic_layout);
		domesticSelectImage = (ImageView)v.findViewById(R.id.domestic_select_image);
		overseasLayout = (LinearLayout)v.findViewById(R.id.overseas_layout);
		overseasSelectImage = (ImageView)v.findViewById(R.id.overseas_select_image);
		addressBookLayout = (LinearLayout)v.findViewById(R.id.address_book_layout);
		LinearLayout close = (LinearLayout)v.findViewById(R.id.close_image_layout);
		close.setOnClickListener(new PhoneSwitchClickListener());
		setOwnerActivity((FragmentActivity) context);
		
		domesticLayout.setOnClickListener(new PhoneSwitchClickListener());
		overseasLayout.setOnClickListener(new PhoneSwitchClickListener());
		
		// Domestic starts selected every time a dialog is built, whatever was chosen before.
		domesticLayout.setSelected(true);
		domesticSelectImage.setVisibility(View.VISIBLE);
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * One instance is made per bound view; all of them share the dialog's views and listener, so
	 * only the id switch decides the action.
	 */
	class PhoneSwitchClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.close_image_layout:
				cancel();
				break;
			case R.id.domestic_layout:
				domesticLayout.setSelected(true);
				domesticSelectImage.setVisibility(View.VISIBLE);
				overseasLayout.setSelected(false);
				overseasSelectImage.setVisibility(View.INVISIBLE);
				// The marker changes above only show if this same dialog instance is shown again
				// after the cancel.
				listener.phoneChange(1);
				cancel();
				break;
			case R.id.overseas_layout:
				domesticLayout.setSelected(false);
				domesticSelectImage.setVisibility(View.INVISIBLE);
				overseasLayout.setSelected(true);
				overseasSelectImage.setVisibility(View.VISIBLE);
				listener.phoneChange(2);
				cancel();
				break;
			}
		}
		
	}
	
	/**
	 * type is 1 for domestic and 2 for overseas, as passed by the click handler.
	 */
	public interface PhoneChangeListener{
		
		public void phoneChange(int type);
		
	}
}
