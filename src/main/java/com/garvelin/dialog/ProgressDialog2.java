/*
 * Shows a loading indicator whose image starts the comm_progress_anim animation during
 * construction. Touches outside do not close it, but the back key cancels it. The context must be
 * a FragmentActivity, because init casts it to set the owner activity.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvelin.main.R;

/**
 * 自定义的进度条提示框
 * 
 * 
 */
public class ProgressDialog2 extends Dialog {

	private Context context;
	private ImageView progressImage;
	private LinearLayout progressLayout;
	private Animation outAnimation;

	public ProgressDialog2(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.comm_progress_dialog, null);
		progressLayout = (LinearLayout) v.findViewById(R.id.progress_layout);
		progressImage = (ImageView) v.findViewById(R.id.progressImage);
		setContentView(v);
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.comm_progress_anim);
		outAnimation = AnimationUtils.makeOutAnimation(context, true);
		progressImage.startAnimation(anim);
		setOwnerActivity((FragmentActivity) context);
		// Outside taps are ignored so the indicator stays up while work runs; the back key is then
		// the user's only way to close it.
		setCanceledOnTouchOutside(false);

		// 按下back键可取消dialog
		setCancelable(true);
	}

}
