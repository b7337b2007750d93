/*
 * Handles a tap on a whole customer row the same way as a tap on its radio. Every customer's
 * choose flag is cleared and only the one at the bound position is set. That customer is stored as
 * the dialog's selection and the list is redrawn.
 */
package com.garvelin.dialog;

import android.view.View;

class CustomerChooseItemClickListener implements View.OnClickListener{
	private final int position;
	final CustomerChooseDialog.CustomerAdapter adapter;
	CustomerChooseItemClickListener(CustomerChooseDialog.CustomerAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		for(int i=0;i<adapter.dialog.customers.size();i++){
			adapter.customers.get(i).setChoose(false);
			if(i==position){
				adapter.customers.get(i).setChoose(true);
				adapter.dialog.selected = adapter.customers.get(i);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
