/*
 * A vertical, centred view that builds an image, a message and a retry button in code, to show a
 * failed or empty result. showGif picks the image and starts an endless fade. pauGif stops the
 * fade. Callers set the message and the retry handler through getText1 and getMyBtn.
 */
package com.brivotra.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mocuz.dezhou.R;

/**
 * 出错或没有内容时显示的图, 文字和重新加载按钮
 */
public class ErroView extends LinearLayout {
	/** 请求失败 */
	public static final int GIF_NET = 1;
	/** 没有内容 */
	public static final int GIF_EMPTY = 4;

	private ImageView gif;
	private TextView text1;
	private Button myBtn;

	/**
	 * The AttributeSet constructor lets the view be inflated from layout XML.
	 */
	public ErroView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		gif = new ImageView(context);
		text1 = new TextView(context);
		myBtn = new Button(context);
		myBtn.setText(R.string.erro_retry);
		addView(gif);
		addView(text1);
		addView(myBtn);
	}

	public void showGif(int type) {
		// Any type other than GIF_EMPTY, GIF_NET included, shows erro_net.
		gif.setImageResource(type == GIF_EMPTY ? R.drawable.erro_empty
				: R.drawable.erro_net);
		// Opacity goes from 1 to 0.4 over 800 ms, then reverses, forever. One full blink therefore
		// takes 1.6 s.
		AlphaAnimation blink = new AlphaAnimation(1f, 0.4f);
		blink.setDuration(800);
		blink.setRepeatCount(Animation.INFINITE);
		blink.setRepeatMode(Animation.REVERSE);
		gif.startAnimation(blink);
	}

	public void pauGif() {
		// Only the animation stops; the image stays on screen.
		gif.clearAnimation();
	}

	public TextView getText1() {
		return text1;
	}

	public Button getMyBtn() {
		return myBtn;
	}
}
