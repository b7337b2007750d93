/*
 * Shows an expandable list of HotelModelChild entries grouped under HotelModelGroup headers, fills
 * it with fixed sample data, and lets the user tick entries and confirm them through a two-step
 * WarningDialog. initView creates the empty groupArray, childArray and selectList and gives them
 * to NoUseExpandAdapter, and getData then fills the two data lists. ChangeOnclick keeps selectList
 * in step with each entry's checked flag, and setBottomLayout redraws the count bar after every
 * toggle. Confirming in the dialog copies each entry's checked state into its out-date flag.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.adapter.NoUseExpandAdapter;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.main.R;
import com.garvelin.model.HotelModelChild;
import com.garvelin.model.HotelModelGroup;

import java.util.ArrayList;
import java.util.List;

public class NoUseFragment extends Fragment {
    private View            view;
    private ExpandableListView expand_nouse;
    private LinearLayout ll_tuiquan,ll_quan;
    private TextView     txt_quan;
    
    /** 以下是模拟数据 **/
    private List<HotelModelGroup>      groupArray;
    List<List<HotelModelChild>>childArray;
    NoUseExpandAdapter adapter;
    
    
    private  ArrayList<HotelModelChild> selectList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.nouse_fragment, container, false);
        
        // An exception from initView is only logged, so the view is still returned even if some
        // widgets or lists were not set up.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after initView, because it appends to groupArray and childArray, which initView
        // creates and passes to the adapter.
        getData();
        return view;
    }
    private void initView() {
        selectList = new ArrayList<HotelModelChild>();
        expand_nouse = (ExpandableListView) view
                .findViewById(R.id.expand_nouse);
        
        ll_tuiquan = (LinearLayout) view.findViewById(R.id.ll_tuiquan);
        ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
        txt_quan = (TextView) view.findViewById(R.id.txt_quan);
        
        groupArray = new ArrayList<HotelModelGroup>();
        childArray = new ArrayList<List<HotelModelChild>>();
        adapter = new NoUseExpandAdapter(
                getActivity(), groupArray, childArray,selectList);
        adapter.setChangeOnclick(new ChangeOnclick());
        expand_nouse.setAdapter(adapter);
        
        ll_tuiquan.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The dialog takes two clicks on cancelText: the first only swaps the logo and
                // title and rebinds the listener, and the second applies the change and closes the
                // dialog.
                final WarningDialog dialog=new WarningDialog(getActivity());
                dialog.titleText.setText("所选券需同属一家酒店。");
                dialog.cancelText.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        dialog.logoImage.setImageResource(R.drawable.win_success);
                        dialog.titleText
                                .setText("退劵申请已提交,\n请耐心等待审批");
                        dialog.cancelText
                                .setOnClickListener(new OnClickListener() {
                                    
                                    @Override
                                    public void onClick(View v) {
                                        // Every entry in every group is visited, so an entry that
                                        // was flagged earlier and is now unchecked gets its
                                        // out-date flag reset to false; null entries are skipped.
                                        for (List<HotelModelChild> list : childArray) {
                                            if(list.size()>0){
                                                for (HotelModelChild model : list) {
                                                    if(model!=null){
                                                        model.setOutDate(model.isChecked());
                                                    }
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                dialog.show();
            }
        });
    }
    private  void getData() {
        // Builds 3 groups with the same name and then 2 children per group, so the list shows 6
        // identical entries in all.
        for (int i = 0; i < 3; i++) {
            HotelModelGroup group = new HotelModelGroup();
            group.setHotelname("深圳阳光假日酒店 (3)");
            groupArray.add(group);
        }
        for (int i = 0; i < groupArray.size(); i++) {
            List<HotelModelChild> group = new ArrayList<HotelModelChild>();
            for (int j = 0; j < 2; j++) {
                HotelModelChild group1 = new HotelModelChild();
                group1.setZkqSerialnumber("2838218");
                group1.setEffectivedate("有效日期至 ：2015年05月25日");
                group1.setHotelname("阳光假日酒店");
                group.add(group1);
            }
            childArray.add(group);
        }
    }
    
    
    
    
    /**
     * With two entries ticked the label reads "已选券(2)" and ll_quan is shown; with none the count
     * is 0 and the bar is hidden.
     */
    private void setBottomLayout() {
        txt_quan.setText("已选券(" + selectList.size() + ")");
        if (selectList.size() > 0) {
            ll_quan.setVisibility(View.VISIBLE);
        } else {
            ll_quan.setVisibility(View.GONE);
        }
    }
    
    /**
     * Expects the clicked view's tag to hold the HotelModelChild for that row, and toggles it
     * between checked and unchecked.
     */
    public class ChangeOnclick implements OnClickListener {
        @Override
        public void onClick(View view) {
            
            HotelModelChild model = (HotelModelChild) view
                    .getTag();
            // Unchecking removes the model and checking adds it, so selectList holds the checked
            // models and its size is the count shown by setBottomLayout.
            if (model.isChecked()) {
                model.setChecked(false);
                if (selectList.contains(model)) {
                    selectList.remove(model);
                }
            } else {
                model.setChecked(true);
                selectList.add(model);
            }
            setBottomLayout();
            adapter.notifyDataSetChanged();
        }
    }
}
