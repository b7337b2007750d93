/*
 * Shows a door-opening screen over the lock screen and runs one open-then-auto-close cycle for a
 * Bluetooth lock. onCreate plays a sound, shows the connecting layout, binds BluetoothLeService
 * and registers a receiver for "com.garvelin.opendoor" broadcasts. The receiver and a Timer post
 * numeric codes to one Handler, which switches layouts, sends frames or finishes the activity. An
 * "openDoor" broadcast reveals the open button; tapping it sends the open frame and schedules code
 * -3 three seconds later, which sends the close frame. onDestroy releases the player, unbinds the
 * service and unregisters the receiver that onCreate set up.
 */
package com.garvelin.activity.opendoor;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fsrk.blesdk.BluetoothLeService;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.BluetoothCommon;
import com.garvelin.common.CRC8;
import com.garvelin.common.OpenDoorService;
import com.garvelin.common.Constant;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;

import java.util.Timer;
import java.util.TimerTask;

public class OpenDoorActivity extends BaseActivity {
    final static String TAG = OpenDoorActivity.class.getSimpleName();
    TextView txtHouse, txtDong;
    LinearLayout ll_open;
    TextView txt_house_open, txt_dong_open;// 已开启门
    TextView txtDongConnecting, txtHouseConnecting;// 正在连接门
    RelativeLayout btnLayout, openedLayout, connectingLayout, closeLayout;
    BluetoothLeService bluetoothLeService;
    private byte[] openBytes = { (byte) 0x0B, (byte) 0x0D, (byte) 0x05, (byte) 0x01 };
    byte[] closeBytes = { (byte) 0x0B, (byte) 0x0D, (byte) 0x05, (byte) 0x02 };
    Timer timer = new Timer();
    TimerTask lockTask;

    /**
     * Created as a field during construction, so it is bound to the main thread's looper; the
     * TimerTask and the receiver post here so that view changes and frame sends run on that
     * thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 20:
                    // Builds a frame from command byte 0xA1 and the lock code held by the
                    // application, and passes it to the bound service only once the connection has
                    // set bluetoothLeService.
                    byte[] sceneInfo = BluetoothCommon.getInstance().getSendBytes((byte) 0xA1,
                            GarvelinApplication.getApplication().getBlueInformation().getBlueLockCode());
                    if (bluetoothLeService != null) {
                        bluetoothLeService.a(sceneInfo);
                    }
                    break;
                case -300:
                    finish();
                    break;
                case Constant.MatchPwdRight:
                    // Reached from the "openDoor" broadcast: leaves the connecting state and shows
                    // the button layout, so the user can only tap open after this point.
                    openedLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.VISIBLE);
                    connectingLayout.setVisibility(View.GONE);
                    break;
                case 700:
                    finish();
                    break;
                // Posted by lockTask three seconds after openDoor. The close frame is the four
                // closeBytes plus one checksum byte from CRC8.CRC_XModem over those four bytes. It
                // stops the sound, marks the door closed in OpenDoorService and cancels the timer,
                // which openDoor later replaces.
                case -3:
                    // 自动关门
                    byte[] crc8Bytes = { (byte) 0x0B, (byte) 0x0D, (byte) 0x05, (byte) 0x02,
                            (byte) CRC8.CRC_XModem(closeBytes) };
                    Log.e(TAG, "send:" + BluetoothLeService.b(crc8Bytes));
                    if (bluetoothLeService != null) {
                        bluetoothLeService.a(crc8Bytes);
                    }
                    if (mPlayer != null) {
                        mPlayer.stop();
                    }
                    // 已关门
                    OpenDoorService.isCloseDoor = true;
                    timer.cancel();
                    break;
                case 1:
                    // Replaces the building line only when msg.obj is a non-empty string; an empty
                    // or null name leaves the text set by setTextData.
                    String clossName = (String) msg.obj;
                    if (!TextUtils.isEmpty(clossName)) {
                        txtDong.setText(clossName);
                    }

                    break;
            }
        }
    };
    MediaPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the custom enter animation applies; finish and onResume
        // apply the same pair.
        overridePendingTransition(R.anim.animation__serch_in, R.anim.animation_serch_out);
        super.onCreate(savedInstanceState);
        // These window flags let the screen appear over the keyguard and wake the display.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.opendoor);

        // MediaPlayer.create returns null when the sound cannot be prepared; the catch absorbs the
        // resulting exception so the screen still opens silently.
        try {
            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.again);
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeLayout = (RelativeLayout) findViewById(R.id.layout_x);
        openedLayout = (RelativeLayout) findViewById(R.id.layout_opened);
        btnLayout = (RelativeLayout) findViewById(R.id.layout_btn);
        connectingLayout = (RelativeLayout) findViewById(R.id.layout_connecting);
        txtHouseConnecting = (TextView) findViewById(R.id.txt_house_connecting);
        txtDongConnecting = (TextView) findViewById(R.id.txt_dong_connecting);

        // Initial state: only the connecting layout is visible until a broadcast or a button
        // changes it.
        openedLayout.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        connectingLayout.setVisibility(View.VISIBLE);
        txtHouse = (TextView) findViewById(R.id.txt_house);

        txtDong = (TextView) findViewById(R.id.txt_dong);

        ll_open = (LinearLayout) findViewById(R.id.ll_open);

        txt_house_open = (TextView) findViewById(R.id.txt_house_open);
        txt_dong_open = (TextView) findViewById(R.id.txt_dong_open);

        setTextData();

        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 绑定服务
        if (serviceConnection == null || bluetoothLeService == null) {
            // On the first creation both fields are null, so a new connection is always made here.
            // When connected, the activity takes the service from the binder and finishes if the
            // service's a() check returns false; on disconnect the field is cleared so the Handler
            // skips sending.
            serviceConnection = new ServiceConnection() {
                public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
                    bluetoothLeService = ((BluetoothLeService.a_2)ibinder).a();
                    if (!bluetoothLeService.a()) {
                        finish();
                    }

                }

                public void onServiceDisconnected(ComponentName componentname) {
                    bluetoothLeService = null;
                }
            };
        }

        // The bind result is only logged; the screen continues either way and stays in the
        // connecting layout until a broadcast arrives.
        boolean result = bindService(new Intent(this, BluetoothLeService.class), serviceConnection, BIND_AUTO_CREATE);
        if (result) {
            Log.e(TAG, "已开启");
        } else {
            Log.e(TAG, "未开启");
        }

        ll_open.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openDoor();

            }
        });

        // Registered here and unregistered in onDestroy, so broadcasts reach the activity for its
        // whole lifetime, even while stopped.
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvelin.opendoor");
        registerReceiver(mBroadcastReceiver, intentFilter);

    }

    /**
     * Reads house number, floor and building name from shared preferences and writes the same text
     * into the plain, opened and connecting layouts, so whichever layout is visible shows matching
     * details. The floor is shown as building name, two spaces, floor, then the floor character.
     */
    public void setTextData() {
        String hourse = GarvelinApplication.getApplication().getSPValue("sp_houstNo");
        String louceng = GarvelinApplication.getApplication().getSPValue("sp_louceng");
        String dongName = GarvelinApplication.getApplication().getSPValue("sp_hymc");

        txtHouse.setText(hourse);
        txtDong.setText(dongName + "  " + louceng + "楼");

        txt_house_open.setText(hourse);
        txt_dong_open.setText(dongName + "  " + louceng + "楼");

        txtHouseConnecting.setText(hourse);
        txtDongConnecting.setText(dongName + "  " + louceng + "楼");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    protected void onResume() {
        overridePendingTransition(R.anim.animation__serch_in, R.anim.animation_serch_out);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animation__serch_in, R.anim.animation_serch_out);

    }

