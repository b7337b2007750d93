// Stand-in for the ID/passport reader SDK's camera screen (com.dalbelia.passportreader.sdk.CameraActivity): no
// licence key is valid, so it refuses the "devcode", recognises nothing and returns RESULT_CANCELED with "exception".
package com.dalbelia.passportreader.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class CameraActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String devcode = getIntent().getStringExtra("devcode");
		String error = devcode == null || devcode.length() == 0 ? "识别核心初始化失败：缺少开发码" : "识别核心初始化失败：开发码无效";
		Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		setResult(RESULT_CANCELED, new Intent().putExtra("exception", error));
		finish();
	}
}
