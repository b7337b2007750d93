/*
 * Shows two CustomListViews on one screen, filled with sample data: 2 MyCollectionModel rows
 * through PingfenListAdapter and 10 RemarkModel rows through RemarkAdapter. intiView attaches each
 * adapter to an empty list, then fills that list and calls notifyDataSetChanged so the rows
 * appear.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvelin.adapter.PingfenListAdapter;
import com.garvelin.adapter.RemarkAdapter;
import com.garvelin.custom.CustomListView;
import com.garvelin.main.R;
import com.garvelin.model.MyCollectionModel;
import com.garvelin.model.RemarkModel;

import java.util.ArrayList;
import java.util.List;

public class PingLunFragment extends Fragment {
    private View           view;
    private CustomListView listView,lv_dianping2;
    private List<MyCollectionModel> listmodel;
    private ArrayList<RemarkModel> list;
    private PingfenListAdapter adapter;
    private RemarkAdapter remarkadapter;

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pinglun, container, false);
        intiView(view);
        return  view;
    }

    private void intiView(View v) {
        listView = (CustomListView) v.findViewById(R.id.lv_data);
        listmodel = new ArrayList<MyCollectionModel>();
        adapter = new PingfenListAdapter(getActivity(),listmodel);
        listView.setAdapter(adapter);
        // Runs after setAdapter, so getData calls notifyDataSetChanged once its rows are added.
        getData();
        
        lv_dianping2= (CustomListView) v.findViewById(R.id.lv_dianping2);
        list = new ArrayList<RemarkModel>();
        remarkadapter = new RemarkAdapter(getActivity(), list);
        lv_dianping2.setAdapter(remarkadapter);
        getRemarkData();
    }

    private void getData() {
        for (int i = 0; i < 2; i++) {
            MyCollectionModel model = new MyCollectionModel();
            model.setFangjianhao("2508");
            model.setFangjianname(" 海云天41栋  ");
            model.setFangjianluocen("12F");
            model.setHotlename("华侨北威尼斯分店");
            model.setFangjiantime("入住时间 : 2015-05-25");
            listmodel.add(model);
        }
        adapter.notifyDataSetChanged();

    }
    /** 获取点评数据 **/
    private void getRemarkData() {
        for (int i = 0; i < 10; i++) {
            RemarkModel model = new RemarkModel();
            // i % 4 cycles the type through 0, 1, 2, 3, so the 10 rows get types 0 and 1 three
            // times each and types 2 and 3 twice each.
            model.setRemarkType(i%4);
            list.add(model);
        }
        remarkadapter.notifyDataSetChanged();

    }
    
    
}
