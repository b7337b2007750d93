/*
 * Builds a general prompt dialog from one layout and hands its title, logo, content, cancel,
 * confirm and close views to callers through getters. No click listener is attached here, so the
 * caller sets the texts and wires each view before showing it; apart from outside touches, which
 * cancel it, the dialog acts on no input itself.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.main.R;

/**
 * 公用提示Dailog
 * 
 */
public class CommHintDialog extends Dialog {

	private Context context;
	private TextView titleText;
	private ImageView logoImage;
	private TextView contentText;
	private TextView cancelText;
	private TextView verifyText;
	private ImageView closeImage;

	/**
	 * The context must be a FragmentActivity, since init casts it for setOwnerActivity and throws
	 * ClassCastException otherwise.
	 */
	public CommHintDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.comm_hint_dailog, null);
		setContentView(v);
		// Views are looked up on the inflated root v, so these lookups do not depend on
		// setContentView having run.
		closeImage = (ImageView)v.findViewById(R.id.close_image);
		logoImage = (ImageView) v.findViewById(R.id.logo_image);
		titleText = (TextView) v.findViewById(R.id.title_text);
		contentText = (TextView) v.findViewById(R.id.dailog_content_text);
		cancelText = (TextView) v.findViewById(R.id.dailog_cancle);
		verifyText = (TextView) v.findViewById(R.id.dailog_verify);
		setOwnerActivity((FragmentActivity) context);
		setCanceledOnTouchOutside(true);
	}

	public TextView getTitleText() {
		return titleText;
	}

	public ImageView getLogoImage() {
		return logoImage;
	}

	public TextView getContentText() {
		return contentText;
	}

	public TextView getCancelText() {
		return cancelText;
	}

	public TextView getVerifyText() {
		return verifyText;
	}

	public ImageView getCloseImage() {
		return closeImage;
	}
	
	
}
