package app.netinfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File helpers of the sync's data and staging folders. */
public class FileUtils {

    public static void deleteFile(File file) {
        file.delete();
    }

    /** Creates dir if missing; with clean, also deletes what it holds. */
    public static void prepareDir(File dir, boolean clean) {
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (clean && files != null) {
            for (File f : files) {
                if (f.isDirectory()) prepareDir(f, true);
                f.delete();
            }
        }
    }

    public static void moveFile(File src, File dst) throws IOException {
        Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
