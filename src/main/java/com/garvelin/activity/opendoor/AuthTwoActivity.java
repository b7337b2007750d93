/*
 * Shows the auth layout and gives a click action only to the first-permission button. A tap fills
 * a new HouseEntity with a fixed lock code and lock address, sets the application's show-open
 * flag, saves the entity through the application and then starts OpenDoorService.
 */
package com.garvelin.activity.opendoor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.OpenDoorService;
import com.garvelin.domain.HouseEntity;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 蓝牙开门
 */
public class AuthTwoActivity extends BaseActivity {

    private static final String TAG=AuthTwoActivity.class.getSimpleName();
    Button btnAuthTwo, btnOther, btnAuthOne;
    Timer timer = new Timer();
    TimerTask lockTask;
    String endTime, startTime;
    public boolean isshowOpen = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auth);

        btnAuthTwo = (Button) findViewById(R.id.btn_auth);
        btnAuthOne = (Button) findViewById(R.id.btn_authone);
        btnOther = (Button) findViewById(R.id.btn_other);

        // 权限1
        btnAuthOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A fresh entity is built on every tap, so repeated taps overwrite the stored
                // details with the same fixed values.
                HouseEntity authOneEntity = new HouseEntity();
                authOneEntity.setBlueLockCode("000000");
                authOneEntity.setLock_mac("02:00:00:00:00:01");
                GarvelinApplication.getApplication().setIsshowOpen(true);

                // Saving happens before startService, so the lock details are already held by the
                // application when the service is asked to start.
                GarvelinApplication.getApplication().saveBlueInformation(authOneEntity);
                Intent intent = new Intent(AuthTwoActivity.this, OpenDoorService.class);
                startService(intent);
            }
        });

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
