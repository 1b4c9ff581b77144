/*
 * Opens the editor activity on a bundled picture and checks saving. A filtered picture is written
 * as a JPEG under Pic in BitmapUtils.storageDir and recorded in MediaStore, an unfiltered picture
 * is refused, a failed write is reported by a toast, and back closes the screen. Files are counted
 * before and after each save because every test shares the folder.
 */
package com.quadario.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadario.BitmapUtils;
import com.quadario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static LoginActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ss", "drawable://" + R.drawable.album_1);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static File[] saved() {
        File[] files = new File(BitmapUtils.storageDir, "Pic").listFiles();
        // listFiles gives null when the folder does not exist yet, which counts as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void filterThenSaveWritesJpegOfThePicture() throws IOException {
        LoginActivity editor = openEditor();
        assertNotNull(((ImageView) editor.findViewById(R.id.imageView)).getDrawable());
        int before = saved().length;

        editor.findViewById(R.id.edit_rongzhu).performClick();
        // The title switches to the name of the filter.
        assertEquals("熔铸", ((TextView) editor.findViewById(R.id.title)).getText().toString());
        assertTrue(((ImageView) editor.findViewById(R.id.imageView2)).getDrawable() instanceof BitmapDrawable);
        editor.findViewById(R.id.save).performClick();

        assertEquals("保存成功！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(editor.getContentResolver()).getInsertStatements().get(0).getUri());
        File[] files = saved();
        assertEquals(before + 1, files.length);
        File file = files[files.length - 1];
        assertTrue(file.getName().matches("\\d+"));
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(3, in.read(head));
        }
        // Every JPEG starts with FF D8 FF, which tells it apart from PNG or raw pixel data.
        assertArrayEquals("a JPEG", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        Bitmap picture = BitmapFactory.decodeResource(editor.getResources(), R.drawable.album_1);
        // The sizes match the resource, so the whole picture was saved rather than a scaled or
        // cropped one.
        assertEquals(picture.getWidth(), written.getWidth());
        assertEquals(picture.getHeight(), written.getHeight());
    }

    @Test
    public void saveBeforeAnyFilterWritesNothing() {
        LoginActivity editor = openEditor();
        int before = saved().length;
        editor.findViewById(R.id.save).performClick();
        assertEquals("图片未修改,本宝宝不想存！！！", ShadowToast.getTextOfLatestToast());
        // A save with no filter applied leaves the folder count unchanged.
        assertEquals(before, saved().length);
    }

    @Test
    public void saveIntoUnwritableFolderReportsFailure() throws IOException {
        File keep = BitmapUtils.storageDir;
        // A regular file, not a folder, so no Pic folder can be made under it and the write fails.
        BitmapUtils.storageDir = File.createTempFile("not", "folder");
        try {
            LoginActivity editor = openEditor();
            editor.findViewById(R.id.edit_rongzhu).performClick();
            editor.findViewById(R.id.save).performClick();
            assertEquals("保存失败！！！", ShadowToast.getTextOfLatestToast());
            // A failed write must not reach MediaStore.
            assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());
        } finally {
            // storageDir is static, so it is put back even when an assertion fails; otherwise
            // later tests would save under the temporary file.
            BitmapUtils.storageDir = keep;
        }
    }

    @Test
    public void backClosesEditor() {
        LoginActivity editor = openEditor();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.back).performClick();
        assertTrue(editor.isFinishing());
    }
}
