/*
 * Sets up the remark publishing screen: a header with a title and a publish label, a back button,
 * and a horizontal strip of six image thumbnails where a tap marks one as selected. setGridView
 * sizes a GridView as a row of fixed-width columns and fills it from GalleryAdapter.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.GalleryAdapter;
import com.garvelin.adapter.HorizontalListViewAdapter;
import com.garvelin.custom.HorizontalListView;
import com.garvelin.main.R;

/**发表备注*/
public class PublicRemarkActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView txt_title, txt_topRight;
	private ImageView img_back;

	// 面板状态
	InputMethodManager imm;
	HorizontalListView hListView;
	HorizontalListViewAdapter hListViewAdapter;

	// 表情布局
	private LinearLayout ll_keyboard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publicremark);
		intiView();
	}

	private void intiView() {
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_topRight = (TextView) findViewById(R.id.txt_topRight);
		
		txt_title.setText(getResources().getString(R.string.txt_pinglun));
		txt_topRight.setText(getResources().getString(R.string.fabu));
		img_back.setOnClickListener(this);
		
		hListView = (HorizontalListView) findViewById(R.id.horizon_listview);
		// Six drawable IDs, with repeats allowed. The adapter is given the application context
		// rather than the activity.
		hListViewAdapter = new HorizontalListViewAdapter(
				this.getApplicationContext(), new int[] { R.drawable.room,
						R.drawable.room, R.drawable.room_img03,
						R.drawable.room, R.drawable.room, R.drawable.room });
		hListView.setAdapter(hListViewAdapter);
		hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Passes the tapped position to the adapter, then notifyDataSetChanged redraws
				// every row so the new selection can take effect.
				hListViewAdapter.setSelectIndex(position);
				hListViewAdapter.notifyDataSetChanged();
			}
		});
		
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
	private void setGridView(GridView gridView) {	
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    
	    float density = dm.density;//获取当前分辨率的密度
	    
	    // Sizes are in dp, scaled by density and truncated by the int cast. At density 1.5 the
	    // grid is 1350 px wide and each column 120 px; at 1.33 the grid is 1197 px and a column
	    // 106 px.
	    int gridviewWidth = (int) (900 * density);//设置GridView的长度
	    int itemWidth = (int) (80 * density);// 设置GridView列的长度
	    
	    /* 设置GridView的宽高 */
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	            gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
	    // Horizontal spacing is a raw 10 px and is not scaled by density. NO_STRETCH keeps each
	    // column at itemWidth instead of widening the columns to fill the grid.
	    gridView.setLayoutParams(params);
	    /* 每个column的宽 */
	    gridView.setColumnWidth(itemWidth);
	    /* 横向间隔 */
	    gridView.setHorizontalSpacing(10);
	    /* 不拉伸column */
	    gridView.setStretchMode(GridView.NO_STRETCH);
	    /* 显示的框数 */
	    gridView.setNumColumns(10);
	    GalleryAdapter adapter=new GalleryAdapter(this);
	    gridView.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	}

}
