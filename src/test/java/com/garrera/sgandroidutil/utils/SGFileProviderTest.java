/*
 * Checks that the app's FileProvider authority turns a file in the files directory into a content
 * URI that can be read back, and that a file in the cache directory is refused. A short text file
 * is written first, so reading it back proves the URI reaches the file's bytes.
 */
package com.garrera.sgandroidutil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SGFileProviderTest {
    /**
     * Must match the authority the provider is registered under, or getUriForFile cannot find its
     * path configuration.
     */
    private static final String AUTHORITY = "com.sg.zenbedex.provider";
    private final Context context = RuntimeEnvironment.getApplication();

    /** One test: FileProvider caches its roots per authority, while each test has its own files dir. */
    @Test
    public void appFileIsSharedAsContentUriAndOtherFilesAreRefused() throws Exception {
        File file = new File(context.getFilesDir(), "shared.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes("UTF-8"));
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Sixteen bytes hold the five-byte content, so one read returns all of it and the
            // returned count trims the string.
            byte[] bytes = new byte[16];
            assertEquals("hello", new String(bytes, 0, in.read(bytes), "UTF-8"));
        }

        File outside = new File(context.getCacheDir(), "secret.txt");
        // The cache directory lies outside the paths configured for this authority, so no URI may
        // be built for it.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, AUTHORITY, outside));
    }
}
