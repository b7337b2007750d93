/*
 * Forwards each finished edit to a Handler, so the handler's thread does the work that follows a
 * text change.
 */
package com.garvelin.listener;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容变化后，发送what为1、obj为输入内容的消息给handler
 */
public class EditChangeListener implements TextWatcher {
	private Handler handler;

	public EditChangeListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The message carries the live Editable, not a copied string, so reading it later shows
		// the text as it is at that moment.
		Message msg = handler.obtainMessage(1, s);
		handler.sendMessage(msg);
	}
}
