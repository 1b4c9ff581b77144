/*
 * Static helpers for the picture editor: decode a resource into a bitmap, take the bitmap out of a
 * drawable, and flatten a bitmap onto an opaque white copy before it is written. storageDir is
 * mutable and shared by every caller, so changing it redirects all later saves.
 */
package com.quadario;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;

public class BitmapUtils {

	/**
	 * Saved pictures go under Pic/ here.
	 */
	public static File storageDir = Environment.getExternalStorageDirectory();

	public static Bitmap loadBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * JPEG keeps no alpha: an opaque copy drawn over white.
	 */
	public static Bitmap prepare(Bitmap bitmap) {
		Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(opaque);
		// White goes down first, so fully transparent source pixels come out white and
		// half-transparent ones are mixed with it.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bitmap, 0, 0, null);
		return opaque;
	}

	/**
	 * Null for no drawable, so an image view that was never given a bitmap has none.
	 */
	public static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		return null;
	}

}
