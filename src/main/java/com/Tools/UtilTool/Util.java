/*
 * Checks that a string is an eleven-digit number starting with 1.
 */
package com.Tools.UtilTool;

public class Util {
	/** 严格校验手机号: 11 位数字, 以 1 开头 */
	public static boolean checkPhoneNumStrict(String num) {
		return num != null && num.matches("1[0-9]{10}");
	}
}