    /** 蓝牙服务 */
    private ServiceConnection serviceConnection;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending auto-close still runs after this, so the door locks again; it ends the timer.
        if (lockTask == null) {
            timer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Pairs with the bindService and registerReceiver calls in onCreate.
        unbindService(serviceConnection);
        unregisterReceiver(mBroadcastReceiver);
    }

    /** 开门 */
    public void openDoor() {
        // The open frame is the four openBytes followed by the CRC value cast to a byte, which
        // keeps only its low 8 bits, giving five bytes.
        int crc8 = CRC8.CRC_XModem(openBytes);
        byte[] crc8Bytes = { (byte) 0x0B, (byte) 0x0D, (byte) 0x05, (byte) 0x01, (byte) crc8 };
        Log.e(TAG, "send:" + BluetoothLeService.b(crc8Bytes));
        // Sends through OpenDoorService's static service reference rather than the bound field
        // used by the Handler.
        OpenDoorService.bluetoothLeService.a(crc8Bytes);
        GarvelinApplication.getApplication().setIsshowOpen(true);
        btnLayout.setVisibility(View.GONE);
        openedLayout.setVisibility(View.VISIBLE);
        // 3秒后自动关门
        if (timer != null) {
            // Cancelling discards a close still pending from an earlier tap, so pressing again
            // restarts the three-second wait instead of closing early.
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // A cancelled Timer cannot schedule again and throws IllegalStateException, so a new one
        // is created for every open, including after case -3 cancelled the previous one.
        timer = new Timer();
        lockTask = new TimerTask() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = -3;
                handler.sendMessage(msg);
            }
        };
        // Runs once after 3000 ms on the Timer's own thread, which is why it only posts code -3 to
        // the Handler instead of touching views or the service directly.
        timer.schedule(lockTask, 3000);
    }

    /** 自定义广播接收器 */
    private MyBroadcastReceiver mBroadcastReceiver;

    /**
     * Turns the "flag" extra of each broadcast into a Handler code, except "pwdWrong", which edits
     * the connecting text directly on the receiver's callback.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // "closeDoor" and "disconnect" both map to 700, which finishes the activity; a refused
            // lock code ("pwdWrong") replaces the connecting text. Any other flag is ignored.
            String flag = intent.getStringExtra("flag");
            if ("openDoor".equals(flag)) {
                Message msg = new Message();
                msg.what = Constant.MatchPwdRight;
                handler.sendMessage(msg);
            } else if ("closeDoor".equals(flag)) {
                Message msg = new Message();
                msg.what = 700;
                handler.sendMessage(msg);
            } else if ("disconnect".equals(flag)) {
                Message msg = new Message();
                msg.what = 700;
                handler.sendMessage(msg);
            } else if ("pwdWrong".equals(flag)) {
                ((TextView) findViewById(R.id.txt_connecting)).setText("开门密码错误，请联系前台");
            }
        }
    }
}
