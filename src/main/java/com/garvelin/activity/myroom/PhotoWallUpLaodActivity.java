/*
 * Lets the user take or pick one photo, crop it to 380 by 250, preview it and upload it. Tapping
 * the upload area or the add icon opens a bottom dialog, whose shoot and select actions start the
 * camera or the gallery. onActivityResult routes each result by request code: both paths feed into
 * crop, and the crop result feeds the preview. The shared field photoUri is where the camera
 * writes, where crop writes its output and what the upload reads, so it must be set before crop
 * runs.
 */
package com.garvelin.activity.myroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.dialog.BottomDialog;
import com.garvelin.activity.BaseActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.image.ImageUploader;
import com.garvelin.main.R;
import com.garvelin.model.UpLoadModel;
import com.garvelin.util.GarvelinUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/***
 * 上传照片
 * 
 * 
 */
public class PhotoWallUpLaodActivity extends BaseActivity implements
		View.OnClickListener {
	private BottomDialog bottomDialog;
	private TextView txt_shoot, txt_select, txt_cancel;

	/*** 头部 ****/
	private ImageView img_back;
	private TextView txt_title;
	/*** 头部 ****/

	/*** 图片 ***/
	private LinearLayout ll_upload;
	private ImageView uplaod_img;
	private TextView txt_img_add;
	/*** 图片 ***/

	private TextView txt_left, txt_right;

	// 列表
	private PullToRefreshListView lv_minibar;

	private static final int REQUEST_CODE_ALBLUM = 1; // 访问相册
	private static final int REQUEST_CODE_PHOTOGRAPH = 2; // 访问相机
	private static final int REQUEST_CODE_CORP = 3; // 访问图片的裁剪部分
	/**
	 * Set by openCamera, or to the temp file for gallery picks, and used both as the crop output
	 * and as the upload source. It stays null until one of those runs, and in that case the upload
	 * button just closes the screen.
	 */
	private Uri photoUri;// 调用的是哪一个对象

	private File tempFile;// 定义一个File对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photowall_uplaod);
		intiView();
	}

	private void intiView() {
		bottomDialog = new BottomDialog(this, R.layout.photoupload_bottom_dialog);

		txt_shoot = (TextView) bottomDialog.findViewById(R.id.txt_shoot);
		txt_select = (TextView) bottomDialog.findViewById(R.id.txt_selectphoto);
		txt_cancel = (TextView) bottomDialog.findViewById(R.id.txt_cancel);
		/*** 头部 ****/
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_left = (TextView) findViewById(R.id.txt_left);
		txt_right = (TextView) findViewById(R.id.txt_right);
		txt_title = (TextView) findViewById(R.id.header_title);

		/*** END ****/

		/*** 图片 ****/
		ll_upload = (LinearLayout) findViewById(R.id.ll_click_uplaod);
		uplaod_img = (ImageView) findViewById(R.id.uplaod_img);
		txt_img_add = (TextView) findViewById(R.id.icon_img_add);

		/*** 图片 ***/

		img_back.setVisibility(View.GONE);
		txt_left.setVisibility(View.VISIBLE);
		txt_right.setVisibility(View.VISIBLE);
		txt_title.setText(getString(R.string.txt_photowall));
		txt_right.setText(getString(R.string.txt_upload));
		/*** 头部 ***/
		txt_left.setOnClickListener(this);
		txt_right.setOnClickListener(this);

		/*** 图片 ***/
		ll_upload.setOnClickListener(this);

		txt_shoot.setOnClickListener(this);
		txt_select.setOnClickListener(this);
		txt_cancel.setOnClickListener(this);
		txt_img_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_click_uplaod:
			bottomDialog.showDialog();
			break;
		case R.id.icon_img_add:
			bottomDialog.showDialog();
			break;
		case R.id.txt_left:
			finish();
			break;
		// 上传选好的照片后关闭
		case R.id.txt_right:
			if (photoUri != null) {
				final String path = photoUri.getPath();
				// 主线程不能联网：在后台线程上传，结果回到主线程后关闭
				new Thread(new Runnable() {
					public void run() {
						final String result = ImageUploader.upload("bluehead.png", path, CommonURL.imageUploadURL);
						runOnUiThread(new Runnable() {
							public void run() {
								// TextUtils.isEmpty covers both a null and an empty response, and
								// either counts as failure without parsing. Success also needs the
								// parsed model's result to be non-null.
								UpLoadModel upload = TextUtils.isEmpty(result) ? null : JSONObject.parseObject(result, UpLoadModel.class);
								GarvelinUtil.showMessage(PhotoWallUpLaodActivity.this, upload != null && upload.getResult() != null ? "上传成功!" : "上传失败!");
								finish();
							}
						});
					}
				}).start();
			} else {
				finish();
			}
			break;
		case R.id.txt_shoot:
			openCamera();
			bottomDialog.dismiss();
			break;
		case R.id.txt_selectphoto:
			openAlblum();
			bottomDialog.dismiss();
			break;
		case R.id.txt_cancel:
			bottomDialog.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_ALBLUM: // 访问相册
			// For a gallery pick, the picked URI is only the crop input. A fresh temp file,
			// assigned to photoUri, is the crop output that the later CROP result decodes.
			if (resultCode == Activity.RESULT_OK) {
				// 把图片存到临时文件中去
				Uri data1 = data.getData();
				// 创建临时File
				this.tempFile = createTempFile();
				// 没有内存卡时无法创建临时文件
				if (this.tempFile == null) {
					break;
				}
				// 把临时文件转型为Uri
				this.photoUri = Uri.fromFile(tempFile);

				crop(data1);
			}
			break;
		case REQUEST_CODE_PHOTOGRAPH: // 拍照获取图片的方式

			// 进行对图片的裁剪处理
			if (resultCode == Activity.RESULT_OK) {
				// The camera already wrote to photoUri through EXTRA_OUTPUT, so the same URI is
				// both the crop input and the crop output.
				crop(this.photoUri);
			}
			break;
		case REQUEST_CODE_CORP: // 获取裁剪后的结果集
			if (resultCode == Activity.RESULT_OK) {
				// 把Uri转型为Bitmap ，然后设置到ImageView里面
				showImage(decodeUriAsBitmap(photoUri));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * A null bitmap, from a failed open or decode, only logs and leaves the upload area visible.
	 * Otherwise the area is swapped for the preview, and the add icon stays so the dialog can be
	 * reopened.
	 */
	private void showImage(Bitmap bmp) {
		if (bmp == null) {
			Log.i("11111", "bimap为空");
		} else {
			ll_upload.setVisibility(View.GONE);
			uplaod_img.setVisibility(View.VISIBLE);
			txt_img_add.setVisibility(View.VISIBLE);
			uplaod_img.setImageBitmap(bmp);
		}
	}

	/**
	 * uri转化为bitmap
	 * 
	 * @param uri
	 */
	private Bitmap decodeUriAsBitmap(Uri uri) {
		// Returns null when the URI cannot be opened or BitmapFactory cannot decode the stream.
		// The stream is closed in finally in both cases.
		Bitmap bitmap = null;
		InputStream input = null;
		try {
			input = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(input);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * 打开系统相册
	 */
	public void openAlblum() {
		Intent intent = null;

		// Below API 19 the picker uses ACTION_GET_CONTENT, and from 19 on it uses ACTION_PICK.
		// Both are pointed at images in external media, where the user's photos are.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, null);
		}
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, REQUEST_CODE_ALBLUM);
	}

	/**
	 * 打开系统相机
	 */
	private void openCamera() {
		// A fixed path, so each shot overwrites the previous file. The camera app writes there
		// because the URI is passed as EXTRA_OUTPUT.
		photoUri = Uri.parse("file:///sdcard/identity.jpg");
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, REQUEST_CODE_PHOTOGRAPH);
	}

	/**
	 * 执行剪切动作
	 * 
	 * @param uri
	 */
	private void crop(Uri uri) {
		// 创建裁剪动作对象
		Intent intent = new Intent("com.android.camera.action.CROP");
		// 设置属性
		intent.setDataAndType(uri, "image/*"); // 设置完Uri以后就知道了磁盘路径
		intent.putExtra("crop", "true"); // 是否允许可以裁剪
		intent.putExtra("aspectX", 380); // 设置X轴的比例尺，与输出大小相同
		intent.putExtra("aspectY", 250);
		intent.putExtra("outputX", 380);
		intent.putExtra("outputY", 250);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("outputFormat", "JPEG"); // 设置输出类型
		// return-data also asks for the bitmap in the result extras. The CROP branch of
		// onActivityResult decodes photoUri instead.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CODE_CORP);
	}

	/**
	 * 创建一个文件对象
	 * 
	 * @return
	 */
	private File createTempFile() {
		// 获取临时目录并建立文件对象
		String tempPath = getTempDir();
		// Only a path is built here, and no file is created on disk. The name is the current
		// millisecond count, for example 1234567890123.jpg. The field is set here as well as
		// returned.
		if (tempPath == null) {
			return null;
		}
		// 把当前系统时间设为文件名
		tempFile = new File(tempPath, String.valueOf(System
				.currentTimeMillis()) + ".jpg");
		return tempFile;
	}

	/**
	 * Returns <external storage>/Android/data/<package>/temp, created if missing, when storage is mounted. Otherwise it
	 * shows a toast and returns null.
	 */
	private String getTempDir() { // 获取临时目录路径
		String tempPath = null;
		// 当挂载内存卡的时候,文件放在内存卡/Android/data/包名/temp/
		// 判断是否挂载内存卡
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			// SD是否存在
			File SDFile = Environment.getExternalStorageDirectory();
			tempPath = SDFile + "/Android/data/" + this.getPackageName()
					+ "/temp";
			// mkdirs returns false when the directory already exists. Its result is ignored, so
			// the path is returned either way.
			new File(tempPath).mkdirs();
		} else {
			tempPath = null;
			GarvelinUtil.showMessage(this, "内存卡不存在!");
		}
		return tempPath;
	}

}
