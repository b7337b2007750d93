/*
 * Cancels the exchange-message dialog it holds when clicked; that dialog binds it to its close
 * area.
 */
package com.garvelin.dialog;

import android.view.View;

class ExchangeMsgCloseListener implements View.OnClickListener {
	final ExchangeMsgDialog dialog;

	ExchangeMsgCloseListener(ExchangeMsgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
