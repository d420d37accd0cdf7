package com.brarara.sourcecenter;

import android.content.Context;

import com.brarara.sourcecenter.vo.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Files of the material folders: unzipping the bundled zips and reading and writing configs. */
public class FileUtils {

    public static void copyAndUnzipAssets2SD(Context context, String assetName) throws IOException {
        unzip(context.getAssets().open(assetName), PathUtil.getMakeupPath(context));
    }

    public static void copyAndUnzipDecorateAssets2SD(Context context, String assetName) throws IOException {
        unzip(context.getAssets().open(assetName), PathUtil.getDecoratePath(context));
    }

    public static void copyAndUnzipStarMakeupAssets2SD(Context context, String assetName) throws IOException {
        unzip(context.getAssets().open(assetName), PathUtil.getStarMakeupPath(context));
    }

    /** Unzips the stream into the folder, replacing files of the same name, and closes it. */
    public static void unzip(InputStream in, String dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        try {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    zip.transferTo(out);
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    /** The file's text, or null when there is no such file. */
    public static String readStringFromFile(String path) throws IOException {
        File file = new File(path);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public static void writeStringToFile(String path, String text) throws IOException {
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Deletes the file or the folder with everything in it; a missing file is left alone. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
