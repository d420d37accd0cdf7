package com.brarara.sourcecenter.util;

import java.io.File;

public class FileUtil {

    /** Free bytes where the folder is (the folder is made first). */
    public static long getAvailableStore(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir.getUsableSpace();
    }
}
