// Stand-in for the door-lock BLE SDK's filter helper (cn.fsrk.blesdk.b_2): the actions the SDK broadcasts.
package cn.fsrk.blesdk;

import android.content.IntentFilter;

public class b_2 {
	public static IntentFilter a() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
		filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
		filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
		filter.addAction(BluetoothLeService.ACTION_DATA);
		return filter;
	}
}
