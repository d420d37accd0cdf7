/*
 * Counts the entries in a fixed folder on external storage on a worker thread, stores the count in
 * the fragment's albumCount, then posts ShowAlbumCountTask to albumNumText so it runs on that
 * view's UI thread.
 */
package com.brarara.mycenter.app.account;

import android.os.Environment;

import java.io.File;

class AlbumCountTask implements Runnable {

    final PersonalCenterFragment fragment;

    AlbumCountTask(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            File makeupDir = new File(Environment.getExternalStorageDirectory() + File.separator
                    + "美人妆");
            // A missing folder returns before posting, so albumCount and its label keep their
            // earlier values.
            if (!makeupDir.exists() || !makeupDir.isDirectory()) return;
            // Every entry counts, subfolders included. A null listing is stored as 0.
            File[] files = makeupDir.listFiles();
            if (files != null) {
                fragment.albumCount = files.length;
            } else {
                fragment.albumCount = 0;
            }
            fragment.albumNumText.post(new ShowAlbumCountTask(this));
        } catch (Exception e) {
            return;
        }
    }
}
