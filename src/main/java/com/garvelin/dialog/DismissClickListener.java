/*
 * Dismisses the customer chooser it was built with when the bound view, that dialog's cancel
 * button, is clicked.
 */
package com.garvelin.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
	final CustomerChooseDialog dialog;

	DismissClickListener(CustomerChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
