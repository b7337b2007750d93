/*
 * Cancels the warning dialog it was built with when the bound cancel text is clicked.
 */
package com.garvelin.dialog;

import android.view.View;

class WarningCancelListener implements View.OnClickListener {

	final WarningDialog dialog;

	WarningCancelListener(WarningDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
