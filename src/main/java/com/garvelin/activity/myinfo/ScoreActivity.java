/*
 * Shows three tabs (rating, remarks and photo wall), each backed by a fragment in one container.
 * initView reuses fragments found by tag or creates new ones, hiding any restored ones in a
 * transaction that setDefaultFragment commits after showing the rating tab. Tab clicks hide the
 * current fragment and add or show the target one, and currentFragment tracks which fragment is
 * visible. Class names serve as tags so findFragmentByTag can find the fragments again after a
 * restore.
 */
package com.garvelin.activity.myinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.myroom.FragmentPhotoWall;
import com.garvelin.fragment.PingLunFragment;
import com.garvelin.fragment.PingfenFragment;
import com.garvelin.main.R;

public class ScoreActivity extends BaseActivity implements OnClickListener{

	private ImageView img_back;
   private TextView txt_title,txt_pingfen,txt_remark,txt_photowall;
   /**
    * Opened in initView and committed once in setDefaultFragment, so restored-fragment hides and
    * the default replace go through a single commit. It must not be used after that commit.
    */
   private FragmentTransaction fragmentTransaction;
   private Fragment remark_fragment,photowll_fragmenet,pf_fragment,currentFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		initView();
	}
	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		txt_title.setText(getResources().getString(R.string.my_score));
		img_back=(ImageView) findViewById(R.id.img_back);
		txt_pingfen=(TextView) findViewById(R.id.txt_pingfen);
		txt_remark=(TextView) findViewById(R.id.txt_remark);
		txt_photowall=(TextView) findViewById(R.id.txt_photowall);
		fragmentTransaction=getSupportFragmentManager().beginTransaction();
		remark_fragment=getSupportFragmentManager().findFragmentByTag(PingLunFragment.class.getName());
		photowll_fragmenet=getSupportFragmentManager().findFragmentByTag(FragmentPhotoWall.class.getName());
		if (remark_fragment == null) {
			remark_fragment=new PingLunFragment();
		} else {
			// support-v4 r7 keeps no hidden state across a restore: start again on the rating tab.
			fragmentTransaction.hide(remark_fragment);
		}
		if (photowll_fragmenet == null) {
			photowll_fragmenet=new FragmentPhotoWall();
		} else {
			fragmentTransaction.hide(photowll_fragmenet);
		}
		img_back.setOnClickListener(this);
		txt_pingfen.setOnClickListener(this);
		txt_remark.setOnClickListener(this);
		txt_photowall.setOnClickListener(this);
		
		// Must be called last, since it commits the transaction that the lines above fill.
		setDefaultFragment();
	}
	
	private void setDefaultFragment() { 
		txt_pingfen.setSelected(true);
		pf_fragment=getSupportFragmentManager().findFragmentByTag(PingfenFragment.class.getName());
		// When a restored rating fragment is found, no replace is queued, but it still becomes
		// currentFragment.
		if (pf_fragment == null) {
			pf_fragment=new PingfenFragment();
			fragmentTransaction.replace(R.id.remarkorphtowall_fragment, pf_fragment, PingfenFragment.class.getName());
		}
		currentFragment=pf_fragment;
		fragmentTransaction.commit();
		 
	}
	 
	/**
	 * Does nothing when from and to are the same or either one is null. The target is added once
	 * with its class name as tag and only shown after that; from is hidden rather than removed, so
	 * its state survives.
	 */
	public void switchFragment(Fragment from, Fragment to) { 
		if (from != to) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			if ((from != null) && (to != null)) { 
				if (!to.isAdded()) { 
					fragmentTransaction.hide(from).add(R.id.remarkorphtowall_fragment, to, to.getClass().getName()).commit();
				} else { 
					fragmentTransaction.hide(from).show(to).commit();
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// 返回按钮
			finish();
			break;
		case R.id.txt_pingfen:
			v.setSelected(true);
			txt_remark.setSelected(false);
			txt_photowall.setSelected(false);
			// currentFragment is updated after each switch so the next click hides the fragment
			// that is really showing.
			switchFragment(currentFragment, pf_fragment);
			currentFragment=pf_fragment;
			break;
		case R.id.txt_remark:
			v.setSelected(true);	
			txt_pingfen.setSelected(false);
			txt_photowall.setSelected(false);
			switchFragment(currentFragment, remark_fragment);
			currentFragment=remark_fragment;
			break;
		case R.id.txt_photowall:
			v.setSelected(true);	
			txt_pingfen.setSelected(false);
			txt_remark.setSelected(false); 
			switchFragment(currentFragment, photowll_fragmenet);
			currentFragment=photowll_fragmenet;
			break;
		}
		
	}
	 
}
