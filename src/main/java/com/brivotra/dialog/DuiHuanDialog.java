/*
 * Collects a phone number and an address for a points exchange and hands them to a callback. The
 * constructor sets the preferences and the screen width before calling show(), which runs
 * onCreate. onCreate prefills both fields from the "dezhou" preferences. On submit the phone
 * number is checked, both values are saved back, and yes_click(telNum, adress) is called. The
 * close area only dismisses.
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Tools.UtilTool.Util;
import com.brivotra.infoustils.CallBackForDialog;
import com.brivotra.utils.StringUtils;
import com.brivotra.utils.Toast_Dialog_My;
import com.mocuz.dezhou.R;

/**
 * @introduce 积分兑换里的双选弹出框
 */
public class DuiHuanDialog extends Dialog {
	private Toast_Dialog_My toMy;

	private CallBackForDialog myCallBack;

	private TextView dh_submit;

	private LinearLayout dh_close;

	private EditText dh_telnum;
	private EditText dh_adress;

	private String adress;
	private String telNum;

	public SharedPreferences shared;

	/** 客户端宽度 */
	public int windowWidth = 0;

	public Context context;

	/**
	 * show() must stay last because onCreate reads shared and windowWidth, which are assigned
	 * above it.
	 */
	public DuiHuanDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		toMy = new Toast_Dialog_My(context);
		shared = context.getSharedPreferences("dezhou",
				Context.MODE_PRIVATE);
		windowWidth = context.getResources().getDisplayMetrics().widthPixels;
		show();

	}

	public void setCallBackForDialog(CallBackForDialog myCallBack) {
		this.myCallBack = myCallBack;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = getLayoutInflater().inflate(R.layout.duihuan_dialog, null);

		// The width is the full screen width in pixels, taken in the constructor; the height
		// follows the content.
		setContentView(v, new ViewGroup.LayoutParams(windowWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		dh_submit = v.findViewById(R.id.dh_submit);
		dh_close = v.findViewById(R.id.dh_close);
		dh_telnum = v.findViewById(R.id.dh_telnum);
		dh_adress = v.findViewById(R.id.dh_adress);
		telNum = shared.getString("dezhou_spdhtelnum", "");
		if (!StringUtils.isEmpty(telNum)) {
			dh_telnum.setText(telNum);
			try {
				// Puts the cursor after the restored number; any exception is only printed.
				dh_telnum.setSelection(telNum.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adress = shared.getString("dezhou_spdhadress", "");
		if (!StringUtils.isEmpty(adress)) {
			dh_adress.setText(adress);
		}

		dh_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				telNum = dh_telnum.getText().toString();
				// Empty input and a failed Util.checkPhoneNumStrict each show a toast and leave
				// the dialog open; the address is never validated and may be empty.
				if (StringUtils.isEmpty(telNum)) {
					toMy.toshow("手机号不能为空");
				} else if (!Util.checkPhoneNumStrict(telNum)) {
					toMy.toshow("请输入正确的手机号");
				} else {
					adress = dh_adress.getText().toString();
					// The dialog closes before saving; commit() writes synchronously, so the next
					// dialog will prefill these values.
					dismiss();
					SharedPreferences.Editor edit = shared.edit();
					edit.putString("dezhou_spdhtelnum", telNum);
					edit.putString("dezhou_spdhadress", adress);
					edit.commit();
					try {
						if (myCallBack != null) {
							// Only called after a valid phone number; if no callback is set the
							// values are still saved.
							myCallBack.yes_click(telNum, adress);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		dh_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
