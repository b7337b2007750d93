/*
 * Shows a face photo for identity verification and either submits it for review or displays the
 * review result. With source type 1 the photo arrives as the intent's data URI, is decoded, and is
 * uploaded on a background thread. The returned image address is then sent with the guid and pwd
 * extras as an approve request, and a successful reply arrives as an EventBus event that switches
 * the screen to the reviewing panel. With source type 2 a serialized review record is shown
 * instead. Retaking a photo repeats the upload path, and pushed result events redraw the status
 * panels through initType.
 */
package com.garvelin.activity.ruzhu;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.myinfo.CertificationActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.common.LoginInfo;
import com.garvelin.image.BitmapFileSaver;
import com.garvelin.image.ImageUploader;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.ApproveInfoModel;
import com.garvelin.model.MessageModel;
import com.garvelin.model.RenzhengInfoModel;
import com.garvelin.model.UpLoadModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/*
 * 我的-审核状态
 */
public class MyPictureUnAuthActivity extends BaseActivity implements View.OnClickListener {
	ImageView headImgeView;
	TextView txtTopleft, txtTopRight, txtTopTitle;
	Button btnClose, btn_chongpai;
	LinearLayout topLayout;
	Dialog closeDialog;
	ImageView img_rz_state;// 认证状态图片
	TextView txt_auth_send, txt_des, img_auth, txt_auth_name, txt_authTime/*
																		 * 认证时间
																		 */;
	RelativeLayout rl_send_success/* 审核中 */, rl_no_pass/* 未通过 */, layoutPass;/* 已经认证 */
	/**
	 * Decoded photo, shown in the head image and saved to a file for upload; it is recycled when
	 * replaced and on destroy.
	 */
	Bitmap bitmap;
	Uri imageUri;
	/**
	 * Sent as pid in the approve request; it comes from the intent extra in type 1 or from the
	 * model in type 2.
	 */
	String guid = "";
	String pwd = "";
	/**
	 * Rejection codes that setRemark formats when the status is 3; set from the model or from a
	 * pushed message.
	 */
	String remark = "";
	String approveDate = "";// 系统审核完成时间
	/**
	 * Defaults to 1 here and in the intent lookup below, so a missing extra starts the upload
	 * path.
	 */
	int sourceType = 1;// 1:传入照片并上传认证，2:传入审核信息展示
	private String imgUrl = "";// 上传成功后返回的头像地址

