/*
 * Displays the head photo whose URI arrives as the intent data and lets the user leave the page.
 * The top-right text closes the page at once through its own listener. The close button instead
 * goes through showCloseToast, a confirmation dialog: its confirm button finishes the activity,
 * while its cancel and X buttons only dismiss it.
 */
package com.garvelin.activity.ruzhu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class SecondSentPictureActivity extends BaseActivity implements OnClickListener{

	LinearLayout topLayout;
	TextView txtTopleft,txtTopRight,txtTopTitle;

	ImageView headImgeView;
	Button btnClose;
	Dialog closeDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_secondsend);
		initTop();
		headImgeView=(ImageView) findViewById(R.id.image_head);

		// Without intent data, the image view keeps its layout default.
		Uri imageUri =getIntent().getData();
		if (imageUri != null) {
			Bitmap bitmap = decodeUriAsBitmap(imageUri);
			headImgeView.setImageBitmap(bitmap);
		}

		btnClose=(Button) findViewById(R.id.btn_closePage);
		btnClose.setOnClickListener(this);
	}

	public void initTop()
	{
		topLayout=(LinearLayout) findViewById(R.id.btv_top);
		txtTopleft=(TextView) findViewById(R.id.img_back);
		txtTopRight=(TextView) findViewById(R.id.txt_right);
		txtTopTitle=(TextView) findViewById(R.id.header_title);
		txtTopleft.setVisibility(View.GONE);
		txtTopTitle.setText(R.string.str_myAuth);
		txtTopRight.setText(R.string.str_close);
		// This listener, not the activity's onClick, handles the top-right text, so tapping it
		// finishes without the confirmation dialog.
		txtTopRight.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Returns null when the URI can't be opened or the stream isn't a decodable image; the stream
	 * is closed in finally, and a close failure is only printed.
	 */
	private Bitmap decodeUriAsBitmap(Uri uri){
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bitmap = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	public void showCloseToast()
	{
		// A new dialog is inflated and shown on every call, and closeDialog points at the latest
		// one, which the three listeners dismiss.
		View closeView=LayoutInflater.from(this).inflate(R.layout.toast_auth_close, null);
		RelativeLayout layoutClose=(RelativeLayout) closeView.findViewById(R.id.layout_x);
		ImageView imgClose=(ImageView) closeView.findViewById(R.id.txtclose);
		TextView btnCancel=(TextView) closeView.findViewById(R.id.txt_cancel);
		TextView btnSure=(TextView) closeView.findViewById(R.id.txt_sure);
		// Uses the platform dialog theme without an action bar, so only the inflated layout shows.
		closeDialog=new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		closeDialog.setContentView(closeView);
		closeDialog.show();
		imgClose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});

		btnSure.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismissing before finish keeps the dialog from outliving the activity's window.
				closeDialog.dismiss();
				finish();
			}
		});
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.txt_right:
			showCloseToast();
			break;
		case R.id.btn_closePage:
			showCloseToast();
			break;
		}
	}
}
