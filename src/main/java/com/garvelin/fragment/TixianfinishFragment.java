/*
 * Shows a ListView of 10 identical TixianModel entries through TixianAdapter, using the
 * tixianzhong_fragment layout, which TixianingFragment also uses. init creates the list and
 * adapter, and getData then fills the list. This differs from TixianingFragment only in the entry
 * count and time text.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvelin.adapter.TixianAdapter;
import com.garvelin.main.R;
import com.garvelin.model.TixianModel;

import java.util.ArrayList;
import java.util.List;

public class TixianfinishFragment extends Fragment {
		
	
		private LinearLayout mainLayout;
		private ListView lvTixian; 
	    private  List<TixianModel> listtixian;
	    private TixianAdapter adapter;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			mainLayout=(LinearLayout) inflater.inflate(R.layout.tixianzhong_fragment, container, false);
			// An exception from init is only logged; getData still runs afterwards, and it needs
			// the listtixian created in init.
			try {	
				init();
			} catch (Exception e) {
				e.printStackTrace();
			}
			getData();
			return mainLayout;
		}
		/**
		 * Only passes the call on to Fragment and adds no behaviour.
		 */
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}
		private void init() {
			lvTixian = (ListView) mainLayout.findViewById(R.id.lv_tixian);
			listtixian = new ArrayList<TixianModel>();
			adapter = new TixianAdapter(getActivity(), listtixian);
			lvTixian.setAdapter(adapter);
			
		}
		private void getData() {
			// Each of the 10 entries gets the same bank text, amount and time.
			for (int i = 0; i < 10; i++) {
				TixianModel model = new TixianModel();
				model.setBackname("招商银行储蓄卡   尾号1111");
				model.setTixianprice("¥ 5000");
				model.setTixianTime("2015-08-26 08:30");
				listtixian.add(model);
			}
		}
			
	
}
