/*
 * A voice-recording dialog that spins an indicator until the user ends or cancels. The constructor
 * calls show(), which runs onCreate to bind the views and build the animation. Both buttons
 * dismiss, stop the spin, then call the callback: yes_click() for end and no_click() for cancel.
 * Callback exceptions are caught and printed.
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotra.infoustils.CallBackForDialog;
import com.mocuz.dezhou.R;

/**
 * 话题参与里的语音
 */
public class LuyinDialog extends Dialog {

	private TextView sayEnd;
	private TextView sayCancle;
	private ImageView runView;
	// 动画
	private RotateAnimation animation;
	private CallBackForDialog myCallBack;

	private Context context;

	public LuyinDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		show();
	}

	public void setCallBackForDialog(CallBackForDialog myCallBack) {
		this.myCallBack = myCallBack;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = getLayoutInflater().inflate(R.layout.luyin_dialog, null);
		setContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		sayEnd = v.findViewById(R.id.sayEnd);
		sayCancle = v.findViewById(R.id.sayCancle);
		runView = v.findViewById(R.id.runView);

		// One full turn about the view's centre each 1000 ms, at constant speed with endless
		// repeat.
		animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setFillAfter(true);
		animation.setDuration(1000);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// Restarts the spin whenever the animation ends, so the indicator keeps turning.
			public void onAnimationEnd(Animation animation) {
				runView.startAnimation(LuyinDialog.this.animation);
			}
		});
		runView.setAnimation(animation);

		sayEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes and the spin is cleared before the callback, so callback
				// errors cannot leave the indicator running.
				dismiss();
				runView.clearAnimation();
				try {
					if (myCallBack != null) {
						myCallBack.yes_click();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		sayCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				runView.clearAnimation();
				try {
					if (myCallBack != null) {
						myCallBack.no_click();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
