package util;

import java.io.File;

public class Preconditions {
    /**
     * Deletes the file, or the folder with all it holds. Returns true when nothing is left at the
     * path.
     */
    public static boolean check(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                check(child);
            }
        }
        file.delete();
        return !file.exists();
    }
}
