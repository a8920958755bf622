/*
 * Checks the settings screen in two ways. The cache-size label and the clear-cache row are tested
 * against the image loader's disk cache directory. Cancelling the logout question must keep both
 * the user and the screen.
 */
package com.pelvidor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.AppTestBase;
import com.pelvidor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class SetActivityTest extends AppTestBase {

    private static SetActivity openSettings() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
    }

    @Test
    public void showsTheImageCacheSizeAndClearsIt() throws Exception {
        File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
        new File(cache, "sub").mkdirs();
        // The label is expected to read "3.00KB", that is 3072 / 1024 with two decimals, so files
        // in subfolders of the cache are counted.
        FileOutputStream out = new FileOutputStream(new File(cache, "sub/a.png"));
        out.write(new byte[3072]);
        out.close();
        SetActivity settings = openSettings();
        TextView size = (TextView) settings.findViewById(R.id.tv_cache_size);
        assertEquals("3.00KB", size.getText().toString());

        settings.findViewById(R.id.layout_clear_cache).performClick();
        // After clearing, the label reads "0.0Byte" and the cache directory itself remains; only
        // its contents are deleted.
        assertEquals("0.0Byte", size.getText().toString());
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void cancellingTheLogoutQuestionKeepsTheUser() throws Exception {
        logIn("1");
        SetActivity settings = openSettings();
        settings.findViewById(R.id.btn_logout).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal run before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(question.isShowing());
        assertEquals("1", CustomApplication.getInstance().getUserInfoStore().getUid());
        assertFalse(settings.isFinishing());
    }
}
