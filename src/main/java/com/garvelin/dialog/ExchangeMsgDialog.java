/*
 * Shows a list of exchange entries drawn by ExchangemsgAdapter, with a close area that cancels the
 * dialog. The constructor stores the list and does all setup in init. Any exception there is
 * printed and swallowed, so construction still returns a dialog even when setup stopped part way.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garvelin.adapter.ExchangemsgAdapter;
import com.garvelin.main.R;
import com.garvelin.model.ExchangeModel;

import java.util.List;

/**
 * 现金兑换说明的Dailog
 * 
 * 
 */
public class ExchangeMsgDialog extends Dialog {

	private ListView exchangeList;
	private List<ExchangeModel> exchanges;
	private ExchangemsgAdapter adapter;

	private RelativeLayout closeLayout;
	private Context context;

	public ExchangeMsgDialog(Context context,List<ExchangeModel> exchanges) {
		super(context, R.style.dialog);
		this.context = context;
		this.exchanges = exchanges;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.exchangemsg_dialog, null);
		setContentView(v);
		// These lookups go through the dialog, so they only work after the setContentView call
		// above.
		closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
		exchangeList = (ListView) findViewById(R.id.iv_xianjinyibi);
		// Throws ClassCastException unless the context is a FragmentActivity; the constructor's
		// catch then ends setup here, before the adapter and close listener are set.
		setOwnerActivity((FragmentActivity) context);
		adapter = new ExchangemsgAdapter(context, exchanges);
		exchangeList.setAdapter(adapter);
		closeLayout.setOnClickListener(new ExchangeMsgCloseListener(this));
		setCanceledOnTouchOutside(true);
	}

}
