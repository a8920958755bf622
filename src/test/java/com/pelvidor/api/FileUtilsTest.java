/*
 * Checks FileUtils' size formatting, its recursive folder size and its folder deletion on a
 * temporary tree of three files holding 100, 200 and 300 bytes at depths one to three.
 */
package com.pelvidor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /**
     * Returns the root of a fresh temporary tree: top, a/mid and a/b/deep, 600 bytes in all.
     */
    private static File tree() throws IOException {
        File root = Files.createTempDirectory("files").toFile();
        new File(root, "a/b").mkdirs();
        write(new File(root, "top"), 100);
        write(new File(root, "a/mid"), 200);
        write(new File(root, "a/b/deep"), 300);
        return root;
    }

    private static void write(File file, int bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        // The bytes are zeros; only their count matters.
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void formatSizeStepsThroughTheUnitsRoundingHalfUp() {
        // Below 1024 the value keeps one decimal and the Byte unit; from 1024 up it divides by
        // 1024 per step with two decimals, e.g. 1152 / 1024 = 1.125 rounds half up to 1.13KB.
        assertEquals("500.0Byte", FileUtils.formatSize(500));
        assertEquals("1023.0Byte", FileUtils.formatSize(1023));
        assertEquals("1.00KB", FileUtils.formatSize(1024));
        assertEquals("1.13KB", FileUtils.formatSize(1152));
        assertEquals("3.00MB", FileUtils.formatSize(3145728));
        assertEquals("2.50GB", FileUtils.formatSize(2.5 * 1024 * 1024 * 1024));
        assertEquals("1.50TB", FileUtils.formatSize(1.5 * 1024 * 1024 * 1024 * 1024));
        // TB is the largest unit, so 2048 TB is not carried further.
        assertEquals("2048.00TB", FileUtils.formatSize(2048.0 * 1024 * 1024 * 1024 * 1024));
    }

    @Test
    public void folderSizeAddsNestedFilesAndAPlainFileCountsNothing() throws IOException {
        File root = tree();
        assertEquals(600, FileUtils.getFolderSize(root));
        // A plain file gives 0, not its own 100 bytes.
        assertEquals(0, FileUtils.getFolderSize(new File(root, "top")));
        assertEquals("600.0Byte", FileUtils.getFormattedFolderSize(root));
    }

    @Test
    public void deleteFileEmptiesAFolderAndRemovesItOnlyWhenAsked() throws IOException {
        File root = tree();
        FileUtils.deleteFile(root.getAbsolutePath(), false);
        assertTrue(root.isDirectory());
        assertEquals(0, root.listFiles().length);
        FileUtils.deleteFile(root.getAbsolutePath(), true);
        assertFalse(root.exists());
        // An empty path must return without throwing.
        FileUtils.deleteFile("", true);
    }
}
