/*
 * Copies single files and whole directory trees, and deletes directory trees. copyFile checks its
 * arguments and then hands off to doCopyFile, which streams bytes through file channels and then
 * compares the two lengths. The four-argument copyDirectory validates its input and builds an
 * exclusion list before it calls the recursive five-argument overload, which calls doCopyFile for
 * each file and itself for each subdirectory. Deletion runs forceDelete and deleteContents through
 * each other, one level per call, with listFilesOrThrow supplying each level's children. Checked
 * I/O failures inside the loops are collected and rethrown through sneakyThrow, so they escape
 * methods that declare no IOException.
 */
package android.support.v4.app;

import cn.qssq666.EncryptUtilN;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Keeps the source's modification time by default.
     */
    public static void copyFile(final File srcFile, final File destFile)
            throws IOException {
        copyFile(srcFile, destFile, true);
    }


    public static void copyFile(final File srcFile, final File destFile,
                                final boolean preserveFileDate) throws IOException {


        checkCopyArgs(srcFile, destFile);
        doCopyFile(srcFile, destFile, preserveFileDate);

    }

    /**
     * Throws NullPointerException for a null argument, and FileNotFoundException when the source
     * is missing. The destination may or may not exist.
     */
    private static void checkCopyArgs(final File srcFile, final File destFile) throws FileNotFoundException {
        if (srcFile == null) {
            throw new NullPointerException(EncryptUtilN.intArrayToString(new int[]{69,401,513,537,525,465,473,197,505,537,529,533,197,509,513,533,197,461,473,197,509,537,501,501}));
        }
        if (destFile == null) {
            throw new NullPointerException(EncryptUtilN.intArrayToString(new int[]{69,341,473,529,533,489,509,457,533,489,513,509,197,505,537,529,533,197,509,513,533,197,461,473,197,509,537,501,501}));
        }
        if (!srcFile.exists()) {
            throw new FileNotFoundException(EncryptUtilN.intArrayToString(new int[]{69,401,513,537,525,465,473,197,225})
                    + srcFile + EncryptUtilN.intArrayToString(new int[]{69,225,197,469,513,473,529,197,509,513,533,197,473,549,489,529,533}));
        }
    }

    public static void copyDirectory(final File srcDir, final File destDir,
                                     final FileFilter filter, final boolean preserveFileDate)
            throws IOException {

        checkCopyArgs(srcDir,destDir);

        // Rejects a plain file as the source.
        if (!srcDir.isDirectory()) {
            throw new IOException(EncryptUtilN.intArrayToString(new int[]{69,401,513,537,525,465,473,197,225}) + srcDir
                    + EncryptUtilN.intArrayToString(new int[]{69,225,197,473,549,489,529,533,529,197,461,537,533,197,489,529,197,509,513,533,197,457,197,469,489,525,473,465,533,513,525,553}));
        }


        // Compares canonical paths, so a relative path and its absolute form pointing at the same
        // directory are both rejected.
        if (srcDir.getCanonicalPath().equals(destDir.getCanonicalPath())) {
            throw new IOException(EncryptUtilN.intArrayToString(new int[]{69,401,513,537,525,465,473,197,225}) + srcDir
                    + EncryptUtilN.intArrayToString(new int[]{69,225,197,457,509,469,197,469,473,529,533,489,509,457,533,489,513,509,197,225}) + destDir + EncryptUtilN.intArrayToString(new int[]{69,225,197,457,525,473,197,533,485,473,197,529,457,505,473}));
        }


        List<String> exclusionList = null;
        //如果需要复制的目录在被复制的目录范围内，先把需要复制的目标不递归。
        if (destDir.getCanonicalPath().startsWith(srcDir.getCanonicalPath())) {
            File[] srcFiles = filter == null ? srcDir.listFiles() : srcDir.listFiles(filter);
            if (srcFiles != null && srcFiles.length > 0) {
                exclusionList = new ArrayList<String>(srcFiles.length);
                for (File srcFile : srcFiles) {
                    final File copiedFile = new File(destDir, srcFile.getName());
                    exclusionList.add(copiedFile.getCanonicalPath());
                }
            }
        }

        copyDirectory(srcDir, destDir, filter, preserveFileDate, exclusionList);

    }

    public static void copyDirectory(final File srcDir, final File destDir,
                                     final FileFilter filter, final boolean preserveFileDate,
                                     final List<String> exclusionList) throws IOException {
        // recurse
        final File[] srcFiles = filter == null ? srcDir.listFiles() : srcDir.listFiles(filter);
        // listFiles returns null when srcDir is not a directory or cannot be read.
        if (srcFiles == null) {

            throw new IOException(EncryptUtilN.intArrayToString(new int[]{69, 349, 457, 489, 501, 473, 469, 197, 533, 513, 197, 501, 489, 529, 533, 197, 465, 513, 509, 533, 473, 509, 533, 529, 197, 513, 477, 197}) + srcDir);
        }
        if (destDir.exists()) {
            if (destDir.isDirectory() == false) {
                throw new IOException(EncryptUtilN.intArrayToString(new int[]{69,341,473,529,533,489,509,457,533,489,513,509,197,225}) + destDir + EncryptUtilN.intArrayToString(new int[]{69,225,197,473,549,489,529,533,529,197,461,537,533,197,489,529,197,509,513,533,197,457,197,469,489,525,473,465,533,513,525,553}));
            }

        } else {
            // The isDirectory re-check accepts a directory that appeared after the exists() test,
            // even though mkdirs then reports false.
            if (destDir.mkdirs() == false && destDir.isDirectory() == false) {
                throw new IOException(EncryptUtilN.intArrayToString(new int[]{69,341,473,529,533,489,509,457,533,489,513,509,197,225}) + destDir + EncryptUtilN.intArrayToString(new int[]{69,225,197,469,489,525,473,465,533,513,525,553,197,465,457,509,509,513,533,197,461,473,197,465,525,473,457,533,473,469}));
            }
        }
        if (!destDir.canWrite()) {
            throw new IOException(EncryptUtilN.intArrayToString(new int[]{69,341,473,529,533,489,509,457,533,489,513,509,197,225}) + destDir + EncryptUtilN.intArrayToString(new int[]{69,225,197,465,457,509,509,513,533,197,461,473,197,545,525,489,533,533,473,509,197,533,513}));
        }


        // A child that fails to copy does not stop the others; the last failure is thrown at the end.
        Throwable failure = null;
        for (final File srcFile : srcFiles) {
            final File dstFile = new File(destDir, srcFile.getName());
            // Matches on the canonical source path against the precomputed destination paths.
            if (exclusionList != null && exclusionList.contains(srcFile.getCanonicalPath())) {
                continue;
            }
            if (srcFile.isDirectory()) {
                try {
                    copyDirectory(srcFile, dstFile, filter, preserveFileDate, exclusionList);
                } catch (Throwable e) {
                    e.printStackTrace();
                    failure = e;
                }

            } else {
                try {
                    doCopyFile(srcFile, dstFile, preserveFileDate);
                } catch (Throwable e) {
                    e.printStackTrace();
                    failure = e;
                }

            }
        }


        // Runs after every child is written, because writing into the directory would change its
        // timestamp again.
        if (preserveFileDate) {
            destDir.setLastModified(srcDir.lastModified());
        }
        if (failure != null) {
            // Earlier failures were only printed. Only the last one reaches the caller, unwrapped.
            throw sneakyThrow(failure);
        }

    }

    private static void doCopyFile(final File srcFile, final File destFile, final boolean preserveFileDate)
            throws IOException {
        // An existing file at destFile is overwritten when the output stream opens, but an
        // existing directory there is refused.
        if (destFile.exists() && destFile.isDirectory()) {
            throw new IOException(EncryptUtilN.intArrayToString(new int[]{69,341,473,529,533,489,509,457,533,489,513,509,197,225}) + destFile + EncryptUtilN.intArrayToString(new int[]{69,225,197,473,549,489,529,533,529,197,461,537,533,197,489,529,197,457,197,469,489,525,473,465,533,513,525,553}));
        }

        // try-with-resources closes both channels and both streams before the length check below
        // runs.
        try (FileInputStream fis = new FileInputStream(srcFile); FileChannel input = fis.getChannel(); FileOutputStream fos = new FileOutputStream(destFile); FileChannel output = fos.getChannel()) {

            final long size = input.size();
            long pos = 0;
            long count = 0;
            while (pos < size) {
                final long remain = size - pos;
                // at most 30 MB per transfer
                count = remain > 31457280L ? 31457280L : remain;
                final long bytesCopied = output.transferFrom(input, pos, count);
                // When transferFrom makes no progress the loop stops early, and the length
                // comparison below then reports the short copy.
                if (bytesCopied == 0) {

                    break; // ensure we don't loop forever
                }
                pos += bytesCopied;
            }

        }

        final long srcLen = srcFile.length();
        final long dstLen = destFile.length();
        if (srcLen != dstLen) {

            throw new IOException(EncryptUtilN.intArrayToString(new int[]{69, 349, 457, 489, 501, 473, 469, 197, 533, 513, 197, 465, 513, 517, 553, 197, 477, 537, 501, 501, 197, 465, 513, 509, 533, 473, 509, 533, 529, 197, 477, 525, 513, 505, 197, 225}) + srcFile + EncryptUtilN.intArrayToString(new int[]{69, 225, 197, 533, 513, 197, 225}) + destFile + EncryptUtilN.intArrayToString(new int[]{69, 225, 197, 345, 549, 517, 473, 465, 533, 473, 469, 197, 501, 473, 509, 481, 533, 485, 301, 197}) + srcLen + EncryptUtilN.intArrayToString(new int[]{69, 197, 329, 465, 533, 537, 457, 501, 301, 197}) + dstLen);
        }
        // Applied after the streams are closed, so the final write does not overwrite the copied
        // timestamp.
        if (preserveFileDate) {
            destFile.setLastModified(srcFile.lastModified());
        }
    }


    private static File[] listFilesOrThrow(final File file) {

        // A missing or non-directory argument is reported as IllegalArgumentException rather than
        // IOException.
        if (!file.exists()) {
            final String message = file + EncryptUtilN.intArrayToString(new int[]{69,197,469,513,473,529,197,509,513,533,197,473,549,489,529,533});
            throw new IllegalArgumentException(message);
        }
        if (!file.isDirectory()) {
            final String message = file + EncryptUtilN.intArrayToString(new int[]{69,197,489,529,197,509,513,533,197,457,197,469,489,525,473,465,533,513,525,553});
            throw new IllegalArgumentException(message);
        }
        final File[] children = file.listFiles();
        if (children == null) {

            // A null listing for an existing directory means an I/O error. It is thrown as an
            // undeclared IOException.
            throw sneakyThrow(new IOException(EncryptUtilN.intArrayToString(new int[]{69,349,457,489,501,473,469,197,533,513,197,501,489,529,533,197,465,513,509,533,473,509,533,529,197,513,477,197}) + file));
        }
        return children;

    }


    /**
     * Removes everything inside directory but leaves directory itself. Each child is attempted
     * even after one fails, and only the last IOException is rethrown.
     */
    public static void deleteContents(final File directory) {

        final File[] files = listFilesOrThrow(directory);

        IOException ex = null;
        for (final File file : files) {
            try {

                forceDelete(file);
            } catch (final IOException ioe) {
                ex = ioe;
            }
        }

        if (ex != null) {
            throw sneakyThrow(ex);
        }

    }

    /**
     * Deletes a file, never throwing an exception. If file is a directory, delete it and all sub-directories.
     * The difference between File.delete() and this method are:
     * A directory to be deleted does not have to be empty.
     * No exceptions are thrown when a file or directory cannot be deleted.
     *
     * @param file file or directory to delete, can be {@code null}
     * @return {@code true} if the file or directory was deleted, otherwise
     * {@code false}

     */
    public static boolean deleteQuietly(final File file) {

        if (file == null) {
            return false;
        }
        try {
            // Any failure while emptying the directory is swallowed. delete() then fails on the
            // non-empty directory and returns false.
            if (file.isDirectory()) {
                FileUtils.deleteContents(file);
            }
        } catch (final Exception ignored) {
        }

        try {
            return file.delete();
        } catch (final Exception ignored) {
            return false;
        }
    }


    public static void forceDelete(final File file) throws IOException {
        // A path that is already gone counts as success, so concurrent removal of a child does not
        // abort deleteContents.
        if (!file.exists()) {
            return;
        }

        // A symbolic link to a directory is deleted as a link without descending into it, so the
        // target's contents survive.
        if (file.isDirectory() && !isSymlink(file)) {

            FileUtils.deleteContents(file);

        }

        final boolean deleted = file.delete();
        if (!deleted) {

            final String message = EncryptUtilN.intArrayToString(new int[]{69,409,509,457,461,501,473,197,533,513,197,469,473,501,473,533,473,197,469,489,525,473,465,533,513,525,553,197}) + file + EncryptUtilN.intArrayToString(new int[]{69,253});
            throw new IOException(message);
        }


    }

    /**
     * Uses NIO's Files.isSymbolicLink on the path itself, not on what it resolves to.
     */
    public static boolean isSymlink(File file) {
        return Files.isSymbolicLink(file.toPath());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // The declared RuntimeException return type lets callers write "throw sneakyThrow(e)" so
        // the compiler treats the branch as ending. The cast to T is erased, so no
        // ClassCastException occurs for checked exceptions.
        throw (T) throwable;
    }


}
