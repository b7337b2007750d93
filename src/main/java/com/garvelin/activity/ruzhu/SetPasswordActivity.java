/*
 * Lets the user enter a six-character password in a grid, checks it with the server, and then
 * forwards it to the next step. When the grid is full, checkUserPassword sends the password with
 * type "2". The reply arrives through EventBus as a CheckPasswordModel on the main thread. Only a
 * retCode of 1 enables the save button; any other reply clears the grid. Pressing save starts
 * MyAuthActivity with the intent extras this screen received and the entered password. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so it gets replies
 * only while it exists.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.gridpasswordview.GridPasswordView;
import com.garvelin.handler.BaseHandler;
import com.garvelin.main.R;
import com.garvelin.model.CheckPasswordModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

/**
 * 校验设置密码
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener{

    Button btnSave;
    GridPasswordView gridPwdOne;
    LinearLayout topLayout;
    ImageView imgBack;
    TextView topTitleView;

    private String cs_id;//入住详情ID
    /**
     * Like cs_id, these are copied from the launching intent in onCreate and passed unchanged to
     * MyAuthActivity. They are null if the caller did not supply them.
     */
    private String drGuid;
    private String guid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any request can be sent, so the reply to checkUserPassword
        // always has a subscriber.
        EventBus.getDefault().register(this);//注册eventbus

        Intent upIntent = getIntent();
        cs_id = upIntent.getStringExtra("cs_id");
        guid = upIntent.getStringExtra("guid");
        drGuid = upIntent.getStringExtra("drGuid");

        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.activity_new_password);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    

    public void initView() {

        initTopView();
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        gridPwdOne = (GridPasswordView) findViewById(R.id.gv);
        // Focus starts on the grid, so typing goes straight into it without a tap.
        gridPwdOne.requestFocus();

        gridPwdOne.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                                                    @Override
                                                    public void onMaxLength(String str) {//当输入字符6个时
                                                        // Only a complete entry, for example "123456",
                                                        // starts a server check; each full entry sends one
                                                        // request.
                                                        if (str.length() == 6) {
                                                            checkUserPassword(str);
                                                        }
                                                    }

                                                    @Override
                                                    public void onChanged(String str) {
                                                        // Any change to the grid disables save; only a reply with
                                                        // retCode 1 enables it again.
                                                        if (str.length() <= 6) {
                                                            btnSave.setBackgroundResource(R.drawable.green_shape4);
                                                            btnSave.setEnabled(false);
                                                        }
                                                    }
                                                }
        );



    }

    public void initTopView(){
        topLayout = (LinearLayout) findViewById(R.id.btv_top);
        topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
        imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        topTitleView.setText(R.string.str_rzmm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                //验证成功进入联网判断页面
                Intent myAuthIntent = new Intent(this, MyAuthActivity.class);
                // The save button is enabled only after retCode 1, and any edit disables it again.
                // The pwd read here is therefore the one the server last accepted.
                myAuthIntent.putExtra("authKey",1);
                myAuthIntent.putExtra("cs_id",cs_id);//入住详情ID
                myAuthIntent.putExtra("guid",guid);
                myAuthIntent.putExtra("drGuid",drGuid);
                myAuthIntent.putExtra("pwd",gridPwdOne.getPassWord());//密码
                startActivity(myAuthIntent);
                break;
            case R.id.img_back://返回
                finish();
                break;
        }
    }

    /**
     * EventBus calls this on the main thread when a CheckPasswordModel is posted. cancelLoading
     * closes the indicator that checkUserPassword opened.
     */
    public void onEventMainThread(CheckPasswordModel event) {
        cancelLoading();
        // A code other than 100 disables save, but the retCode test below still runs and sets the
        // final state.
        if (BaseHandler.checkMOdel(event).getCode() != 100) {
            btnSave.setEnabled(false);
        }
        //判断密码是否正确
        if (event.getRetCode() == 1) {//密码正确
            btnSave.setEnabled(true);
        } else {//密码错误
            GarvelinUtil.showMessage(this, "密码错误请重新输入！");
            // Clearing and refocusing lets the user type a new six characters, which starts
            // another check.
            gridPwdOne.clear();
            gridPwdOne.requestFocus();
        }
    }

    /**
     * =========================接口请求方法相关
     */
    //校验用户信息密码
    final void checkUserPassword(String pwd) {
        // The loading indicator stays up until onEventMainThread receives the reply.
        showLoading();
        try {
            String[] keys = {"pwd", "type"};//上参变量名称
            CommonEncoder commonEncoder = new CommonEncoder();
            CheckPasswordModel baseModel = new CheckPasswordModel();
            baseModel.setUrl(CommonURL.checkUserPassUrl);//设置请求连接
            baseModel.setPwd(pwd);
            baseModel.setType("2");//用户信息密码校验
            // CommonEncoder builds the request from the model's URL and the fields named in keys.
            // Any exception while building or sending it is printed and not rethrown.
            KquRequest request = commonEncoder.getRequest(baseModel, keys);
            request.httpRequest(request.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
