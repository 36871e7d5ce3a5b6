/*
 * Null-safe emptiness checks for strings and lists.
 */
package com.brivotra.utils;

import java.util.List;

public class StringUtils {
	/** null 或 "" 为空 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** null 或没有元素的列表为 true */
	public static boolean isList(List<?> list) {
		// Returns true when there is nothing in the list, null included.
		return list == null || list.isEmpty();
	}
}
