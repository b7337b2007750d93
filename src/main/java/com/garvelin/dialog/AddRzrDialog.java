/*
 * A dialog using the app's dialog style that closes when touched outside. The caller supplies its
 * content.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garvelin.main.R;

/**
 * 居中的公用对话框（添加入住人等），内容由调用者通过setContentView设置
 */
public class AddRzrDialog extends Dialog {

	public AddRzrDialog(Context context) {
		super(context, R.style.dialog);
		setCanceledOnTouchOutside(true);
	}
}