	private ApproveInfoModel.ApproveInfoModelResult model;// 审核信息

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_unauth);
		// Registration lets the onEventMainThread handlers receive submit results and pushed
		// review results; onDestroy undoes it.
		EventBus.getDefault().register(this);
		initView();
		sourceType = getIntent().getIntExtra("sourcetype", 1);
		if (sourceType == 1) {
			guid = getIntent().getStringExtra("guid");
			pwd = getIntent().getStringExtra("pwd");
			imageUri = getIntent().getData();
			if (imageUri != null) {
				bitmap = decodeUriAsBitmap(imageUri);
				headImgeView.setImageBitmap(bitmap);
			}
			// Runs even without a URI; bitmap is then null and upLaodImage only shows a message.
			upLaodImage();
		} else {
			if (sourceType == 2) {
				model = (ApproveInfoModel.ApproveInfoModelResult) getIntent().getSerializableExtra("model");
				if (model != null) {
					guid = model.getGuid();
					// remark is assigned before initType because status 3 formats it there.
					remark = model.getRemark();
					initType(model.getApproveStatus());
					GarvelinUtil.displayNetImage(MyPictureUnAuthActivity.this, model.getTempImg(), headImgeView, R.drawable.monkey120_120);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering before the activity is gone stops events from reaching destroyed views.
		EventBus.getDefault().unregister(this);
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Uri data = intent.getData();// 获得图片的uri
				if (data != null) {
					imageUri = data;
					// The old bitmap is recycled before the new decode; if decoding returns null
					// the view is cleared and the upload only reports the empty bitmap.
					if (bitmap != null) {
						bitmap.recycle();
						bitmap = null;
					}
					bitmap = decodeUriAsBitmap(imageUri);
					headImgeView.setImageBitmap(bitmap);// 显示图片
					upLaodImage();
				} else {
					GarvelinUtil.showMessage(this, "imageUri 为空");
				}
				break;
			}
		}
	}

	private void initView() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		txtTopleft = (TextView) findViewById(R.id.img_back);
		txtTopRight = (TextView) findViewById(R.id.txt_right);
		txtTopTitle = (TextView) findViewById(R.id.header_title);
		txtTopleft.setVisibility(View.GONE);
		txtTopTitle.setText(R.string.str_myAuth);
		txtTopRight.setText(R.string.str_close);
		txtTopRight.setOnClickListener(this);

		headImgeView = (ImageView) findViewById(R.id.image_head);
		img_rz_state = (ImageView) findViewById(R.id.renzheng_state);// 认证状态
		btn_chongpai = (Button) findViewById(R.id.btn_chongpai);
		btn_chongpai.setOnClickListener(this);
		btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(this);

		txt_auth_send = (TextView) findViewById(R.id.txt_auth_send);
		layoutPass = (RelativeLayout) findViewById(R.id.layout_hadAuth);
		rl_send_success = (RelativeLayout) findViewById(R.id.send_success);// 审核中
		rl_no_pass = (RelativeLayout) findViewById(R.id.rl_no_pass);// 未通过
		txt_des = (TextView) findViewById(R.id.txt_des);
		img_auth = (TextView) findViewById(R.id.img_auth);
		txt_auth_name = (TextView) findViewById(R.id.txt_auth_name);
		txt_authTime = (TextView) findViewById(R.id.txt_authTime);
	}

	// 2:审核中，3:未通过，4:审核通过
	public void initType(String approveStatus) {
		// An empty status leaves every panel as it was.
		if (!TextUtils.isEmpty(approveStatus)) {
			// All four status views are hidden first, then at most one branch shows its own; a
			// value other than 2, 3 or 4 leaves them all hidden.
			img_rz_state.setVisibility(View.GONE);
			rl_send_success.setVisibility(View.GONE);
			rl_no_pass.setVisibility(View.GONE);
			layoutPass.setVisibility(View.GONE);
			if (TextUtils.equals(approveStatus, "2")) {
				rl_send_success.setVisibility(View.VISIBLE);
			} else {
				if (TextUtils.equals(approveStatus, "3")) {
					rl_no_pass.setVisibility(View.VISIBLE);
					String remarkMessage = setRemark(remark);
					txt_des.setText(remarkMessage + "");
				} else {
					if (TextUtils.equals(approveStatus, "4")) {
						layoutPass.setVisibility(View.VISIBLE);
						img_rz_state.setVisibility(View.VISIBLE);
						// When a model was passed in, its date replaces approveDate, so a date set
						// by a pushed message is overwritten.
						if (model != null) {
							approveDate = model.getApproveDate();
						}
						// Name and phone come from LoginInfo's static fields, not from the review
						// record.
						txt_auth_name.setText(LoginInfo.realname + " " + LoginInfo.mobilephone);
						txt_authTime.setText(approveDate);
					}
				}
			}
		}
	}

	// 格式化未通过备注
	private String setRemark(String remark) {
		if (!TextUtils.isEmpty(remark)) {
			// split treats its argument as a regular expression, and "|" matches the empty string,
			// so the remark is cut into single characters; each character 0 to 4 adds one bullet
			// line and any other character adds nothing, e.g. "0|3" gives the mismatch line and
			// the proportion line.
			String[] temp = remark.split("|");
			StringBuffer rematktext = new StringBuffer();
			for (int i = 0; i < temp.length; i++) {
				String nowRemark = temp[i];
				if (TextUtils.equals(nowRemark, "0")) {
					rematktext.append("●图像不匹配" + "\n");
				} else {
					if (TextUtils.equals(nowRemark, "1")) {
						rematktext.append("●遮挡物造成的验证障碍" + "\n");
					} else {
						if (TextUtils.equals(nowRemark, "2")) {
							rematktext.append("●帽子或墨镜造成的验证障碍" + "\n");
						} else {
							if (TextUtils.equals(nowRemark, "3")) {
								rematktext.append("●头像在画面中比例不符要求" + "\n");
							} else {
								if (TextUtils.equals(nowRemark, "4")) {
									rematktext.append("●光线太暗造成的验证障碍" + "\n");
								}
							}
						}
					}
				}
			}
			return rematktext.toString();
		}
		return "";
	}

	// 处理url为bitmap
	private Bitmap decodeUriAsBitmap(Uri uri) {
		// Returns null if the URI cannot be opened or the stream is not a decodable image; a
		// failure to close is only printed.
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			inputStream = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	// 关闭认证
	public void showCloseToast() {
		View contentView = LayoutInflater.from(MyPictureUnAuthActivity.this).inflate(R.layout.toast_auth_close, null);
		RelativeLayout layout_x = (RelativeLayout) contentView.findViewById(R.id.layout_x);
		ImageView txtclose = (ImageView) contentView.findViewById(R.id.txtclose);
		TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
		TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
		// Each call builds a new dialog and replaces the field, which the three listeners below
		// then dismiss.
		closeDialog = new Dialog(MyPictureUnAuthActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		closeDialog.setContentView(contentView);
		closeDialog.show();
		txtclose.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});
		txt_cancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});
		txt_sure.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the confirm button leaves: it opens CertificationActivity and finishes this
				// screen, while the X and cancel only dismiss.
				closeDialog.dismiss();
				Intent intent = new Intent(MyPictureUnAuthActivity.this, CertificationActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_close:
			showCloseToast();
			break;
		case R.id.btn_chongpai:
			Intent intent = new Intent(MyPictureUnAuthActivity.this, CameraPicActivity.class);
			// Request code 1 matches the only case handled in onActivityResult.
			startActivityForResult(intent, 1);
			break;
		case R.id.txt_right:
			showCloseToast();
			break;
		}
	}

	// 接收认证结果推送，刷新界面
	public void onEventMainThread(MessageModel model) {
		GarvelinUtil.showMessage(MyPictureUnAuthActivity.this, "接收的认证结果推送");
		// remark and approveDate are stored before initType, which reads both fields.
		remark = model.getRemark();
		approveDate = model.getApproveDate();
		initType(model.getApprove_status());
	}

	/**
	 *  提交认证的结果：成功时显示审核中
	 */
	public void onEventMainThread(RenzhengInfoModel model) {
		// Ends the loading indicator started in renzhengInfoRequest.
		cancelLoading();
		if (model.getRetCode() == 1) {
			// A return code of 1 means the submission was accepted, so the reviewing panel (status
			// 2) is shown.
			initType("2");
		} else {
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	}

	private void renzhengInfoRequest(String guid, String imgurl, String pwd, String type) {
		showLoading();
		try {
			// Parameter names passed with the model to CommonEncoder.getRequest, which builds the
			// request.
			String[] params = { "cs_id", "pid", "trueImg", "pwd", "type", "ddrzrguid" };
			CommonEncoder<RenzhengInfoModel> encoder = new CommonEncoder<>();
			RenzhengInfoModel model = new RenzhengInfoModel();
			model.setUrl("http://api.example:7777/hotel-interface/hotel/approve/approveuser");
			model.setPid(guid);
			model.setTrueImg(imgurl);
			model.setPwd(pwd);
			model.setType(type);
			// ddrzrguid is always sent empty.
			model.setDdrzrguid("");
			KquRequest<RenzhengInfoModel> request = encoder.getRequest(model, params);
			request.httpRequest(request.getType());
			Log.i("11", "pid" + model.getApprove_id() + "trueImg" + model.getTrueImg() + "type" + model.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void upLaodImage() {
		if (bitmap != null) {
			// The bitmap is written to a file named 1.jpg and uploaded under the name
			// bluehead.png.
			final String path = BitmapFileSaver.save(bitmap, "1.jpg").getPath();
			// 主线程不能联网：在后台线程上传，结果回到主线程
			new Thread(new Runnable() {
				public void run() {
					final String result = ImageUploader.upload("bluehead.png", path, CommonURL.imageUploadURL);
					// upLoaded updates views and starts the next request, so it is posted back to
					// the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							upLoaded(result);
						}
					});
				}
			}).start();
		} else {
			GarvelinUtil.showMessage(MyPictureUnAuthActivity.this, "biamap为空");
		}
	}

	private void upLoaded(String result) {
			Log.i("uploadResult", result);
			GarvelinUtil.showMessage(MyPictureUnAuthActivity.this, "上传图片返回" + result);
			UpLoadModel upload = null;
			if (!TextUtils.isEmpty(result)) {
				// An empty reply leaves upload null, so imgUrl stays empty and no approve request
				// is sent.
				upload = JSONObject.parseObject(result, UpLoadModel.class);
			}
			// Reset on every reply so an address from an earlier upload is never resubmitted.
			imgUrl = "";
			if (upload != null) {
				// The address is the bluehead field of the first result item.
				imgUrl = upload.getResult().get(0).getBluehead();
			}
			Log.i("uploadResult", imgUrl);
			if (!TextUtils.isEmpty(imgUrl)) {
				GarvelinUtil.showMessage(MyPictureUnAuthActivity.this, "上传头像成功!");
				// A non-empty address goes straight into the approve request with type "approve".
				renzhengInfoRequest(guid, imgUrl, pwd, "approve");
			} else {
				GarvelinUtil.showMessage(this, "头像上传url为空！");
			}
	}
}
