/*
 * First step of password recovery: the user types an ID number and a name, and Next becomes
 * enabled only when both fields hold text. Both fields share one watcher, which re-reads both of
 * them on every change. Next opens FindPwdVerActivity with no extras, leaving this screen on the
 * back stack.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * 忘记密码
 */
public class FindPwdActivity extends BaseActivity implements OnClickListener {

	LinearLayout topLayout; // 顶部导航栏
	ImageView imgBack; // 返回按钮
	TextView topTitleView;
	EditText edt_identityNo, edtName; // 输入身份证、输入姓名
	Button nextBtn; // 下一步

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);

		this.initView();
	}

	/**
	 * Created as a field initializer, so it already exists when initView attaches it to both
	 * fields; it ignores the Editable it receives and reads both fields directly.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String identityNo = edt_identityNo.getText().toString();
			String name = edtName.getText().toString();

			// Any character counts, so a single space in each field enables Next. Enabling also
			// turns the button green, while the else branch only disables it.
			if (!identityNo.equals("") && !name.equals("")) {
				nextBtn.setEnabled(true);
				nextBtn.setBackgroundResource(R.drawable.green_shape4);
			} else {
				nextBtn.setEnabled(false);
			}

		}
	};

	/**
	 * 控件初始化
	 */
	public void initView() {
		this.initTopView();

		nextBtn = (Button) findViewById(R.id.btnNext);
		nextBtn.setOnClickListener(this);
		edt_identityNo = (EditText) findViewById(R.id.edt_identityNo);
		edtName = (EditText) findViewById(R.id.edt_name);

		// 输入控制
		edt_identityNo.addTextChangedListener(textWatcher);
		edtName.addTextChangedListener(textWatcher);
	}

	public void initTopView() {

		// 获取头部控件
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		// 设置监听事件
		imgBack.setOnClickListener(this);
		// 初始化头部名称
		topTitleView.setText(R.string.str_rzmm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back: // 返回
			finish();
			break;
		case R.id.btnNext: // 下一步：短信验证
			startActivity(new Intent(this, FindPwdVerActivity.class));
			break;
		}
	}

}
