/*
 * Shows a photo and sends it on to one of two upload screens. The image comes from the launching
 * Intent's data URI. Without one, CameraPicActivity opens at once under request code 1, and its
 * result replaces the shown bitmap, as a retake does. When the "authKey" extra is 1, onCreate
 * requests the customer-service list and registers on EventBus, so onEventMainThread fills the
 * list behind CustomerChooseDialog. Send then refreshes that dialog, and its confirm button opens
 * SecondPictureUnAuthActivity with the chosen staff id. Otherwise send opens
 * MyPictureUnAuthActivity and finishes. The activity owns the decoded bitmap and recycles it on
 * replacement and in onDestroy.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.dialog.CustomerChooseDialog;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.CustomerModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AuthPictureActivity extends BaseActivity implements OnClickListener {
	LinearLayout topLayout;
	TextView topTitleView;
	ImageView imgBack, imageView;
	Button reviewBtn, sendBtn, btn_sure;
	String guid = "";
	String drGuid = "";
	String pwd = "";
	String cs_id = "";
	Uri imageUri;
	Bitmap bitmap;
	/**
	 * Defaults to 0 when "authKey" is absent; only the value 1 selects the customer-service flow.
	 */
	int authType = 0;
	CustomerModel customerModel;
	/**
	 * This same list object is handed to the dialog in initView and appended to in
	 * onEventMainThread.
	 */
	List<CustomerModel.CustomerResultModel> customList = new ArrayList<CustomerModel.CustomerResultModel>();
	CustomerChooseDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auth_picture);
		authType = getIntent().getIntExtra("authKey", 0);
		cs_id = getIntent().getStringExtra("cs_id");
		initView();
		// Only the customer-service flow fetches staff and subscribes to CustomerModel events.
		if(authType == 1){
			getCustomerService();
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling frees the pixel memory, and nulling the field keeps the recycled bitmap from
		// being reused.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A non-OK result finishes this screen only while it has no photo, i.e. the camera that
		// opens when no image was passed in was cancelled; a cancelled retake keeps the photo.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Uri originalUri = data.getData();
				if (null != originalUri) {
					imageUri = originalUri;
					// The old bitmap is recycled before the new decode, so at most one decoded
					// photo is held.
					if (bitmap != null) {
						bitmap.recycle();
						bitmap = null;
					}
					bitmap = decodeUriAsBitmap(imageUri);
					imageView.setImageBitmap(bitmap);
				}
				break;
			}
		} else if (imageUri == null) {
			finish();
		}
	}

	public void initView() {
		dialog = new CustomerChooseDialog(this,customList);
		// The confirm button is looked up in the dialog's own view, not this layout, and is wired
		// to this onClick.
		btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
		initTopView();
		imageView = (ImageView) findViewById(R.id.imgeView_auth);
		guid = this.getIntent().getStringExtra("guid");
		drGuid  = this.getIntent().getStringExtra("drGuid");
		pwd = this.getIntent().getStringExtra("pwd");
		imageUri = this.getIntent().getData();
		if (imageUri != null) {
			bitmap = decodeUriAsBitmap(imageUri);
			imageView.setImageBitmap(bitmap);
		} else {
			Intent intent = new Intent(this, CameraPicActivity.class);
			startActivityForResult(intent, 1);
		}
		reviewBtn = (Button) findViewById(R.id.btn_chongpai);
		sendBtn = (Button) findViewById(R.id.btn_send);
		reviewBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
	}

	public void initTopView() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		topTitleView.setText(R.string.str_qrzp);
	}

	/**
	 * Returns null when the URI cannot be opened or the stream does not decode as an image; the
	 * finally block closes the stream in both cases.
	 */
	private Bitmap decodeUriAsBitmap(Uri uri) {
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_sure:
			// A null selection means no staff member was chosen, so the dialog stays open and a
			// prompt is shown.
			CustomerModel.CustomerResultModel model = dialog.getSelected();
			if(model!=null){
				dialog.cancel();
				Intent sintent = new Intent(this, SecondPictureUnAuthActivity.class);
				sintent.putExtra("customModel", customerModel);
				sintent.putExtra("cs_id", cs_id);
				sintent.putExtra("drGuid", drGuid);
				sintent.putExtra("guid", guid);
				sintent.putExtra("pwd", pwd);
				sintent.putExtra("emp_id", model.getId());
    			// imageUri holds the latest retake, so the photo on screen is the one sent.
    			sintent.setData(imageUri);
				startActivity(sintent);
			}else{
				GarvelinUtil.showMessage(this,"请先选择客服人员进行照片发送!");
			}
			break;
		case R.id.btn_chongpai:
			Intent intent = new Intent(this, CameraPicActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_send:
			if(authType == 1){
				dialog.refresh();
			}else{
				Intent intent1 = new Intent(this, MyPictureUnAuthActivity.class);
				intent1.putExtra("guid", guid);
				intent1.putExtra("pwd", pwd);
    			intent1.setData(imageUri);
    			startActivity(intent1);
				// Only this branch finishes the screen; the customer-service branch leaves it on
				// the back stack.
				finish();
			}
			break;
		}
	}

	public void onEventMainThread(CustomerModel customerModel) {
		cancelLoading();
		// A retCode of 1 means success, and its results are appended to the list rather than
		// replacing it.
		if (customerModel.getRetCode() == 1) {
			this.customerModel = customerModel;
			customList.addAll(customerModel.getResult());
		} else {
			GarvelinUtil.showMessage(this, "客服信息返回失败!！");
		}
	}
	
	/**
	 * Wraps the csId in a CustomerModel that carries the target URL, and the encoder builds the
	 * request from the "csId" parameter; the reply comes back through onEventMainThread.
	 */
	private void getCustomerService() {
		showLoading();
		try {
			String[] paramNames = new String[] { "csId" };
			CommonEncoder encoder = new CommonEncoder();
			CustomerModel customerModel = new CustomerModel();
			customerModel.setUrl(CommonURL.getCustomeServiceUrl);
			customerModel.setCsId(cs_id);
			KquRequest request = encoder.getRequest(customerModel, paramNames);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
