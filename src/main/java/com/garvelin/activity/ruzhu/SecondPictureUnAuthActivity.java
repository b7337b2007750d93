/*
 * Shows the driver's stored avatar beside a head photo and takes that photo through upload, review
 * submission and status display. With sourcetype 1, the photo URI and order fields come from the
 * intent, and the picture is decoded and uploaded at once. The upload reply leads to
 * shenheInfoRequest, and its RenzhengInfoModel reply switches the page to the in-review panel.
 * With sourcetype 2, an existing ApproveInfoModel record supplies the status and a remote photo
 * instead. Both paths then load the customer-service list behind the choose dialog, later status
 * pushes arrive as MessageModel events, and every reply comes through EventBus between onCreate
 * and onDestroy.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.common.LoginInfo;
import com.garvelin.image.BitmapFileSaver;
import com.garvelin.image.ImageUploader;
import com.garvelin.dialog.CustomerChooseDialog;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.ApproveInfoModel;
import com.garvelin.model.CustomerModel;
import com.garvelin.model.MessageModel;
import com.garvelin.model.RenzhengInfoModel;
import com.garvelin.model.UpLoadModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SecondPictureUnAuthActivity extends BaseActivity implements OnClickListener{
	
	LinearLayout topLayout;
	TextView txtTopleft,txtTopRight,txtTopTitle;
	/**头像原图*/
	ImageView img_left;
	/**头像现图*/
	ImageView img_right;
	/** 状态 */
	ImageView img_rz_state;
	/**左状态标志*/
	ImageView img_left_state;
	/**重新拍照 */
	Button btn_chongpai;
	Button btn_sure;
	/**关闭 */
	Button btnClose;
	/**提交成功 */
	RelativeLayout rl_send_success;
	/**审核拒绝 */
	RelativeLayout rl_no_pass;
	RelativeLayout layoutPass;
	/**提示 */
	TextView txt_auth_send;
	/**拒绝原因 */
	TextView txt_des;
	/**标记 */
	TextView img_auth;
	/**认证人姓名及手机号 */
	TextView txt_authTime;
	/**认证日期 */
	TextView txt_authDate;
	/**关闭对话框*/
	Dialog closeDialog;
	/**
	 * URI of the photo shown in img_right; it is set from the intent, then replaced by imgData
	 * when a retake is confirmed.
	 */
	Uri imageUri;
	/**
	 * Decoded photo that upLaodImage saves and uploads; it is recycled before each replacement and
	 * in onDestroy.
	 */
	Bitmap bitmap;
	/**认证相关参数*/
	String guid="",pwd="",emp_id="",remark="",cs_id="",drGuid="";
	/**来源,默认为 1*/
	int sourceType=1;
	/**认证审核信息*/
	private ApproveInfoModel.ApproveInfoModelResult model;
	/**客服对話框*/
	private CustomerChooseDialog dialog;
	private CustomerModel customerModel;
	/**
	 * Handed to the dialog in initView and later refilled in place with clear and addAll rather
	 * than reassigned, so the dialog keeps the same list object.
	 */
	private List<CustomerModel.CustomerResultModel> customList=new ArrayList<>();
	/**
	 * URI returned by CameraPicActivity for request code 1; it only replaces the shown photo once
	 * the dialog's confirm button is pressed.
	 */
	private Uri imgData;
	/**
	 * Approval date shown for status "4"; MessageModel events set it, but a record passed in
	 * through the intent overrides it.
	 */
	private String verifyDate="";
	/**图片url*/
	private String imgUrl="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_second_unauth);
		// 注册event
		EventBus.getDefault().register(this);
		// initView must run before the intent is read, because the sourcetype 1 branch draws into
		// img_right and initType toggles the views it finds.
		initView();
		customerModel=(CustomerModel) getIntent().getSerializableExtra("customModel");
		// A missing extra gives 1; values other than 1 and 2 skip both branches and only load the
		// customer list.
		sourceType=getIntent().getIntExtra("sourcetype", 1);
		if(sourceType==1){
			cs_id=getIntent().getStringExtra("cs_id");
			guid=getIntent().getStringExtra("guid");
			drGuid=getIntent().getStringExtra("drGuid");
			pwd=getIntent().getStringExtra("pwd");
			emp_id=getIntent().getStringExtra("emp_id");
			imageUri=getIntent().getData();
			if(imageUri != null) {
				bitmap = decodeUriAsBitmap(imageUri);
				img_right.setImageBitmap(bitmap);
			}
			// Runs even when imageUri is null; upLaodImage then finds no bitmap and only shows a
			// message.
			upLaodImage();
		}else if(sourceType==2){
			model = (ApproveInfoModel.ApproveInfoModelResult) getIntent().getSerializableExtra("model");
			if (model!=null) {
				guid = model.getGuid();
				remark=model.getRemark();
				cs_id = model.getCsId();
				initType(model.getApproveStatus());
				GarvelinUtil.displayNetImage(SecondPictureUnAuthActivity.this, model.getTempImg(), img_right, R.drawable.monkey120_120);
			}
		}

		// Shows the loading indicator, which the CustomerModel reply dismisses.
		getCustomerService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Recycling frees the pixel memory of the last decoded photo, and nulling the field keeps
		// anything from drawing the recycled bitmap.
		if(bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 1 is the retake started by btn_chongpai; the new URI is only stored
			// here and is used once btn_sure is pressed.
			case 1:
				dialog.refresh();
				imgData = data.getData();
				break;
			default:
				GarvelinUtil.showMessage(this, "imageUri 为空");
				break;
			}
		}
	}

	private void initView() {
		// Built before the other views because btn_sure is looked up in the dialog's layout, not
		// the activity's.
		dialog = new CustomerChooseDialog(SecondPictureUnAuthActivity.this, customList);
		btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
		topLayout=(LinearLayout) findViewById(R.id.btv_top);
		txtTopleft=(TextView) findViewById(R.id.img_back);
		txtTopRight=(TextView) findViewById(R.id.txt_right);
		txtTopTitle=(TextView) findViewById(R.id.header_title);
		txtTopleft.setVisibility(View.GONE);
		txtTopTitle.setText(R.string.str_myAuth);
		txtTopRight.setText(R.string.str_close);
		txtTopRight.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		img_left=(ImageView) findViewById(R.id.image_before);
		img_right=(ImageView) findViewById(R.id.image_now);
		img_left_state=(ImageView) findViewById(R.id.imgWater);
		img_rz_state=(ImageView) findViewById(R.id.renzheng_state);
		btn_chongpai=(Button) findViewById(R.id.btn_chongpai);
		btn_chongpai.setOnClickListener(this);
		btnClose=(Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(this);
		txt_auth_send=(TextView) findViewById(R.id.txt_auth_send);
		layoutPass=(RelativeLayout) findViewById(R.id.layout_hadAuth);
		rl_send_success=(RelativeLayout) findViewById(R.id.send_success);
		rl_no_pass=(RelativeLayout) findViewById(R.id.rl_no_pass);
		txt_des=(TextView) findViewById(R.id.txt_des);
		img_auth=(TextView) findViewById(R.id.img_auth);
		txt_authTime=(TextView) findViewById(R.id.txt_authTime);
		txt_authDate=(TextView) findViewById(R.id.txt_authDate);
		//显示司机头像
		GarvelinUtil.displayNetImage(SecondPictureUnAuthActivity.this, LoginInfo.UserInfoModel.getTrueImg(), img_left, R.drawable.monkey120_120);
	}

	/**
	 * 司机审核头像后状态显示
	 * @param statu    
	 */
	public void  initType(String statu)
	{
		// An empty status leaves the panels as they are. A non-empty one first hides all three
		// panels and the pass badge, so a status other than "2", "3" or "4" leaves them all
		// hidden.
		if(!TextUtils.isEmpty(statu)){
			rl_send_success.setVisibility(View.GONE);
			rl_no_pass.setVisibility(View.GONE);
			layoutPass.setVisibility(View.GONE);
			img_rz_state.setVisibility(View.INVISIBLE);
			img_left_state.setVisibility(View.VISIBLE);

			//审核中
			if (TextUtils.equals(statu, "2"))
			{
				rl_send_success.setVisibility(View.VISIBLE);
				if(sourceType==2 ){
					btnClose.setVisibility(View.GONE);
				}else{
					btnClose.setVisibility(View.VISIBLE);
				}
			}
			//  拒绝
			else if(TextUtils.equals(statu, "3")){

				rl_no_pass.setVisibility(View.VISIBLE);
				//拒绝理由
				String declineReason = setRemark(remark);
				txt_des.setText(declineReason+"");
				// The retake button is offered only on the capture path (sourcetype 1) and stays
				// hidden for a viewed record.
				if(sourceType==2 ){
					btn_chongpai.setVisibility(View.GONE);
				}else{
					btn_chongpai.setVisibility(View.VISIBLE);
				}
			}
			//司机审核通过之后界面显示
			else if (TextUtils.equals(statu, "4"))
			{
				layoutPass.setVisibility(View.VISIBLE);
				img_left_state.setVisibility(View.INVISIBLE);
				img_rz_state.setVisibility(View.VISIBLE);
				txt_authTime.setText(LoginInfo.realname+" "+LoginInfo.mobilephone);

				// A record passed in through the intent wins over a date set by a MessageModel
				// event; without one, the event's date is shown.
				if (model!= null) {
					verifyDate = model.getApproveDate();
				}
				txt_authDate.setText(verifyDate+"");
			}
		}
	}

	/**
	 * 拒绝理由
	 * @param remarkCode
	 * @return String 
	 */
	private String setRemark (String remarkCode){
		String declineReason="";
		// Null or empty input yields an empty string. Each element equal to "0" through "4" adds
		// one bulleted line ending in a newline, in input order, and any other element adds
		// nothing; for example, elements "1" and "4" give the obstruction line followed by the
		// too-dark line.
		if(!TextUtils.isEmpty(remarkCode)){
			String[] split = remarkCode.split("|");
			StringBuffer stringBuffer=new StringBuffer();
			for (int i = 0; i < split.length; i++) {
				String remarkCode1=split[i];
				if(TextUtils.equals(remarkCode1,"0")){
					stringBuffer.append("●图像不匹配"+"\n");
				}
				else if(TextUtils.equals(remarkCode1,"1")){
					stringBuffer.append("●遮挡物造成的验证障碍"+"\n");
				}
				else if(TextUtils.equals(remarkCode1,"2")){
					stringBuffer.append("●帽子或墨镜造成的验证障碍"+"\n");
				}
				else if(TextUtils.equals(remarkCode1,"3")){
					stringBuffer.append("●头像在画面中比例不符要求"+"\n");
				}
				else if(TextUtils.equals(remarkCode1,"4")){
					stringBuffer.append("●光线太暗造成的验证障碍"+"\n");
				}
			}
			declineReason = stringBuffer.toString();
		}
		return declineReason;
	}

	/**
	 * Returns null when the URI can't be opened or BitmapFactory can't decode the stream; the
	 * stream is closed in finally either way, and a close failure is only printed.
	 */
	private Bitmap decodeUriAsBitmap(Uri uri){
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			inputStream = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally{
			if(inputStream != null){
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
		case R.id.txt_right:  //关闭页面 
			// finish only marks the activity to close, so the order detail page is still started
			// afterwards, but only on the capture path, with guid passed as ddguid.
			finish();
			if(sourceType==1){
				startActivity(new Intent(this,OrderDetailActivity.class).putExtra("flag", OrderDetailActivity.ruzhu_flag).putExtra("ddguid", guid));
			}

			break;
		case R.id.btn_close://关闭页面
			finish();
			// Unlike the top-right text, this button opens the order detail page for either source
			// type.
			startActivity(new Intent(this,OrderDetailActivity.class).putExtra("flag", OrderDetailActivity.ruzhu_flag).putExtra("ddguid", guid));

			break;
		case R.id.btn_chongpai://重新照相
			startActivityForResult(new Intent(this,CameraPicActivity.class), 1);
			break;
		case R.id.btn_sure://确定
			// Nothing happens until a customer-service entry is selected in the dialog; then the
			// photo is swapped and the upload-and-submit sequence starts again.
			if(dialog.getSelected()!=null){
				dialog.cancel();
				setHeadImg();
				upLaodImage();
			}
			break;
		default:
			break;
		}
	}

	private void setHeadImg(){
		if(imgData != null) {
			imageUri = imgData;
			// The old bitmap is recycled before decoding so two full photos are not held at once;
			// if imgData is null, the current bitmap is kept and upLaodImage resends it.
			if(bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
			bitmap = decodeUriAsBitmap(imageUri);
			img_right.setImageBitmap(bitmap);
		}
	}

	public void onEventMainThread(MessageModel messageModel) {
		// remark and verifyDate are set first because initType reads them for statuses "3" and
		// "4".
		remark = messageModel.getRemark();
		verifyDate = messageModel.getApproveDate();
		initType(messageModel.getApprove_status());
	}

	/**
	 * 1为成功
	 * @param riz
	 */
	public void onEventMainThread(RenzhengInfoModel riz) {
		// Dismisses the indicator shown in shenheInfoRequest; a retCode of 1 means the submission
		// was accepted, and the page switches to the in-review panel.
		cancelLoading();
		if(riz.getRetCode()==1){
			initType("2"); //初始化显示进度
		}else {
			GarvelinUtil.showMessage(this, riz.getMsg());
		}
	}

	private void shenheInfoRequest(String pid,String trueImg,String pwd,String type,String emp_id) {
		showLoading(); //满足审核的条件
		try {
			// The eight keys match the eight setters called below, and order_id carries guid, the
			// same value upLoaded passes as pid.
			String[] selectKey=new String[]{"cs_id","pid","trueImg","pwd","type","emp_id","order_id","drGuid"};
			//底层封装CommonEncoder
			CommonEncoder encoder=new CommonEncoder();


			RenzhengInfoModel model=new RenzhengInfoModel();
			model.setUrl("http://api.example:7777/hotel-interface/hotel/approve/approveuser");

			model.setCs_id(cs_id);
			model.setPid(pid);
			model.setTrueImg(trueImg);
			model.setPwd(pwd);
			model.setType(type);
			model.setEmp_id(emp_id);
			model.setOrder_id(guid);  //订单号
			model.setDrGuid(drGuid);
			KquRequest request=encoder.getRequest(model,selectKey);
			request.httpRequest(request.getType());
			Log.i("11","pid"+model.getApprove_id()+"trueImg"+model.getTrueImg()+"type"+model.getType());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传头像图片并提交审核
	 */

	private void upLaodImage()
	{
		if(bitmap != null) {
			// The bitmap is written to a file named 1.jpg on the calling thread, and only its path
			// is handed to the upload thread.
			final String imageUrl=BitmapFileSaver.save(bitmap, "1.jpg").getPath();
			// 主线程不能联网：在后台线程上传，结果回到主线程
			new Thread(new Runnable() {
				public void run() {
					final String result=ImageUploader.upload("bluehead.png", imageUrl, CommonURL.imageUploadURL);
					// upLoaded touches views and starts the next request, so it is posted back to
					// the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							upLoaded(result);
						}
					});
				}
			}).start();
		}else {
			GarvelinUtil.showMessage(SecondPictureUnAuthActivity.this, "biamap为空");
		}
	}

	private void upLoaded(String result)
	{
			Log.i("uploadResult",result);
			GarvelinUtil.showMessage(SecondPictureUnAuthActivity.this, "上传图片返回" + result);
			UpLoadModel upload=null;
			// An empty or null reply leaves upload null, so imgUrl stays empty and the failure
			// message is shown.
			if(!TextUtils.isEmpty(result)) {
				upload = JSONObject.parseObject(result, UpLoadModel.class);
			}

			imgUrl = "";
			if (upload!=null) {
				// Only the bluehead field of the first result entry is used as the image URL.
				imgUrl = upload.getResult().get(0).getBluehead();
			}
			Log.i("uploadResult",imgUrl);
			if(!TextUtils.isEmpty(imgUrl))
			{
				GarvelinUtil.showMessage(SecondPictureUnAuthActivity.this, "上传头像成功!");
				// pid is the order guid, and the type sent is "verify".
				shenheInfoRequest(guid, imgUrl,pwd,"verify",emp_id);
			}else {
				GarvelinUtil.showMessage(SecondPictureUnAuthActivity.this, "头像上传url为空！");
			}
	}

	public void onEventMainThread(CustomerModel customerModel) {
		cancelLoading();
		// A retCode of 1 replaces the dialog's entries with the new result; on failure, the list
		// keeps its previous entries.
		if (customerModel.getRetCode() == 1) {
			this.customerModel = customerModel;
			customList.clear();
			customList.addAll(customerModel.getResult());
		} else {
			GarvelinUtil.showMessage(SecondPictureUnAuthActivity.this,"客服信息返回失败8888888！");
		}
	}

	private void getCustomerService() {
		showLoading();
		try {
			// The single key matches the csId field set on the model below.
			String[] selectKey=new String[]{"csId"};
			CommonEncoder encoder=new CommonEncoder();
			CustomerModel customer=new CustomerModel();
			customer.setUrl(CommonURL.getCustomeServiceUrl);
			customer.setCsId(cs_id);
			KquRequest request=encoder.getRequest(customer,selectKey);
			request.httpRequest(request.getType());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
