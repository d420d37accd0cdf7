package com.brarara.sourcecenter;

/**
 * One material of the source center, as the server lists it: packageName names its zip (and a
 * star look), packageTitle is its config name (pName, starting with its category), starname its
 * shown name. The state and progress are the app's own.
 */
public class SourceItemData {
    public enum ItemState {
        noDownload, noFinished, downloading, unziping, finished
    }

    private String packageName;
    private String packageTitle;
    private String starname;
    private String previewThumbnail;
    private String sourceUrl;
    private transient ItemState itemState = ItemState.noDownload;
    private transient int progress;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    public String getStarname() {
        return starname;
    }

    public void setStarname(String starname) {
        this.starname = starname;
    }

    public String getPreviewThumbnail() {
        return previewThumbnail;
    }

    public void setPreviewThumbnail(String previewThumbnail) {
        this.previewThumbnail = previewThumbnail;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public ItemState getItemState() {
        return itemState;
    }

    public void setItemState(ItemState itemState) {
        this.itemState = itemState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
