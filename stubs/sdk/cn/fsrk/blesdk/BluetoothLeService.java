// Stand-in for the door-lock BLE SDK's service (cn.fsrk.blesdk.BluetoothLeService) and the lock it talks to,
// speaking the protocol of OpenDoorService/OpenDoorActivity against the configured lock MAC and code.
package cn.fsrk.blesdk;

import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * 连门锁 MAC 后门锁先发 "ok"；A1 密码帧（异或校验）与开门密码相符答 "a20…"，否则 "a2e…"；
 * 密码对过之后，0B 0D 05 01/02 + CRC（CRC-16/XMODEM 低字节）开门/锁门。应答都以 b_2.a() 里的广播送回。
 */
public class BluetoothLeService extends Service {
	static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	static final String ACTION_DATA = "cn.sunshine.ble.sdk";
	/** 门锁的 MAC 和开门密码（十六进制），由后台替身或测试设置 */
	public static volatile String lockMac;
	public static volatile String lockCode;
	/** 门是否开着 */
	public static volatile boolean doorOpen;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean connected;
	private boolean authorised;

	public class a_2 extends Binder {
		public BluetoothLeService a() {
			return BluetoothLeService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new a_2();
	}

	/** 初始化：有蓝牙适配器才可用 */
	public boolean a() {
		BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
		return manager != null && manager.getAdapter() != null;
	}

	/** 连接门锁 */
	public void a(String mac) {
		// Unlike the SDK's service, no Bluetooth link is made here: only a MAC equal to lockMac
		// (ignoring case) connects, and the connected, services-discovered and "ok" broadcasts
		// follow at once.
		if (mac != null && mac.equalsIgnoreCase(lockMac)) {
			connected = true;
			authorised = false;
			send(ACTION_GATT_CONNECTED, null);
			send(ACTION_GATT_SERVICES_DISCOVERED, null);
			send(ACTION_DATA, "ok");
		} else {
			send(ACTION_GATT_DISCONNECTED, null);
		}
	}

	/** 断开连接 */
	public void b() {
		if (connected) {
			c();
			send(ACTION_GATT_DISCONNECTED, null);
		}
	}

	/** 关闭连接 */
	public void c() {
		connected = false;
		authorised = false;
	}

	/** 向门锁写一帧（5 字节），门锁的应答以广播送回 */
	public void a(byte[] frame) {
		if (!connected || frame == null || frame.length != 5) {
			return;
		}
		byte[] reply;
		if (frame[0] == (byte) 0xA1) {
			authorised = frame[4] == (byte) (frame[0] ^ frame[1] ^ frame[2] ^ frame[3]) && codeMatches(frame);
			reply = new byte[] { (byte) 0xA2, (byte) (authorised ? 0x00 : 0xE0), 0, 0, 0 };
			reply[4] = (byte) (reply[0] ^ reply[1]);
		} else if (frame[0] == 0x0B && frame[1] == 0x0D && frame[2] == 0x05 && (frame[3] == 1 || frame[3] == 2)) {
			boolean ok = authorised && frame[4] == (byte) crcXModem(frame);
			if (ok) {
				doorOpen = frame[3] == 1;
			}
			reply = new byte[] { 0x0B, 0x0D, 0x05, frame[3], (byte) (ok ? 0 : 1) };
		} else {
			return;
		}
		send(ACTION_DATA, b(reply).toLowerCase());
	}

	/** 字节转十六进制串（大写） */
	public static String b(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte x : bytes) {
			sb.append(String.format("%02X", x));
		}
		return sb.toString();
	}

	private static boolean codeMatches(byte[] frame) {
		String code = lockCode;
		if (code == null || code.length() < 6) {
			return false;
		}
		for (int i = 0; i < 3; i++) {
			if ((byte) Integer.parseInt(code.substring(2 * i, 2 * i + 2), 16) != frame[i + 1]) {
				return false;
			}
		}
		return true;
	}

	/** 前四字节的 CRC-16/XMODEM */
	private static int crcXModem(byte[] frame) {
		int crc = 0;
		for (int i = 0; i < 4; i++) {
			crc ^= (frame[i] & 0xff) << 8;
			for (int j = 0; j < 8; j++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return crc & 0xffff;
	}

	private void send(String action, String data) {
		final Intent intent = new Intent(action).setPackage(getPackageName());
		if (data != null) {
			intent.putExtra("device_data", data);
		}
		handler.post(() -> sendBroadcast(intent));
	}
}
