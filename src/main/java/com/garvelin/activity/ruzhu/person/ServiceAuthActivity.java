/*
 * Shows a guest's authentication state. The back arrow closes the screen and btn_look opens
 * RuzhuPersonActivity. btn_authNow swaps the pending bottom bar for the authenticated one and
 * reveals the authenticated label and status image. The header's right action is hidden, and
 * infoType is read from the launching intent with a default of 0.
 */
package com.garvelin.activity.ruzhu.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

public class ServiceAuthActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout topLayout;
    ImageView imgBack;
    TextView header_right;

    Button btn_look;

    RelativeLayout layout_bottom_authed;
    RelativeLayout layout_bottom_auth;

    TextView txt_notAuth, txt_Authed;

    ImageView img_status;

    Button btn_authNow;

    private int infoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goauth);

        // Read before the views are bound. A missing extra yields 0.
        infoType = getIntent().getIntExtra("infoType", 0);

        initView();

    }

    public void initView() {

        initTop();

        btn_look = (Button) findViewById(R.id.btn_look);
        btn_look.setOnClickListener(this);

        layout_bottom_authed = (RelativeLayout) findViewById(R.id.layout_bottom_authed);
        layout_bottom_auth = (RelativeLayout) findViewById(R.id.layout_bottom_auth);

        btn_authNow = (Button) findViewById(R.id.btn_authNow);
        btn_authNow.setOnClickListener(this);

        txt_Authed = (TextView) findViewById(R.id.txt_Authed);

        txt_notAuth = (TextView) findViewById(R.id.txt_notAuth);

        img_status = (ImageView) findViewById(R.id.img_IDstatus);

    }

    private void initTop() {
        topLayout = (LinearLayout) findViewById(R.id.btv_top);
        imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        header_right = (TextView) findViewById(R.id.header_right);
        // Hidden so this screen offers no header action.
        header_right.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.btn_look:

                // No infoType extra is added, so RuzhuPersonActivity falls back to 0 and opens in
                // its first-time registration layout.
                Intent in = new Intent(this, RuzhuPersonActivity.class);
                startActivity(in);

                break;

            case R.id.btn_authNow:

                // Each tap sets the same fixed visibilities, so repeated taps change nothing
                // further.
                layout_bottom_authed.setVisibility(View.VISIBLE);
                layout_bottom_auth.setVisibility(View.GONE);

                txt_Authed.setVisibility(View.VISIBLE);
                txt_notAuth.setVisibility(View.GONE);

                img_status.setVisibility(View.VISIBLE);

                break;

            default:
                break;

        }

    }
}
