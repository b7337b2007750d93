/*
 * Displays the same activity_ruzhupz layout as HeshiPersonActivity, with no views bound and no
 * click handling of its own.
 */
package com.garvelin.activity.ruzhu.person;

import android.os.Bundle;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class PhonePersonActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruzhupz);
	}
}
