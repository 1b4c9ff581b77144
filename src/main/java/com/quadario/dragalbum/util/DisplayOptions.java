/*
 * Supplies Universal Image Loader settings for album images. A placeholder drawable is shown while
 * loading, on failure and for empty URIs. Bitmaps are RGB_565, cached in memory and on disk, and
 * downsampled by integer factors, with EXIF ignored.
 */
package com.quadario.dragalbum.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quadario.R;

public class DisplayOptions {

	/**
	 * Builds the display options for album images, with placeholder drawables
	 */
	public static DisplayImageOptions buildDisplayOptions() {

		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_addpic_unfocused2)
				.showImageForEmptyUri(R.drawable.icon_addpic_unfocused)
				.showImageOnFail(R.drawable.icon_addpic_unfocused2)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	}

}
