/*
 * A dialog calls back through this pair for its confirm and cancel buttons, each with a message
 * string.
 */
package com.brivotra.dialog.info;

/**
 * 对话框两个按钮的回调
 */
public interface CallBackDialog {
	void yes_btn(String msg);

	void no_btn(String msg);
}
