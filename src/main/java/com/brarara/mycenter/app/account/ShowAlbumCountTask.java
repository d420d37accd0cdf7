package com.brarara.mycenter.app.account;

/** Shows the counted album entries; posted to the UI thread by AlbumCountTask. */
class ShowAlbumCountTask implements Runnable {

    final AlbumCountTask task;

    ShowAlbumCountTask(AlbumCountTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.albumNumText.setText(task.fragment.albumCount + "");
    }
}
