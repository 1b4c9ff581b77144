/*
 * Tests whether a string holds no characters, treating null the same way.
 */
package com.quadario.dragalbum.util;

public class StringHelper {

	/**
	 * True for null or "", as padding items leave imageUrl null.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

}
