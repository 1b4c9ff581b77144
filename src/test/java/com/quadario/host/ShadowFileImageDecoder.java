/*
 * Robolectric uses this shadow in place of ImageDecoder's native entry point for file descriptors.
 * All other decoder behaviour is inherited from ShadowImageDecoder.
 */
package com.quadario.host;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Host stand-in, not app code: Robolectric's legacy graphics decode images from streams but not
 * from a file descriptor, which MediaStore.Images.Media.insertImage(path) uses on SDK 35. This
 * reads the file through the stream decoder. Registered in robolectric.properties.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) {
        // Wraps the descriptor in a stream and hands it to the stream-based creation, so decoding
        // proceeds as for any input stream.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[0], source);
    }
}
