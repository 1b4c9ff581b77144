package com.quadario.dragalbum.util;

import android.graphics.Bitmap;

import com.b.a.b.a.d;
import com.b.a.b.c_2;
import com.quadario.R;

public class DisplayOptions {

	/**
	 * Builds the display options for album images, with placeholder drawables
	 */
	public static c_2 buildDisplayOptions() {

		// Two of the three drawable arguments are icon_addpic_unfocused2. RGB_565 uses 2 bytes per
		// pixel and has no alpha.
		return new c_2.a()
				.a(R.drawable.icon_addpic_unfocused2)
				.b(R.drawable.icon_addpic_unfocused)
				.c(R.drawable.icon_addpic_unfocused2)
				.a(Bitmap.Config.RGB_565).b(true)
				.c(true).a(false)
				.a(d.IN_SAMPLE_INT).a();

	}

}
