/*
 * Collects a six-digit password twice and then gets an identity photo. The first grid's listener
 * stores its digits and swaps to the second layout once six are typed. The second grid's listener
 * stores its digits and enables save. Save compares the two entries: a mismatch clears both grids
 * and shows the first layout again, while a match opens CameraPicActivity for a result under
 * request code 2. That result reaches onClipPhotoFinished, which passes guid, the second password
 * and the photo URI to AuthPictureActivity.
 */
package com.garvelin.activity.ruzhu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.gridpasswordview.GridPasswordView;
import com.garvelin.main.R;
import com.garvelin.util.GarvelinUtil;

public class AuthPassword extends BaseActivity implements OnClickListener {
	GridPasswordView gridPwdOne, gridPwdTwo;
	private static final int TAKE_BIG_PICTURE = 1;
	private static final int CROP_BIG_PICTURE = 2;

	ImageView imgBack;
	TextView topTitleView;
	LinearLayout topLayout, layoutOne, layoutTwo;
	Button btnSave;
	public static final String IMAGE_FILE_LOCATION = "file:///sdcard/identity.jpg";// 用于保存拍照图片的uri
	/**
	 * Parsed once from the constant; cropImageUri uses it as both the crop input and the crop
	 * output.
	 */
	Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
	String firstPassWord = "";
	String secondPassWord = "";
	String guid = "";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_password);
		// Not read here except to be passed unchanged to AuthPictureActivity; it stays null if the
		// launching Intent has no "guid" extra.
		guid = this.getIntent().getStringExtra("guid");
		initView();
	}

	private void initView() {
		initTopView();
		gridPwdOne = (GridPasswordView) findViewById(R.id.gv);
		gridPwdTwo = (GridPasswordView) findViewById(R.id.gvagain);
		layoutOne = (LinearLayout) findViewById(R.id.layout_one);
		layoutTwo = (LinearLayout) findViewById(R.id.layout_two);
		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(this);
		gridPwdOne.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

			@Override
			public void onMaxLength(String psw) {

			}

			@Override
			public void onChanged(String psw) {
				// onChanged fires on every edit, but only an entry of exactly six characters is
				// stored, so a partial entry keeps the last stored value.
				if (psw.length() == 6) {
					firstPassWord = psw;
					layoutOne.setVisibility(View.GONE);
					layoutOne.clearFocus();
					layoutTwo.setVisibility(View.VISIBLE);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// With show flags 0 and HIDE_NOT_ALWAYS this toggles the soft keyboard rather
					// than forcing it to show or hide.
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
		gridPwdTwo.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

			@Override
			public void onMaxLength(String psw) {

			}

			@Override
			public void onChanged(String psw) {
				// Nothing disables the button again, so deleting a digit after reaching six leaves
				// save enabled.
				if (psw.length() == 6) {
					secondPassWord = psw;
					btnSave.setBackgroundResource(R.drawable.green_shape4);
					btnSave.setEnabled(true);
				}
			}
		});
	}

	public void initTopView() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		topTitleView.setText(R.string.str_rzmm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_save:
			checkPassWord();
			break;
		}
	}

	private void checkPassWord() {
		if (TextUtils.equals(firstPassWord, secondPassWord)) {
			// 拍照页交回照片的 uri（file:// 的输出地址不能交给系统相机）
			Intent intent = new Intent(this, CameraPicActivity.class);
			// Request code 2 equals CROP_BIG_PICTURE, so onActivityResult passes the photo on to
			// AuthPictureActivity.
			startActivityForResult(intent, 2);
		} else {
			GarvelinUtil.showMessage(this, "前后两次输入不一致,请重新输入密码");
			// Only the grids are cleared; the stored strings stay until the next six-digit entry
			// overwrites them.
			gridPwdOne.clearPassword();
			gridPwdTwo.clearPassword();
			layoutOne.setVisibility(View.VISIBLE);
			layoutTwo.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		case TAKE_BIG_PICTURE:
			if (resultCode == RESULT_OK) {
				// A 1:1 crop to 600 by 600 pixels, and request code 2 sends the crop result to
				// onClipPhotoFinished.
				cropImageUri(imageUri, 600, 600, 2);
			}
			break;
		case CROP_BIG_PICTURE:
			onClipPhotoFinished(resultCode, data);
			break;
		default:
			break;
		}
	}

	/**
	 * EXTRA_OUTPUT is the input URI, so the crop writes over the source file; with return-data
	 * false the image is not returned inside the result Intent.
	 */
	private void cropImageUri(Uri uri, int width, int height, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", width);// 裁切后输出图片的大小
		intent.putExtra("outputY", height);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("return-data", false);// 若为false则表示不返回数据
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Only RESULT_OK moves on, and the URI forwarded is the one in the returned Intent, not
	 * imageUri.
	 */
	private void onClipPhotoFinished(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (imageUri != null) {
				Intent intent = new Intent(this, AuthPictureActivity.class);
				intent.putExtra("guid", guid);
				intent.putExtra("pwd", secondPassWord);
				intent.setData(data.getData());
				startActivity(intent);
			}
		}
	}
}
