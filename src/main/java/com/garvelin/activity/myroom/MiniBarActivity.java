/*
 * Minibar goods list for the stay. It shows six placeholder goods in a pull-to-refresh list whose
 * pulls only end the refresh, and the back icon finishes the activity.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.MinibarAdapter;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;
import com.garvelin.model.GoodsModel;

import java.util.ArrayList;

/**
 * 小额消费---在房期间
 */
public class MiniBarActivity extends BaseActivity implements View.OnClickListener {

	private PullToRefreshListView lv_minibar;
	private ImageView img_back;
	private TextView txt_title;
	private MinibarAdapter adapter;
	private ArrayList<GoodsModel> goodsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minibar);
		initView();
	}

	private void initView() {
		goodsList=new ArrayList<GoodsModel>();
		adapter = new MinibarAdapter(this,goodsList);

		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		lv_minibar = (PullToRefreshListView) findViewById(R.id.lv_minibar);
		lv_minibar.setMode(PullToRefreshBase.Mode.BOTH);
		// 没有要加载的数据：拉动后结束刷新
		lv_minibar.setOnRefreshListener(new RefreshEndListener<ListView>());
		lv_minibar.setAdapter(adapter);

		txt_title.setText(getResources().getString(R.string.txt_miniba));
		img_back.setOnClickListener(this);
		
		// Must run after the list and adapter exist, since it adds to goodsList and notifies the
		// adapter.
		getData();
	}
	
	/**
	 * 获取商品列表信息
	 */
	private void getData(){
		for(int i=0;i<6;i++){
		GoodsModel model=new GoodsModel();
		model.setGoodsName("葡萄酒");
		// Plain string concatenation: i = 0 gives "￥" + 10 + "5" = "￥105", and i = 5 gives "￥605".
		model.setGoodsPrice("￥" + (i + 1) * 10 + "5");
		goodsList.add(model);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}

	}
}
