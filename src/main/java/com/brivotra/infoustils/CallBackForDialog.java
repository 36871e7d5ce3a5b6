/*
 * Dialog callback with three outcomes: a confirm carrying a phone number and an address, a plain
 * confirm, and a cancel.
 */
package com.brivotra.infoustils;

/**
 * 对话框的回调
 */
public interface CallBackForDialog {
	void yes_click(String telNum, String adress);

	void yes_click();

	void no_click();
}
