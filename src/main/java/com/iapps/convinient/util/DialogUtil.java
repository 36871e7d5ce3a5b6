/*
 * Holds one ProgressDialog for the whole process. The dialog is rebuilt whenever a different
 * activity asks for it, so code that shows and dismisses loading state for one activity works on
 * the same dialog.
 */
package com.iapps.convinient.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * 加载中对话框: 同一个 Activity 每次拿到同一个对话框
 */
public class DialogUtil {
	private static DialogUtil instance;
	private Activity activity;
	private Dialog dialog;

	public static synchronized DialogUtil getInstance() {
		if (instance == null) {
			instance = new DialogUtil();
		}
		return instance;
	}

	public Dialog getDialog(Activity activity) {
		// Activities are compared by identity, so a recreated activity instance gets a new dialog.
		if (dialog == null || this.activity != activity) {
			this.activity = activity;
			dialog = new ProgressDialog(activity);
		}
		return dialog;
	}

	public void dismiss() {
		// Does nothing if getDialog was never called or the dialog is not showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
