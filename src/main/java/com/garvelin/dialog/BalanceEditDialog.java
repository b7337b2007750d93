/*
 * Shows a balance-editing dialog near the top of the screen. It has a text field, a reset icon, a
 * close icon and two buttons. The constructor inflates the layout and binds the views. One shared
 * click handler then switches on the view id: the close icon and the negative button cancel the
 * dialog, and the reset icon empties the field. The edit field and both buttons are public fields,
 * so code holding the dialog can read the entered text or replace a button's listener.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvelin.main.R;

public class BalanceEditDialog extends Dialog implements View.OnClickListener{
	private ImageView closeImage;
	private ImageView resetCloseImage;
	public EditText balanceEdit;
	public Button negativeButton;
	public Button positiveButton;
	private Context context;
	
	/**
	 * The context must be a FragmentActivity, because init casts it to set the owner activity; any
	 * other context throws ClassCastException here.
	 */
	public BalanceEditDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		init();
	}
	
	private void init(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.balanceedit_dialog, null);
		// setContentView must run before bindViews, since bindViews looks views up through the
		// dialog rather than through v.
		setContentView(v);
		bindViews(v);

		Window w = getWindow();
		w.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
		// Top-and-centre gravity plus 300 pixels of top padding on the decor view moves the dialog
		// content 300 px down from the top edge.
		w.getDecorView().setPadding(0, 300, 0, 0);
		setOwnerActivity((FragmentActivity) context);
		setCanceledOnTouchOutside(true);
	}

	private void bindViews(View v) {
		closeImage = (ImageView)findViewById(R.id.iv_close);
		resetCloseImage = (ImageView)findViewById(R.id.iv_resetclose);
		negativeButton = (Button)findViewById(R.id.btn_negativeButton);
		positiveButton = (Button)findViewById(R.id.btn_positiveButton);
		balanceEdit = (EditText)findViewById(R.id.et_changebalance);
		closeImage.setOnClickListener(this);
		resetCloseImage.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
		positiveButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			cancel();
			break;
		case R.id.iv_resetclose:
			// Clears the field but leaves the dialog open, so a new amount can be typed straight
			// away.
			balanceEdit.setText("");
			break;
		case R.id.btn_negativeButton:
			cancel();
			break;
		}
	}
	
	
}
