/*
 * Guest remark screen with three filter tabs and a link to publishing a remark. The list is filled
 * once with ten placeholder RemarkModel items. Tab taps only move the selected look between the
 * tab views and leave the list unchanged. Pulling the list in either direction just ends the
 * refresh.
 */
package com.garvelin.activity.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.adapter.RemarkAdapter;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;
import com.garvelin.model.RemarkModel;

import java.util.ArrayList;

/**
 * 客人首页点评
 */
public class FragmentRemark extends Fragment implements View.OnClickListener {
    private PullToRefreshListView lv;
    private RemarkAdapter adapter;
    private ArrayList<RemarkModel> list;

    private LinearLayout ll_publicremark, ll_recommend, ll_better, ll_all;
    private TextView txt_recommend, txt_recommend_line, txt_recommend_number;
    private TextView txt_better, txt_better_line, txt_better_number;
    private TextView txt_all, txt_all_line, txt_all_number;
    /**
     * Views of the currently selected tab; null until the first setCurrentTabState call.
     */
    private TextView txt_current, txt_current_line, txt_current_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark, container, false);
        intiView(view);
        getData();
        return view;
    }


    private void intiView(View view) {
        list = new ArrayList<RemarkModel>();
        // The adapter is built on this same list, so getData only needs to add items and notify.
        adapter = new RemarkAdapter(getActivity(), list);
        lv = (PullToRefreshListView) view.findViewById(R.id.lv_remark_recommend);
        // BOTH allows both pull-down and pull-up on the list.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        // 没有要加载的数据：拉动后结束刷新
        lv.setOnRefreshListener(new RefreshEndListener<ListView>());
        lv.setAdapter(adapter);
        ll_publicremark = (LinearLayout) view.findViewById(R.id.ll_publicremark);
        ll_recommend = (LinearLayout) view.findViewById(R.id.ll_recommend);
        ll_better = (LinearLayout) view.findViewById(R.id.ll_better);
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);

        txt_recommend = (TextView) view.findViewById(R.id.txt_recommend);
        txt_recommend_line = (TextView) view.findViewById(R.id.txt_recommend_line);
        txt_recommend_number = (TextView) view.findViewById(R.id.txt_recommend_number);

        txt_better = (TextView) view.findViewById(R.id.txt_better);
        txt_better_line = (TextView) view.findViewById(R.id.txt_better_line);
        txt_better_number = (TextView) view.findViewById(R.id.txt_better_number);

        txt_all = (TextView) view.findViewById(R.id.txt_all);
        txt_all_line = (TextView) view.findViewById(R.id.txt_all_line);
        txt_all_number = (TextView) view.findViewById(R.id.txt_all_number);

        ll_publicremark.setOnClickListener(this);
        ll_recommend.setOnClickListener(this);
        ll_better.setOnClickListener(this);
        ll_all.setOnClickListener(this);
        // The recommend tab starts selected.
        setCurrentTabState(txt_recommend, txt_recommend_number, txt_recommend_line);
    }

    public void getData() {
        // Remark types cycle 0, 1, 2, 3, so ten items end with type 1 at i = 9.
        for (int i = 0; i < 10; i++) {
            RemarkModel model = new RemarkModel();
            model.setRemarkType(i % 4);
            list.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     *
     *方法名: setCurrentTabState
     *描述: 设置当前选择的状态
     * @param current_txt 当前选中的文字
     * @param current_number 当前选中的数字
     * @param current_line 当前选中的text下划线
     */
    private void setCurrentTabState(TextView current_txt, TextView current_number, TextView current_line) {
        // On the first call nothing is selected yet. Re-selecting the current tab clears and then
        // sets the same views, so it stays selected.
        if (txt_current != null) {
            txt_current.setSelected(false);
            txt_current_number.setSelected(false);
        }
        if (txt_current_line != null) {
            txt_current_line.setVisibility(View.INVISIBLE);
        }
        txt_current = current_txt;
        txt_current_number = current_number;
        txt_current_line = current_line;
        txt_current.setSelected(true);
        txt_current_number.setSelected(true);
        txt_current_line.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_publicremark:
                // Opens PublicRemarkActivity and leaves the tab selection as it is.
                startActivity(new Intent(getActivity(), PublicRemarkActivity.class));
                break;
            case R.id.ll_recommend:
                setCurrentTabState(txt_recommend, txt_recommend_number, txt_recommend_line);
                break;
            case R.id.ll_better:
                setCurrentTabState(txt_better, txt_better_number, txt_better_line);
                break;
            case R.id.ll_all:
                setCurrentTabState(txt_all, txt_all_number, txt_all_line);
                break;
            default:
                break;
        }
    }
}
