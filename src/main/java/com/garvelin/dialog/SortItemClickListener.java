/*
 * On a tap in the sort list, clears every item's selected flag and selects the item at the tapped
 * position. It then redraws the list, passes that item to the dialog's listener and cancels the
 * dialog. Clearing all flags first leaves exactly one item selected.
 */
package com.garvelin.dialog;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener{

    final SortDialog dialog;

    SortItemClickListener(SortDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		clearSelection();
		dialog.sortItems.get(position).setSelected(true);
		dialog.adapter.notifyDataSetChanged();
		dialog.listener.sortOnclick(dialog.sortItems.get(position));
		dialog.cancel();
	}
	
	private void clearSelection(){
		for(SortDialog.SortItem item:dialog.sortItems){
			item.setSelected(false);
		}
	}
}
