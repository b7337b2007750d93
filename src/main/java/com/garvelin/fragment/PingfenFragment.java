/*
 * Shows a pull-to-refresh list of 3 sample MyCollectionModel entries. Pulling is allowed at both
 * ends, and the pull-up labels are set from string resources. RefreshList2 ends each refresh at
 * once without loading anything. Tapping any row opens ScoreDetailActivity.
 */
package com.garvelin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.myinfo.ScoreDetailActivity;
import com.garvelin.adapter.PingfenListAdapter;
import com.garvelin.main.R;
import com.garvelin.model.MyCollectionModel;

import java.util.ArrayList;
import java.util.List;

public class PingfenFragment extends Fragment {
    private View           view;
    private PullToRefreshListView listView;
    private List<MyCollectionModel> listmodel;
    private PingfenListAdapter adapter;
    private RefreshList2 refreshListner;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pingfenlist, container, false);
        intiView(view);
        return  view;
    }

    private void intiView(View v) {
        listView = (PullToRefreshListView) v.findViewById(R.id.lv_data);
        listmodel = new ArrayList<MyCollectionModel>();
        adapter = new PingfenListAdapter(getActivity(),listmodel);
        // Mode.BOTH enables both pull-down and pull-up; the getLoadingLayoutProxy(false, true)
        // calls below set labels on the end (pull-up) layout only, so the pull-down header keeps
        // its default text.
        listView.setMode(Mode.BOTH);
        // 上拉加载文本
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.listview_loadmore));
        // 刷新时
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.listview_loading));
        // 松开刷新
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.listview_loadstar));
        listView.setAdapter(adapter);
        // The listener is attached before setRefreshing(true), so the refresh started there can be
        // ended by RefreshList2.
        refreshListner = new RefreshList2();
        listView.setOnRefreshListener(refreshListner);
        listView.setRefreshing(true);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // The row position and id are ignored, so every row opens the same
                // ScoreDetailActivity with no extras.
                startActivity(new Intent(getActivity(), ScoreDetailActivity.class));
            }
        });
        // Appends to listmodel, the list that was handed to the adapter above.
        getData();
        
    }

    /**
     * Adds 3 entries with identical room, building, floor, hotel and check-in text.
     */
    private void getData() {
        for (int i = 0; i < 3; i++) {
            MyCollectionModel model = new MyCollectionModel();
            model.setFangjianhao("2508");
            model.setFangjianname(" 海云天41栋  ");
            model.setFangjianluocen("12F");
            model.setHotlename("华侨北威尼斯分店");
            model.setFangjiantime("入住时间 : 2015-05-25");
            listmodel.add(model);
        }

    }
    
  
    
    /**
     * Pulling in either direction loads no data; both callbacks only end the refresh.
     */
    class RefreshList2 implements OnRefreshListener2<ListView> {
        
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // onRefreshComplete returns the list from its refreshing state to normal; without it
            // the loading indicator would stay up.
            listView.onRefreshComplete();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            listView.onRefreshComplete();
        }
        
    }
}
