/*
 * Displays the activity_goauth layout only, reading no extras and binding no views or listeners
 * itself.
 */
package com.garvelin.activity.ruzhu.person;

import android.os.Bundle;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class RuzhuGoAuthActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goauth);
	}
}
