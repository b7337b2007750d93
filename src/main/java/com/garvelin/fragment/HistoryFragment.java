/*
 * Lists past coupon records grouped by date in an expandable list with fixed sample data, and
 * deletes the ticked ones. It reuses the layout of the unused-coupon screen, relabelling its
 * return button as a delete button. HistoryAdapter holds the same group, child and selection lists
 * as the fragment; ChangeOnclick toggles a child's checked flag and its selection, and the delete
 * button removes selected children from every group.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.adapter.HistoryAdapter;
import com.garvelin.main.R;
import com.garvelin.model.HotelModelChild;
import com.garvelin.model.HotelModelGroup;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {
    private View view;
    private TextView txt_quan,txt_tuiquan;
    private ImageView iv_tuiquan;
    private LinearLayout ll_quan;
    private ExpandableListView expand_history;
    private List<HotelModelGroup> groupArray;
    private List<List<HotelModelChild>> childArray;
    private HistoryAdapter adapter;
    private ArrayList<HotelModelChild> selectList;

    @Override
    public View onCreateView(LayoutInflater localLayoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = localLayoutInflater.inflate(R.layout.nouse_fragment, container, false);
        try {
            // As in ExpiredFragment, setup errors are printed, and getData relies on the lists
            // that initView creates.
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
        // Created before the adapter because the adapter is handed this same list.
        selectList=new ArrayList<>();
        expand_history = (ExpandableListView)view.findViewById(R.id.expand_nouse);
        iv_tuiquan = (ImageView) view.findViewById(R.id.iv_tuiquan);
        txt_tuiquan = (TextView) view.findViewById(R.id.txt_tuiquan);
        ll_quan = (LinearLayout)view.findViewById(R.id.ll_quan);
        txt_quan = (TextView)view.findViewById(R.id.txt_quan);
        groupArray = new ArrayList<HotelModelGroup>();
        childArray = new ArrayList<List<HotelModelChild>>();
        // These are the same view ids as the return layout, given delete text and a delete icon.
        txt_tuiquan.setText("删除");
        iv_tuiquan.setImageDrawable(getResources().getDrawable(R.drawable.icon_delete_green));
        adapter = new HistoryAdapter(getActivity(), groupArray, childArray,selectList);
        ChangeOnclick onclick=new ChangeOnclick();
        adapter.setChangeOnclick(onclick);
        expand_history.setAdapter(adapter);
        // 删除所选记录
        view.findViewById(R.id.ll_tuiquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeAll compares with equals, so a child is removed from whichever group list
                // holds it; groups stay even when their list becomes empty.
                for (List<HotelModelChild> list : childArray) {
                    list.removeAll(selectList);
                }
                // The selection is cleared after removal, so the bar count drops to zero and the
                // bar hides.
                selectList.clear();
                setBottomLayout();
                adapter.notifyDataSetChanged();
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
        parentItem.setHistorytime("2015-05-25");
        groupArray.add(parentItem);

        parentItem = new HotelModelGroup();
        parentItem.setHistorytime("2016-07-01");
        groupArray.add(parentItem);

        for (int i = 0; i <groupArray.size() ; i++) {
            secList= new ArrayList<HotelModelChild>();
            for (int j = 0; j <2; j++) {
                childItem= new HotelModelChild();
                childItem.setZkqSerialnumber("2838218");
                childItem.setEffectivedate("有效日期至 ：2015年05月25日");
                childItem.setHotelname("阳光假日酒店");
                childItem.setExpirationtime("2015-05-25 08:30");
                secList.add(childItem);
            }
            childArray.add(secList);
        }
    }

    /**
     * 设置底部布局显示
     */
    public void setBottomLayout() {
        // Public, unlike ExpiredFragment's copy; shows the selected count and hides the bar when
        // nothing is selected.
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
            // The tag must be the row's HotelModelChild; toggling keeps the flag and the list
            // matched, and adding happens only from the unticked state.
            HotelModelChild model = (HotelModelChild) v.getTag();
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
