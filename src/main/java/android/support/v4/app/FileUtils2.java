package android.support.v4.app;

import java.io.File;
import java.nio.file.Files;

public class FileUtils2 extends FileUtils {

    public static boolean isSymlink(File file) {
        return Files.isSymbolicLink(file.toPath());
    }
}
