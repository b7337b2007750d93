/*
 * Verification-code entry screen. The next-step layout opens SetPasswordActivity, but it is
 * clickable only while the code field holds text; a TextWatcher toggles its selected and clickable
 * state on every edit. A 60-second TimeCount that ticks once a second shows the remaining time in
 * timeView until it finishes.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.util.GarvelinUtil;

public class VerificationActivity extends BaseActivity {
	private TextView timeView;
    private TimeCount time;
    LinearLayout verifyLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verification_code_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick calls from writing to the views of a destroyed activity.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	private void init() {
		LinearLayout verfyLayout = (LinearLayout)findViewById(R.id.verify_header);
		ImageView back = (ImageView)verfyLayout.findViewById(R.id.img_back);
		TextView title = (TextView)verfyLayout.findViewById(R.id.header_title);
		title.setText("填写验证码");
		back.setOnClickListener(new BackListener(this));
		timeView = (TextView)findViewById(R.id.time_view);
		EditText editText = (EditText)findViewById(R.id.verifi_code_edit);
		verifyLayout = (LinearLayout)findViewById(R.id.verifyLayout);
		verifyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VerificationActivity.this,SetPasswordActivity.class);
				startActivity(intent);
			}
		});
		// setOnClickListener makes a view clickable, so this call must come after it to keep the
		// layout disabled until text is typed.
		verifyLayout.setClickable(false);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()>0){
					verifyLayout.setSelected(true);
					verifyLayout.setClickable(true);
				}else{
					verifyLayout.setSelected(false);
					verifyLayout.setClickable(false);

				}

			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// 60000 ms in total at 1000 ms steps gives about one tick per second for one minute.
		time = new TimeCount(60000, 1000);
		time.start();
	}
	
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
				// Only the selected state is reset; the text keeps whatever the last tick wrote.
				timeView.setSelected(false);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String time = GarvelinUtil.formatDuringMiao(millisUntilFinished);
			timeView.setSelected(true);
			timeView.setText(time + "重新获取");
		}
	}
}
