/*
 * Presents a full-width customer list at the bottom of the screen from which one customer can be
 * picked. The constructor stores the caller's list and inflates the layout, and bindViews builds
 * CustomerAdapter over that same list. Each row's radio button and row layout get a listener bound
 * to the row's position. That listener marks only that customer as chosen, stores it in selected
 * and refreshes the list. The cancel button dismisses the dialog, and the caller reads the pick
 * with getSelected.
 */
package com.garvelin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.CustomerModel.CustomerResultModel;

import java.util.List;

public class CustomerChooseDialog extends Dialog {
	/**
	 * The same list object is shared with the adapter and the click listeners, which flip each
	 * model's choose flag in place, so the caller's list sees the changes too.
	 */
	List<CustomerResultModel> customers;
	/**
	 * Null until a row or radio is tapped; after that it holds the customer tapped last.
	 */
	CustomerResultModel selected;
	ListView personList;
	Button sureButton;
	Button cancelButton;
	Context context;
	CustomerAdapter adapter;
	public CustomerResultModel getSelected() {
		return selected;
	}

	/**
	 * The context must be an Activity, as init casts it for setOwnerActivity.
	 */
	public CustomerChooseDialog(Context context,List<CustomerResultModel> customers) {
		super(context, R.style.dialog);
		this.context = context;
		this.customers = customers;
		init();
	}
	
	public void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.toast_choose_customer, null);
		// bindViews looks cancelButton up again on the same root, so both lookups give the same
		// view.
		cancelButton = (Button)v.findViewById(R.id.btn_cancel);
		
		setContentView(v);
		bindViews(v);

		Window w = getWindow();
		// Left-bottom gravity, zero decor padding and MATCH_PARENT width make the dialog a
		// full-width sheet along the bottom edge.
		w.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		w.getDecorView().setPadding(0, 0, 0, 0);
		LayoutParams lp = w.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		setOwnerActivity((Activity) context);
		setCanceledOnTouchOutside(true);
		
		cancelButton.setOnClickListener(new DismissClickListener(this));
	}
	
	/**
	 * Acts only once bindViews has built the adapter. It then redraws the rows from the shared
	 * list and shows the dialog, so one dialog can be reused after the list contents change.
	 */
	public void refresh(){
		if(adapter!=null){
			adapter.notifyDataSetChanged();
			show();
		}
	}
	
	public void bindViews(View v){
		cancelButton = (Button)v.findViewById(R.id.btn_cancel);
		sureButton = (Button)v.findViewById(R.id.btn_sure);
		personList = (ListView)v.findViewById(R.id.lv_person);
		adapter = new CustomerAdapter(customers); 
		personList.setAdapter(adapter);
	}
	
	class CustomerAdapter extends BaseAdapter{
		
		/**
		 * Gives the click listeners a way back to the dialog so they can read its list and set its
		 * selected field.
		 */
		final CustomerChooseDialog dialog = CustomerChooseDialog.this;
		List<CustomerResultModel> customers;

		public CustomerAdapter(List<CustomerResultModel> customers) {
			super();
			this.customers = customers;
		}

		@Override
		public int getCount() {
			// The count is read from the shared list on each call, so items added later appear
			// after notifyDataSetChanged.
			return customers.size();
		}

		@Override
		public Object getItem(int arg0) {
			return getCustomer(arg0);
		}
		
		public CustomerResultModel getCustomer(int p) {
			return customers.get(p);
		}

		@Override
		public long getItemId(int p) {
			return p;
		}
		
		@Override
		public View getView(final int p, View cv, ViewGroup parent) {
			CustomerViewHolder holder = null;
			// Reuses a recycled row's holder when one is passed in; otherwise it inflates
			// item_customer and stores a new holder as the row's tag.
			if(cv==null){
				cv = View.inflate(context, R.layout.item_customer, null);
				holder = new CustomerViewHolder(cv);
				cv.setTag(holder);
			}else{
				holder = (CustomerViewHolder) cv.getTag();
			}
			CustomerResultModel model = customers.get(p);
			if(model!=null){
				String name = model.getName();
				String ol = "";
				// Only the string "1" counts as online; any other value, null included, counts as
				// offline and greys the name. Example: name "A" with online "1" shows "A -在线" in
				// black.
				if(TextUtils.equals(model.getOnline(), "1")){
					ol = "在线";
					holder.nameText.setTextColor(context.getResources().getColor(R.color.font_black));
				}else{
					ol = "不在线";
					holder.nameText.setTextColor(context.getResources().getColor(R.color.font_gray87));
				}
				holder.nameText.setText(name+" -"+ol);
				// The radio shows the model flag rather than its own touch state, so after each
				// listener runs only the chosen customer appears checked.
				holder.chooseRadio.setChecked(model.isChoose());
				// Fresh listeners are bound on every getView, so a recycled row always carries the
				// position it now shows.
				holder.chooseRadio.setOnClickListener(new CustomerChooseClickListener(this, p));
				holder.layout.setOnClickListener(new CustomerChooseItemClickListener(this, p));
			}
			return cv;
		}
		
		/**
		 * Caches a row's three views so recycled rows skip repeated findViewById calls.
		 */
		class CustomerViewHolder{
			TextView nameText;
			RadioButton chooseRadio;
			RelativeLayout layout;

			public CustomerViewHolder(View cv) {
				this.nameText = (TextView)cv.findViewById(R.id.txt_persionName);
				this.chooseRadio = (RadioButton)cv.findViewById(R.id.chb_choose);
				this.layout = (RelativeLayout)cv.findViewById(R.id.layout_one);
			}
		}
	}
}
