package com.quadario.dragalbum.util;

import com.quadario.dragalbum.model.AlbumItem;

import java.util.ArrayList;
import java.util.List;

public class ItemPadder {

	public ItemPadder() {

	}

	/**
	 * Blank item objects are used for padding the data list to fill the grid
	 */
	public List<AlbumItem> padItems(int minItems, List<AlbumItem> items) {
		List<AlbumItem> padded = new ArrayList<AlbumItem>();

		if (items != null)
			padded.addAll(items);

		// A null list counts as empty. Example: 2 items with minItems 6 append 4 blanks, and 6 or
		// more items append none.
		int itemCount = (items == null) ? 0 : items.size();
		for (int i = itemCount; i < minItems; i++) {
			padded.add(new AlbumItem());
		}
		return padded;
	}

}
