package app.util;

import java.io.File;
import java.io.IOException;

import a7.z1_2;

public class Preconditions {

    /**
     * Unpacks the downloaded template zip into dir.
     */
    public static void copyFile(File zip, File dir) throws IOException {
        z1_2.a(zip, dir);
    }
}
