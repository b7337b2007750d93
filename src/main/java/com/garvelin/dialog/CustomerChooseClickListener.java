/*
 * Handles a tap on the radio button of the customer row at a fixed position. It clears every
 * customer's choose flag and sets the flag only on that customer. It stores that customer as the
 * dialog's selection and redraws the list.
 */
package com.garvelin.dialog;

import android.view.View;

class CustomerChooseClickListener implements View.OnClickListener{
	private final int position;
	final CustomerChooseDialog.CustomerAdapter adapter;
	CustomerChooseClickListener(CustomerChooseDialog.CustomerAdapter adapter,int position){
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
