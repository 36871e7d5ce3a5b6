/*
 * A yes/no dialog with an extra toggle row, used when deleting an installed package. The
 * constructor calls show(), which runs onCreate and binds the views. Because of that, the text
 * setters work only after construction. Tapping msg_select flips selectFlag and swaps msg_img's
 * drawable. Both buttons dismiss, then report to the callback: yes sends "1" or "0" from the flag,
 * and no sends "".
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotra.dialog.info.CallBackDialog;
import com.brivotra.utils.StringUtils;
import com.mocuz.dezhou.R;

/**
 * @introduce 游戏中心删除安装包
 */
public class Game_DelApk_Dialog extends Dialog {

	private TextView ye_btn;

	private TextView no_btn;

	private CallBackDialog callBackDialog;

	private TextView msg_img;
	private LinearLayout msg_select;
	private TextView msg_title;
	private TextView msg_neirong;

	/** 删除apk文件 */
	private boolean selectFlag = true;

	public Context context;

	public Game_DelApk_Dialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Must come before show() so onCreate and any click see false.
		selectFlag=false;
		show();
	}

	public void setCallBackDialog(CallBackDialog callBackDialog) {
		this.callBackDialog = callBackDialog;
	}

	/**
	 * ye_btn and no_btn are null until onCreate runs; the constructor's show() runs it first.
	 */
	public void setTwo_btn(String yesText, String noText) {
		ye_btn.setText(yesText);
		no_btn.setText(noText);
	}

	public void setMyTitile(String myTitile) {
		msg_title.setText(myTitile);
	}

	/**
	 * Null or empty content, as judged by StringUtils.isEmpty, clears the text.
	 */
	public void setMyContent(String myContent) {
		if (StringUtils.isEmpty(myContent)) {
			msg_neirong.setText("");
		} else {
			msg_neirong.setText(myContent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = getLayoutInflater().inflate(R.layout.delapk_dialog, null);

		setContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		ye_btn = v.findViewById(R.id.ye_btn);
		no_btn = v.findViewById(R.id.no_btn);
		msg_img = v.findViewById(R.id.msg_img);
		msg_title = v.findViewById(R.id.msg_title);
		msg_select = v.findViewById(R.id.msg_select);
		msg_neirong = v.findViewById(R.id.msg_neirong);

		msg_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectFlag) {
					selectFlag = false;
					// The drawable changes only on toggle; the starting image comes from the
					// layout.
					msg_img.setBackgroundResource(R.drawable.game_select_no);
				} else {
					selectFlag = true;
					msg_img.setBackgroundResource(R.drawable.game_select);
				}
			}
		});

		ye_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (callBackDialog != null) {
					// For example, one toggle after opening makes the flag true, so yes_btn
					// receives "1".
					callBackDialog.yes_btn(selectFlag?"1":"0");
				}
			}
		});

		no_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (callBackDialog != null) {
					callBackDialog.no_btn("");
				}
			}
		});
	}

	/**
	 * Gives callers the toggle row; it is null before onCreate.
	 */
	public LinearLayout getMsg_select() {
		return msg_select;
	}

}
