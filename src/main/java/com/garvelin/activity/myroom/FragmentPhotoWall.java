/*
 * Shows the photo wall: onCreateView inflates the layout and intiView attaches a PhotoWallAdapter
 * to a multi-column list. Tapping any list item opens PhotoDetailActivity, and the upload row
 * opens PhotoWallUpLaodActivity through onClick. The list's load-more callback only writes a log
 * line.
 */
package com.garvelin.activity.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garvelin.adapter.PhotoWallAdapter;
import com.garvelin.custom.pbllistview.MultiColumnListView;
import com.garvelin.main.R;

/**
 * 照片墙
 */
public class FragmentPhotoWall extends Fragment implements View.OnClickListener {
	
	private PhotoWallAdapter adapter;
	private MultiColumnListView multi_listview;
	private LinearLayout ll_uplaod;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        v = inflater.inflate(R.layout.fragment_photowall, container, false);
        intiView(v);
        return v;
    }

	private void intiView(View v) {
		// Adapter is built from the hosting activity, so intiView must run after the fragment is
		// attached.
		adapter = new PhotoWallAdapter(getActivity());
		ll_uplaod = (LinearLayout) v.findViewById(R.id.ll_uplaod);
		multi_listview = (MultiColumnListView) v.findViewById(R.id.pl_listview);
		multi_listview.setOnLoadMoreListener( new MultiColumnListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            	// Fires when the list asks for more items; nothing is fetched here.
            	Log.i("tag", "-------------");
            }
          });
		multi_listview.setAdapter(adapter);
		// 点开一张照片，看它的详情和评论
		multi_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position and id are ignored, so every item opens the same screen without extras.
				startActivity(new Intent(getActivity(), PhotoDetailActivity.class));
			}
		});
		// This fragment is the upload row's listener, and onClick matches that id.
		ll_uplaod.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_uplaod:
			startActivity(new Intent(getActivity(), PhotoWallUpLaodActivity.class ));
			break;
			
		default:
			break;
		}
	}
}
