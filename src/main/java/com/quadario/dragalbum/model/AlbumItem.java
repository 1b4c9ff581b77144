package com.quadario.dragalbum.model;

/**
 * Simple data model/POJO for items within an AlbumView
 */
public class AlbumItem {
	/**
	 * Padding items from ItemPadder leave imageUrl null and both spans at 0.
	 */
	public String imageUrl;
	public int spanX;
	public int spanY;
}
