/*
 * Takes a face photo with the system camera, previews it, and lets the user retake or confirm. The
 * camera's returned bitmap is saved as a JPEG in the cache directory, and its file Uri is kept in
 * imageUri. On confirm, that Uri is either returned as result data when a caller awaits a result,
 * or passed to AuthPictureActivity along with the incoming extras. The camera starts by itself
 * only on first creation.
 */
package com.garvelin.activity.ruzhu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄人脸照片：拍照、重拍、确认。照片的 uri 放在结果 Intent 的 data 中
 */
public class CameraPicActivity extends BaseActivity implements View.OnClickListener {

	private static final int TAKE_PICTURE = 1;
	ImageView imageView;
	/**
	 * Null until a shot has been saved; it decides whether a cancel closes the screen and whether
	 * confirm retakes instead of finishing.
	 */
	Uri imageUri;// 已拍的照片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camerapic);
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.btv_top);
		((TextView) topLayout.findViewById(R.id.header_title)).setText(R.string.str_qrzp);
		topLayout.findViewById(R.id.img_back).setOnClickListener(this);
		imageView = (ImageView) findViewById(R.id.imgeView_auth);
		findViewById(R.id.btn_chongpai).setOnClickListener(this);
		findViewById(R.id.btn_sure).setOnClickListener(this);
		// A restored instance has a non-null bundle, so the camera is not relaunched on
		// recreation.
		if (savedInstanceState == null) {
			takePicture();
		}
	}

	private void takePicture() {
		try {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
		} catch (ActivityNotFoundException e) {
			ShowToast("没有可用的相机");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 未指定输出文件时，相机在 "data" 中返回照片
		Bitmap bitmap = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
		if (bitmap != null) {
			try {
				// The fixed file name makes each retake overwrite the last photo while the Uri
				// stays the same.
				File file = new File(getCacheDir(), "face.jpg");
				FileOutputStream out = new FileOutputStream(file);
				// Quality 100 is the highest JPEG setting; the stream is closed before the Uri is
				// published.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
				imageUri = Uri.fromFile(file);
				imageView.setImageBitmap(bitmap);
			} catch (IOException e) {
				ShowToast("照片保存失败");
			}
		} else if (imageUri == null) {
			// 第一次拍照就取消了：返回调用者
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_chongpai:
			takePicture();
			break;
		case R.id.btn_sure:
			// Confirming with no saved photo starts the camera again instead of finishing.
			if (imageUri == null) {
				takePicture();
			} else if (getCallingActivity() != null) {
				setResult(RESULT_OK, new Intent().setData(imageUri));
				finish();
			} else {
				// 不是等待结果的调用者（MyAuthedActivity）：交给确认照片页
				Intent intent = new Intent(this, AuthPictureActivity.class);
				// Copies every extra from the incoming Intent so the next screen gets the same
				// arguments plus the photo Uri.
				intent.putExtras(getIntent());
				intent.setData(imageUri);
				startActivity(intent);
				finish();
			}
			break;
		}
	}
}
