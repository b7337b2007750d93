/*
 * Screen for setting a password: it sets the header title, wires the back arrow, and looks up the
 * GridPasswordView and the verify layout from password_set_activity.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.gridpasswordview.GridPasswordView;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

public class SetPasswordActivity extends BaseActivity {
	private GridPasswordView gridView;
	private TextView remarkText;
    private LinearLayout verifyLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_set_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LinearLayout passwordLayout = (LinearLayout)findViewById(R.id.header_password);
		ImageView back = (ImageView)passwordLayout.findViewById(R.id.img_back);
		TextView title = (TextView)passwordLayout.findViewById(R.id.header_title) ;
        title.setText("设置密码");
        back.setOnClickListener(new BackListener(this));
        gridView = (GridPasswordView)findViewById(R.id.gv);
        verifyLayout = (LinearLayout)findViewById(R.id.verifyLayout);
        // The verify layout is made visible here; gridView is only looked up, and this class
        // attaches no listener to it.
        verifyLayout.setVisibility(View.VISIBLE);
	}

}
