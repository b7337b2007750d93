/*
 * Runs a background service that keeps Bluetooth on, binds to the BLE service and polls for the
 * door lock whose mac is saved in preferences. It then drives the exchange with that lock through
 * broadcasts and a Handler. onStart arms a single polling thread that starts LE scans, and a scan
 * match calls showOpen, which posts message 0 and opens OpenDoorActivity. The broadcast receiver
 * maps the BLE service's broadcasts to handler messages, and the handler replies to the lock or
 * reports the result on the "com.garvelin.opendoor" broadcast under the "flag" extra. isSerch,
 * bluetoothLeService and isCloseDoor are shared between the scan thread, the scan callback, the
 * receiver and the handler.
 */
package com.garvelin.common;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import cn.fsrk.blesdk.BluetoothLeService;
import cn.fsrk.blesdk.b_2;

import com.garvelin.activity.opendoor.OpenDoorActivity;
import com.garvelin.main.GarvelinApplication;

/**
 * 
 * @Description:自动搜索蓝牙设备服务
 * 
 */
@SuppressLint("NewApi")
public class OpenDoorService extends Service
{
	/**
	 * 自定义蓝牙操作service
	 */
	public static BluetoothLeService bluetoothLeService;
	static final String TAG = OpenDoorService.class.getSimpleName();
	/**
	 * Public and static; this class only resets it to false, and while it is true every data
	 * broadcast is reported as message 700.
	 */
	public static boolean isCloseDoor = false;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * Set when the scan finds the saved lock; in this class it is only logged.
	 */
	String broadCastMac = "";// 广播里获取到的mac地址
	/**
	 * 是否开始扫描
	 */
	public boolean isSerch = false;
	/**
	 * 自动搜索线程：一个服务只开一个，服务销毁时置空，线程随之结束
	 */
	private volatile Thread scanThread;

	@Override
	public IBinder onBind(Intent intent)
	{
		Log.e(TAG, "服务onBind() ");
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.e(TAG, "onCreate() ");
		// enable() only requests power-on, so the adapter may still be off when the scan loop
		// first runs.
		BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
		bluetoothAdapter = manager.getAdapter();
		if (!bluetoothAdapter.isEnabled())
		{
			bluetoothAdapter.enable();
		}
		Intent gattServiceIntent = new Intent(getApplicationContext(), BluetoothLeService.class);
		// bluetoothLeService stays null until onServiceConnected runs, and the scan loop waits on
		// that.
		bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
		registerReceiver(broadcastReceiver, b_2.a());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.e(TAG, "服务 onDestroy() ");
		if (serviceConnection != null)
		{
			// Nulling the connection after unbinding keeps a repeated onDestroy from unbinding
			// twice.
			unbindService(serviceConnection);
			serviceConnection = null;
		}
		if (bluetoothLeService != null)
		{
			bluetoothLeService.b();
		}
		// Clearing the field ends the scan loop, whose condition compares it with the running
		// thread; the thread exits after its current sleep of up to one second.
		scanThread = null;
	}

	@Override
	public boolean onUnbind(Intent intent)
	{
		Log.e(TAG, "onUnbind() ");
		return super.onUnbind(intent);
	}

	@Deprecated
	@Override
	public void onStart(Intent intent, int startId)
	{
		Log.e(TAG, "onStart() ");
		// Each onStart call rearms scanning; the one ScanDeviceThread loops until onDestroy.
		startScanDevice(true);
		super.onStart(intent, startId);
	}

	/**
	 * 
	 * @Description:服务连接
	 */
	private ServiceConnection serviceConnection = new ServiceConnection()
	{

		public void onServiceConnected(ComponentName componentName, IBinder service)
		{
			// Kept in a static field so the handler and scan loop see the same instance; if its
			// a() returns false the whole service stops itself.
			bluetoothLeService = ((BluetoothLeService.a_2) service).a();
			if (!bluetoothLeService.a())
			{
				stopSelf();
			}
		}

		public void onServiceDisconnected(ComponentName componentName)
		{
		}
	};

	/**
	 * 
	 * @Description:自动搜索线程
	 * 
	 */
	class ScanDeviceThread implements Runnable
	{

