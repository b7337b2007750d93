/*
 * Shows a warning with a logo, a title, content text and a cancel text that cancels the dialog
 * through WarningCancelListener. The views are public fields, and some also have getters, so
 * callers fill in the texts before showing it. An owner activity is set only when the context is a
 * FragmentActivity, so other contexts also work.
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

public class WarningDialog extends Dialog {

	private Context context;
	public ImageView logoImage;
	public TextView titleText;
	public TextView contentText;
	public TextView cancelText;
	public View line;

	public WarningDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		// Any setup exception is printed and swallowed, so the constructor still returns; fields
		// meant to be bound after the failing step stay null.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.comm_warning_dailog, null);
		setContentView(v);
		logoImage = (ImageView) v.findViewById(R.id.logo_image);
		titleText = (TextView) v.findViewById(R.id.title_text);
		contentText = (TextView) v.findViewById(R.id.content_text);
		cancelText = (TextView) v.findViewById(R.id.dailog_cancle);
		line = v.findViewById(R.id.line);
		if (context instanceof FragmentActivity) {
			setOwnerActivity((FragmentActivity) context);
		}
		cancelText.setOnClickListener(new WarningCancelListener(this));
		setCanceledOnTouchOutside(true);
	}

	public ImageView getLogoImage() {
		return logoImage;
	}

	public TextView getTitleText() {
		return titleText;
	}

	public TextView getCancelText() {
		return cancelText;
	}

}
