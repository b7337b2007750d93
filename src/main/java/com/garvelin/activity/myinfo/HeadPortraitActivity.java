/*
 * Lets the user replace their avatar. An image comes from the camera or the gallery, passes
 * through the system crop action at 250x250, is shown in place and is uploaded on confirm. The
 * upload runs on a background thread, and its JSON reply is parsed on the UI thread for the first
 * result's bluehead URL, which is returned under "imgHead" with RESULT_OK. Request codes 1 to 3
 * route each startActivityForResult call to its branch in onActivityResult, and bitmap carries the
 * cropped image to upLaodImage.
 */
package com.garvelin.activity.myinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.BaseActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.image.BitmapFileSaver;
import com.garvelin.image.ImageUploader;
import com.garvelin.dialog.PictureSelectDialog;
import com.garvelin.main.R;
import com.garvelin.model.UpLoadModel;
import com.garvelin.util.GarvelinUtil;

import java.io.File;

public class HeadPortraitActivity extends BaseActivity implements
		OnClickListener {
	private TextView txt_title, txt_left, txt_right, txt_upload;
	private ImageView img_back;
	private RelativeLayout rl_right;
	/**
	 * The three codes are distinct, so onActivityResult can tell the camera, gallery and crop
	 * replies apart.
	 */
	private static final int PHOTO_REQUEST_CAREMA = 1;
	private static final int PHOTO_REQUEST_GALLERY = 2;
	private static final int PHOTO_REQUEST_CUT = 3;
	/**
	 * Lives in the external storage root and is overwritten by each camera capture.
	 */
	private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * Set only by camera() when storage is mounted. The camera and crop branches of
	 * onActivityResult read it.
	 */
	private File tempFile;
	private ImageView iv_image;
	private Bitmap bitmap;
	private String imgHeadUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_headportrait);
		// The caller's current avatar URL. When it is absent or empty, the default drawable is
		// shown instead.
		imgHeadUrl = getIntent().getStringExtra("imgHead");
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 回收图片
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	PictureSelectDialog dialog;

	private void initView() {
		// Each dialog choice launches its picker and then dismisses the dialog.
		dialog = new PictureSelectDialog(this);
		dialog.picPhoneLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				camera();
				dialog.cancel();
			}
		});
		dialog.picSelectorLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gallery();
				dialog.cancel();
			}
		});

		txt_title = (TextView) findViewById(R.id.header_title);
		txt_left = (TextView) findViewById(R.id.txt_left);
		txt_right = (TextView) findViewById(R.id.txt_topRight);
		txt_right.setText(getString(R.string.btn_sure));
		txt_left.setVisibility(View.VISIBLE);
		txt_left.setText(getString(R.string.str_cancel));
		rl_right = (RelativeLayout) findViewById(R.id.layout_right);
		txt_upload = (TextView) findViewById(R.id.txt_upload);
		img_back = (ImageView) findViewById(R.id.img_back);
		// The back arrow is hidden, so the left cancel text takes its place.
		img_back.setVisibility(View.INVISIBLE);

		iv_image = (ImageView) findViewById(R.id.iv_image);
		txt_title.setText(this.getResources().getString(
				R.string.txt_headportrait));
		txt_left.setOnClickListener(this);
		rl_right.setOnClickListener(this);
		img_back.setOnClickListener(this);
		txt_upload.setOnClickListener(this);
		iv_image.setOnClickListener(this);
		if (!TextUtils.isEmpty(imgHeadUrl)) {
			GarvelinUtil.displayNetImage(this, imgHeadUrl, iv_image,
					R.drawable.i_monkey_02);
		}else{
			iv_image.setImageResource(R.drawable.i_monkey_02);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:
			dialog.show();
			break;
		case R.id.txt_upload:
			dialog.show();
			break;
		case R.id.txt_left:
			HeadPortraitActivity.this.finish();
			break;
		case R.id.layout_right:
			// 上传完成后带上头像地址返回
			upLaodImage(bitmap);
			break;

		default:
			break;
		}

	}

	@SuppressLint("SdCardPath")
	// 启动手机相机拍摄照片作为头像
	final void camera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可以用，可用进行存储
		if (hasSdcard()) {
			// With storage mounted, the camera writes the full image to tempFile. Otherwise
			// EXTRA_OUTPUT is not set and the camera result branch shows a toast instead of
			// cropping.
			tempFile = new File(Environment.getExternalStorageDirectory(),
					PHOTO_FILE_NAME);
			// 从文件中创建uri
			Uri uri = Uri.fromFile(tempFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		}
		startActivityForResult(intent, PHOTO_REQUEST_CAREMA);

	}

	// 启动手机相册选择照片作为头像
	final void gallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
	}

	// 启动系统截图应用程序
	private void crop(Uri uri) {
		// A 1:1 aspect with a 250x250 output, and return-data true so that the crop comes back as
		// a bitmap in the result's "data" extra rather than as a file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);// 无人脸识别
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);

	}

	@SuppressLint("SdCardPath")
	private boolean hasSdcard() {
		// Only MEDIA_MOUNTED counts as usable; any other state, including read-only, returns
		// false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Holds the last URL parsed from an upload reply. It starts empty, and that is what is
	 * returned when no upload happens.
	 */
	private String imgUrl = "";

	// 上传图片
	private void upLaodImage(Bitmap bitmap) {
		showLoading();
		if (bitmap != null) {
			// The bitmap is written to a file named "1.jpg" and that file's path is uploaded to
			// CommonURL.imageUploadURL, with "bluehead.png" as the first argument.
			final File uploadFile = BitmapFileSaver.save(bitmap, "1.jpg");
			// 主线程不能联网：在后台线程上传，结果回到主线程
			new Thread(new Runnable() {
				public void run() {
					final String uploadResult = ImageUploader.upload("bluehead.png",
							uploadFile.getPath(), CommonURL.imageUploadURL);
					// Parsing, messages and finish all touch the activity, so they run on the UI
					// thread.
					runOnUiThread(new Runnable() {
						public void run() {
							Log.i("uploadResult", uploadResult);
							GarvelinUtil.showMessage(HeadPortraitActivity.this, "上传图片返回" + uploadResult);
							UpLoadModel uploadModel = null;
							// An empty reply leaves uploadModel null and imgUrl unchanged. Only
							// the first result entry's bluehead is read.
							if (!TextUtils.isEmpty(uploadResult)) {
								uploadModel = JSONObject.parseObject(uploadResult,
										UpLoadModel.class);
							}
							if (uploadModel != null) {
								imgUrl = uploadModel.getResult().get(0).getBluehead();
							}
							Log.i("uploadResult", imgUrl);
							if (!TextUtils.isEmpty(imgUrl)) {
								GarvelinUtil.showMessage(HeadPortraitActivity.this, "上传头像成功!");
							} else {
								GarvelinUtil.showMessage(HeadPortraitActivity.this, "头像上传url为空！");
							}
							// The screen closes with RESULT_OK whether or not a URL was obtained,
							// so the caller may receive an empty "imgHead".
							cancelLoading();
							Intent intent = new Intent();
							intent.putExtra("imgHead", imgUrl);
							HeadPortraitActivity.this.setResult(RESULT_OK, intent);
							HeadPortraitActivity.this.finish();
						}
					});
				}
			}).start();
		} else {
			cancelLoading();
			this.setResult(RESULT_OK, new Intent().putExtra("imgHead", imgUrl));
			HeadPortraitActivity.this.finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent picdata) {
		super.onActivityResult(requestCode, resultCode, picdata);
		// Any result other than OK, such as a cancelled picker, is ignored, and the previous
		// bitmap is kept.
		if (resultCode == RESULT_OK) {
			if (requestCode == PHOTO_REQUEST_GALLERY) {
				if (picdata != null) {
					Uri uri = picdata.getData();
					crop(uri);
				}
			} else if (requestCode == PHOTO_REQUEST_CAREMA) {
				if (hasSdcard()) {
					// Storage is checked again before the file that the camera wrote through
					// EXTRA_OUTPUT is cropped.
					crop(Uri.fromFile(tempFile));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == PHOTO_REQUEST_CUT) {
				if (picdata != null) {
					// The "data" extra holds the cropped image because crop() requested
					// return-data.
					bitmap = picdata.getParcelableExtra("data");
					if (bitmap != null) {
						iv_image.setImageBitmap(bitmap);// 显示照片
					}
				}
				// Runs after every crop, including gallery ones. Any exception from the delete is
				// printed and handling continues.
				try {
					// 将临时文件删除
					tempFile.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

}
