/*
 * Shows a fixed success screen with no data passed in. initView makes the ID status image visible,
 * then initTop hides the header's right-hand text and wires the back arrow. The only interaction
 * is the back arrow, which finishes the activity.
 */
package com.garvelin.activity.ruzhu.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class AuthSuccessActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout topLayout;
    ImageView imgBack;
    TextView header_right;
    ImageView img_edt;
    ImageView img_status;
    ImageView img_IDstatus;
    TextView txtIDStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authsuccess);
        initView();
    }

    private void initView(){
        img_IDstatus = (ImageView)findViewById(R.id.img_IDstatus);
        // The ID status image is forced visible here, whatever the layout declares.
        img_IDstatus.setVisibility(View.VISIBLE);
        initTop();
    }
    private void initTop(){
        topLayout = (LinearLayout)findViewById(R.id.btv_top);
        imgBack = (ImageView)topLayout.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        // header_right is looked up from the whole content view, not from topLayout as the back
        // image is.
        header_right = (TextView) findViewById(R.id.header_right);
        header_right.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
        }
    }
}
