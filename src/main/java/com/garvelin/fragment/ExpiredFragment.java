/*
 * Shows hotel coupons grouped by hotel in an expandable list filled with fixed sample data, and
 * lets the user tick coupons and submit them for return. The fragment and ExpiredAdapter share the
 * same group, child and selection lists, so changes made here appear after notifyDataSetChanged.
 * ChangeOnclick keeps each child's checked flag and the selection list in step and refreshes the
 * bottom bar. The return button runs a two-tap dialog that finally marks ticked coupons as
 * outdated.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.adapter.ExpiredAdapter;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.main.R;
import com.garvelin.model.HotelModelChild;
import com.garvelin.model.HotelModelGroup;

import java.util.ArrayList;
import java.util.List;

public class ExpiredFragment extends Fragment {

    private View view;
    private TextView txt_quan;
    private ExpandableListView expand_expired;
    private List<HotelModelGroup> groupArray;
    /**
     * One child list per group, in the same order as groupArray.
     */
    List<List<HotelModelChild>> childArray;
    /**
     * Children currently ticked; it must match the children whose checked flag is true.
     */
    private ArrayList<HotelModelChild> selectList;
    ExpiredAdapter adapter;
    private LinearLayout ll_tuiquan,ll_quan;

    @Override
    public View onCreateView(LayoutInflater localLayoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = localLayoutInflater.inflate(R.layout.nouse_fragment, container, false);
        try {
            // Exceptions from view setup are printed rather than thrown; getData needs the lists
            // that initView creates, so it runs after initView.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getData();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        expand_expired = (ExpandableListView)view.findViewById(R.id.expand_nouse);
        ll_tuiquan = (LinearLayout)view.findViewById(R.id.ll_tuiquan);
        ll_quan = (LinearLayout)view.findViewById(R.id.ll_quan);
        txt_quan = (TextView)view.findViewById(R.id.txt_quan);
        groupArray = new ArrayList<HotelModelGroup>();
        childArray = new ArrayList<List<HotelModelChild>>();
        selectList = new ArrayList<HotelModelChild>();
        adapter = new ExpiredAdapter(getActivity(), groupArray, childArray,selectList);
        ChangeOnclick onclick=new ChangeOnclick();
        adapter.setChangeOnclick(onclick);
        expand_expired.setAdapter(adapter);
        ll_tuiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap on the dialog's cancelText swaps the logo and message to a success
                // state and rebinds the same button; only the second tap applies the change and
                // closes the dialog.
                final WarningDialog dialog=new WarningDialog(getActivity());
                dialog.titleText.setText("所选券需同属一家酒店。");
                dialog.cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.logoImage.setImageResource(R.drawable.win_success);
                        dialog.titleText.setText("退劵申请已提交,\n请耐心等待审批");
                        dialog.cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (List<HotelModelChild> childList : childArray) {
                                    if(childList.size()>0){
                                        for (HotelModelChild hotelModel : childList) {
                                            if(hotelModel!=null){
                                                // Each child's outdated flag is set to its checked
                                                // flag, so unticked children are set back to false;
                                                // the selection list is left as it is.
                                                hotelModel.setOutDate(hotelModel.isChecked());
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

    /**
     * 测试数据
     */
    private void getData() {
        HotelModelGroup parentItem ;
        HotelModelChild childItem ;
        ArrayList<HotelModelChild> secList;

        parentItem = new HotelModelGroup();
        parentItem.setHotelname("深圳阳光假日酒店 (3)");
        groupArray.add(parentItem);

        parentItem = new HotelModelGroup();
        parentItem.setHotelname("深圳维也纳华强分店 (5)");
        groupArray.add(parentItem);

        // Two groups, each given two new child objects with identical values, so four children in
        // all.
        for (int i = 0; i <groupArray.size() ; i++) {
            secList= new ArrayList<HotelModelChild>();
            for (int j = 0; j <2; j++) {
                childItem= new HotelModelChild();
                childItem.setZkqSerialnumber("2838218");
                childItem.setEffectivedate("有效日期至 ：2015年05月25日");
                childItem.setHotelname("阳光假日酒店");
                secList.add(childItem);
            }
            childArray.add(secList);
        }
    }

    /**
     * 设置底部布局显示
     */
    private void setBottomLayout() {
        // For example, with three ticked coupons the label ends in (3) and the bar is shown; with
        // none the bar is hidden.
        txt_quan.setText("已选券(" + selectList.size() + ")");
        if (selectList.size() > 0) {
            ll_quan.setVisibility(View.VISIBLE);
        } else {
            ll_quan.setVisibility(View.GONE);
        }
    }

    /**
     * 勾选子组监听
     */
    public class ChangeOnclick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The clicked view's tag must hold the HotelModelChild it shows, or the cast fails.
            HotelModelChild model = (HotelModelChild) v.getTag();
            // Toggling the flag and the list together keeps them in step; a child is added only
            // when it was unticked, so it is not added twice while the flags stay consistent.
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
