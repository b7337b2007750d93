/*
 * Handles a tap on a payment-method row: clears every option's flag, marks the tapped one,
 * refreshes the list and closes the dialog, all through the dialog's package-visible items and
 * adapter fields.
 */
package com.garvelin.dialog;

import android.view.View;
import android.widget.AdapterView;

class SortOptionClickListener implements AdapterView.OnItemClickListener {

	final RechargeHistoryDialog dialog;

	SortOptionClickListener(RechargeHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		clearSelection();
		dialog.items.get(position).setSelected(true);
		dialog.adapter.notifyDataSetChanged();
		dialog.cancel();
	}

	private void clearSelection() {
		for (RechargeHistoryDialog.SortOption item2 : dialog.items) {
			item2.setSelected(false);
		}
	}

}
