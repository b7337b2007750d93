/*
 * Base for the app's activities. On creation it makes the status bar translucent on API 19 and
 * later and tints it; resume and pause are reported to StatAgent, and finish also hides the soft
 * keyboard. It offers a lazily created loading dialog, a reused toast, a timestamp helper and a
 * two-style text helper.
 */
package com.garvelin.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.stats.agent.StatAgent;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.main.SystemBarTintManager;
import com.garvelin.util.GarvelinUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseActivity extends FragmentActivity {

	Dialog loadingDialog;
    protected Toast mToast;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTranslucentStatus();
	}
	
	@Override
    public void finish() {
		super.finish();
    	GarvelinUtil.keybordHint(this, this.getCurrentFocus());
    }
	
	@TargetApi(19)
    private void setTranslucentStatus() {
		GarvelinUtil ku = new GarvelinUtil();
        ku.getStatusBarHeight(BaseActivity.this);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check and @TargetApi;
        // OR-ing the flag keeps the window's other flags.
        if (Build.VERSION.SDK_INT >= 19) {
        	Window window = getWindow();
        	WindowManager.LayoutParams winParams = window.getAttributes();
        	final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        	winParams.flags |= bits;
        	window.setAttributes(winParams);	
        }

		SystemBarTintManager mTintManager = new SystemBarTintManager(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(0);//通知栏所需颜色
    }
	
	/**
	 * One dialog is created lazily and reused, and touching outside it does not dismiss it.
	 * cancelLoading does nothing when no dialog exists or none is showing.
	 */
	public void showLoading(){
		if(loadingDialog == null){
			loadingDialog = new ProgressDialog2(this);
		}
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}
	
	public void cancelLoading(){
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	public String getCurrentTime(){
		// The pattern starts with a space, so the result is a space followed by the date and a
		// 24-hour time.
		SimpleDateFormat sdf = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}
	
	/**
	 * Shows str unstyled followed by str1 styled with text appearance R_ID. Example: "Total: " and
	 * "120" display "Total: 120" with only "120" styled.
	 */
	public void initTextColor(TextView textView,String str,String str1,int R_ID){
		SpannableStringBuilder ssb = new SpannableStringBuilder(str);
		SpannableStringBuilder ssb1 = new SpannableStringBuilder(str1);
		ssb1.setSpan(new TextAppearanceSpan(this, R_ID), 0,   
				ssb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ssb.append(ssb1);
		textView.setText(ssb);
	}
	
	/**
	 * Null or empty text is ignored. Posting to the UI thread lets any thread call this, and the
	 * single Toast is reused, so a new message replaces the shown text instead of queueing another
	 * toast.
	 */
	public void ShowToast(final String text) {
        if (!TextUtils.isEmpty(text)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(getApplicationContext(), text,
                                Toast.LENGTH_LONG);
                    } else {
                        mToast.setText(text);
                    }
                    mToast.show();
                }
            });
        }
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPause(this);
	}
	
}