		@Override
		public void run()
		{
			// Polls once a second. A scan starts only when isSerch is set, the BLE service is
			// bound, and both the saved mac and lock code are non-empty. isSerch is cleared once a
			// scan has started (not while Bluetooth is still turning on); message -300 sets it again.
			while (scanThread == Thread.currentThread())
			{// 根据是否需要搜索设备的标志开启自动搜索设备
				String valueMac = GarvelinApplication.getApplication().getSPValue("sp_blueMac");
				String valueBlueLockCode = GarvelinApplication.getApplication().getSPValue("sp_blueLockCode");
				if (isSerch && bluetoothLeService != null && valueMac != null && valueBlueLockCode != null
						&& valueMac.length() > 0 && valueBlueLockCode.length() > 0)
				{
					try
					{
						// 开始搜索
						isSerch = !bluetoothAdapter.startLeScan(leScanCallback);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					Log.i("openDoorService", "开始扫描蓝牙...");
				}
				Log.i("openDoorService", "扫描蓝牙设备线程在运行...");
				try
				{
					Thread.sleep(1000);// 延时一秒在扫描
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 
	 * @Description:启动扫描
	 * @param enable
	 */
	public void startScanDevice(boolean enable)
	{
		// The flag is set before the null check, so an already running thread picks up the request
		// on its next poll. A second thread is never created while one exists.
		isSerch = true;
		if (scanThread == null)
		{
			scanThread = new Thread(new ScanDeviceThread());
			scanThread.start();// 开启线程
		}
	}

	/**
	 * 
	 * @Description: 搜索到设备的回调函数
	 */
	BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback()
	{
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord)
		{
			Log.e("搜索设备方法", "============"
					+ GarvelinApplication.getApplication().getSPValue("sp_blueMac"));
			// 设备名和已保存的门锁mac地址都匹配时才打开
			if ("FSRKB-KMLBL01".equals(device.getName())
					&& GarvelinApplication.getApplication().getSPValue("sp_blueMac").equals(device.getAddress()))
			{
				broadCastMac = device.getAddress();
				
				Log.e("搜索设备111", broadCastMac);
				// Stopping the scan first keeps the callback from firing again for the same lock.
				// Clearing isSerch afterwards keeps the poll loop from restarting the scan until a
				// disconnect posts -300.
				bluetoothAdapter.stopLeScan(leScanCallback);
				showOpen(device.getAddress());
				isSerch = false;
			}
		}
	};
	/**
	 * 
	 * @Description: 接收并处理自定义的蓝牙操作的各状态回调
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action))
			{// 已连接
				Log.e(TAG, "发送服务connect ok");
			}
			else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action))
			{// 连接失败
				Log.e(TAG, "断开链接connect failure");
				// The disconnect is routed through the handler so the recovery steps run on the
				// handler's thread rather than inside the receiver.
				Message message = new Message();
				message.what = -300;
				handler.sendMessage(message);
				// 记录是否是关门指令
				isCloseDoor = false;
			}
			else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action))
			{// 发现服务
				Log.e(TAG, "find service  发现服务");
			}
			else if ("cn.sunshine.ble.sdk".equals(action))
			{// 获取到数据
				String data = intent.getStringExtra("device_data");
				Log.e(TAG, "获取数据" + data);
				Message msg = new Message();
				msg.obj = data;
				// Later checks override earlier ones. Default -10; "ok" gives 20; 10-character
				// data starting "a20" gives 10000 and "a2e" gives 10001; isCloseDoor forces 700.
				// For example, "A20xxxxxxx" gives 10000 unless isCloseDoor is set. The handler has
				// no case for -10.
				msg.what = -10;
				if (msg.obj.equals("ok"))
				{
					msg.what = 20;
				}
				if (data.length() == 10)
				{
					String substring = data.subSequence(0, 3).toString();
					if (substring.equalsIgnoreCase("a20"))
					{
						msg.what = Constant.MatchPwdRight;
					}
					if (substring.equalsIgnoreCase("a2e"))
					{
						msg.what = Constant.matchPwdWrong;
					}
				}
				if (isCloseDoor)
				{
					msg.what = 700;
				}
				handler.sendMessage(msg);
			}
			else
			{
				Log.e("广播else", "broadcastReceiver    ============");
			}
		};
	};
	/**
	 * One intent is reused for every result; each putExtra overwrites the previous "flag" value
	 * before the broadcast.
	 */
	Intent receiverintent = new Intent("com.garvelin.opendoor");
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs the service.
	 */
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:// 绑定蓝牙门锁
				String data = (String) msg.obj;
				bluetoothLeService.a(data);
				break;
			case 20:// 获取密码后传输随机数数据
				// Builds the reply from command byte 0xa1 and the lock code stored in the
				// application.
				byte[] sendBytes = BluetoothCommon.getInstance().getSendBytes((byte) 0xa1,
					GarvelinApplication.getApplication().getBlueInformation().getBlueLockCode());
				if (bluetoothLeService != null)
				{
					bluetoothLeService.a(sendBytes);
				}
				break;
			case Constant.MatchPwdRight:// 开门成功
				receiverintent.putExtra("flag", "openDoor");
				sendBroadcast(receiverintent);
				break;
			case Constant.matchPwdWrong:// 开门密码错误
				receiverintent.putExtra("flag", "pwdWrong");
				sendBroadcast(receiverintent);
				break;
			case 700:// 关门成功
				receiverintent.putExtra("flag", "closeDoor");
				sendBroadcast(receiverintent);
				// 记录是否是关门指令
				isCloseDoor = false;
				break;
			case -300:// 失败就关闭
				// Re-arms scanning so the poll loop searches for the lock again after a dropped
				// connection, then broadcasts "disconnect".
				isSerch = true;
				bluetoothLeService.b();
				bluetoothLeService.c();
				receiverintent.putExtra("flag", "disconnect");
				sendBroadcast(receiverintent);
				break;
			}
		};
	};

	public void showOpen(String mac)
	{

		// The mac travels in msg.obj to case 0 of the handler, which passes it to the bound
		// service's a(String).
		Message msg = new Message();
		msg.obj = mac;
		msg.what = 0;
		handler.sendMessage(msg);
		Intent intent = new Intent();
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
		// context, not from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(getApplicationContext(), OpenDoorActivity.class);
		startActivity(intent);
		GarvelinApplication.getApplication().setIsshowOpen(false);
	}
}
