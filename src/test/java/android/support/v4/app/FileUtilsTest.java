/*
 * Tests the FileUtils copy and delete helpers on files made inside a JUnit TemporaryFolder, which
 * is removed after each test. The tests check copied content and modification time, the errors for
 * a missing source, a directory target, a self-copy and a blocked path, and copying a directory
 * into itself. They also check deleting whole trees without following symbolic links, emptying a
 * directory, and the result of deleteQuietly.
 */
package android.support.v4.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates the parent directories first so nested paths like "sub/c.txt" can be written;
     * getBytes uses the platform charset, as the assertions do.
     */
    private File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    @Test
    public void copyFileCopiesContentAndDate() throws IOException {
        File src = write(new File(tmp.getRoot(), "a.txt"), "hello");
        // The value is a whole number of seconds, so file systems that keep only seconds still
        // store it exactly and the lastModified comparison holds.
        src.setLastModified(1_000_000_000_000L);
        File dest = new File(tmp.getRoot(), "b.txt");
        FileUtils.copyFile(src, dest);
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(dest.toPath()));
        assertEquals(src.lastModified(), dest.lastModified());
    }

    @Test
    public void copyFileRejectsMissingSourceAndDirectoryTarget() throws IOException {
        // A missing source must raise FileNotFoundException; below, an existing directory as the
        // target must raise IOException.
        assertThrows(FileNotFoundException.class, () -> FileUtils.copyFile(new File(tmp.getRoot(), "none"), new File(tmp.getRoot(), "x")));
        File src = write(new File(tmp.getRoot(), "a.txt"), "hello");
        assertThrows(IOException.class, () -> FileUtils.copyFile(src, tmp.newFolder("dir")));
    }

    @Test
    public void copyDirectoryCopiesTreeAndSkipsItselfWhenNested() throws IOException {
        File src = tmp.newFolder("src");
        write(new File(src, "sub/c.txt"), "deep");
        File nested = new File(src, "copy");
        // The target lies inside the source; the check two lines down expects the copy not to
        // contain a copy of itself.
        FileUtils.copyDirectory(src, nested, null, false);
        assertArrayEquals("deep".getBytes(), Files.readAllBytes(new File(nested, "sub/c.txt").toPath()));
        assertFalse(new File(nested, "copy").exists());
        // Copying a directory onto itself must fail.
        assertThrows(IOException.class, () -> FileUtils.copyDirectory(src, src, null, false));
        File blocked = tmp.newFolder("blocked");
        // Makes sub/c.txt a directory under the target, so copying the file sub/c.txt there must
        // raise IOException.
        new File(blocked, "sub/c.txt").mkdirs();
        assertThrows(IOException.class, () -> FileUtils.copyDirectory(src, blocked, null, false));
    }

    @Test
    public void forceDeleteRemovesTreesAndPlainFilesButNotLinkTargets() throws IOException {
        File dir = tmp.newFolder("tree");
        write(new File(dir, "x/y.txt"), "y");
        File kept = tmp.newFolder("kept");
        write(new File(kept, "k.txt"), "k");
        // The link inside the tree points to kept; forceDelete must remove the link without
        // deleting what it points to.
        Files.createSymbolicLink(new File(dir, "link").toPath(), kept.toPath());
        FileUtils.forceDelete(dir);
        assertFalse(dir.exists());
        assertTrue(new File(kept, "k.txt").exists());

        File plain = write(new File(tmp.getRoot(), "p.txt"), "p");
        FileUtils.forceDelete(plain);
        assertFalse(plain.exists());
    }

    @Test
    public void deleteContentsEmptiesDirectoryAndRejectsFiles() throws IOException {
        File dir = tmp.newFolder("d");
        write(new File(dir, "a/b.txt"), "b");
        write(new File(dir, "c.txt"), "c");
        FileUtils.deleteContents(dir);
        // deleteContents removes the children but keeps the directory itself.
        assertEquals(0, dir.list().length);
        File plain = write(new File(tmp.getRoot(), "f.txt"), "f");
        assertThrows(IllegalArgumentException.class, () -> FileUtils.deleteContents(plain));
        assertTrue(FileUtils.deleteQuietly(dir));
        // deleteQuietly returns false for null instead of throwing.
        assertFalse(FileUtils.deleteQuietly(null));
    }
}
