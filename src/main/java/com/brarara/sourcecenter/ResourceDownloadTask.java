/*
 * Downloads one material zip on a worker thread, resuming from the length of a partial file at the
 * save path, then installs it through SourceCenterDetail.unzipAndUpdate. doInBackground hands the
 * first parameter to download. Each block's percent goes to the detail screen's handler (what 21)
 * and, through publishProgress, to the optional listener. onPostExecute, also reached from
 * onCancelled with false, sends the handler's done message (what 22), marks the package loaded on
 * success and tells the listener.
 */
package com.brarara.sourcecenter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brarara.sourcecenter.util.FileUtil;
import com.brarara.sourcecenter.util.httpUtils;
import com.brarara.sourcecenter.vo.PathUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ResourceDownloadTask extends AsyncTask<String, Integer, Boolean> {

    private String savePath;
    private Context mActivity;
    private SourceItemData itemData;
    /**
     * Set once the read loop ends without an exception, before unzipping, and cleared at the end
     * of onPostExecute.
     */
    public boolean isUnzip;
    /**
     * Kilobytes read per loop pass; the buffer is this times 1024 bytes.
     */
    private int DOWNLOAD_BLOCK_SIZE = 1;
    private int NETWORK_DISMISS_COUNT = 0;
    private OnResourceDownloadListener callback;
    /**
     * The zip's new params from unzipAndUpdate; null until an install succeeds.
     */
    private HashMap<String, List> resultMap;

    public ResourceDownloadTask(String path, Context activity, SourceItemData itemData, OnResourceDownloadListener cb) {
        this.savePath = path;
        this.mActivity = activity;
        this.itemData = itemData;
        this.callback = cb;
    }

    public ResourceDownloadTask(String path, Context activity, SourceItemData itemData) {
        this(path, activity, itemData, null);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only the first parameter is read, so execute must be given the zip URL.
        String url = params[0];
        return download(url);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (mActivity instanceof SourceCenterDetailActivity) {
            SourceCenterDetailActivity activity = (SourceCenterDetailActivity) mActivity;
            // arg1 is 0 for success and -1 otherwise; obj is this task, whose getItemData gives
            // the item.
            Message message = activity.mHandler.obtainMessage(22,
                    result ? 0 : -1, 0, this);
            activity.mHandler.sendMessage(message);
        }

        if (result) {
            mActivity.getSharedPreferences("SOURCE_CENTER_LOAD_SP", Context.MODE_PRIVATE).edit().putBoolean
                    (itemData.getPackageTitle(), true).commit();
            onDownloadDone(savePath);
        } else {
            onDownloadCancel();
        }
        isUnzip = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private boolean download(String urlStr) {
        boolean descompactar = true;
        URL url = null;
        File saveFile = null;
        InputStream is = null;
        RandomAccessFile oSavedFile = null;
        try {
            saveFile = new File(savePath);
            long nPos = 0;
            url = new URL(urlStr);
            /** 打开连接 */
            URLConnection conn = url.openConnection();
            conn.setAllowUserInteraction(true);
            // An existing file is a partial download whose length becomes the resume offset, e.g.
            // 300 KB kept of a 1 MB zip starts the range at 307200.
            if (saveFile.exists()) {
                /** 得到文件大小 */
                nPos = saveFile.length();
            } else {
                saveFile.createNewFile();
            }
            HttpClient httpClient = new DefaultHttpClient();
            // This separate GET is used only for the entity's length; the bytes themselves come
            // from the URLConnection below.
            HttpResponse response = httpClient.execute(new HttpGet(urlStr));
            HttpEntity entity = response.getEntity();
            long totalLength = entity.getContentLength();
            // A missing or zero length gives up, since the range and the percentages divide by it.
            if (totalLength <= 0) {
                return false;
            }

            // Only the bytes still missing must fit in the free space of the makeup folder.
            if (totalLength - nPos > FileUtil.getAvailableStore(PathUtil.getMakeupDir(mActivity))) {
                return false;
            }

            // A file already whole asks again for its last byte: a range past the end is refused.
            nPos = Math.min(nPos, totalLength - 1);
            // Uses long math, e.g. 307200 * 100 / 1048576 = 29, so large files cannot overflow an
            // int.
            int percent = (int) (nPos * 100 / totalLength);

            conn.setRequestProperty("Range", "bytes=" + nPos + "-" + totalLength);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            is = conn.getInputStream();
            // Opened read-write without truncation and moved to nPos, so new bytes follow the kept
            // part.
            oSavedFile = new RandomAccessFile(saveFile, "rw");
            oSavedFile.seek(nPos);

            if (httpUtils.getAPNType(mActivity) == 2) {
                DOWNLOAD_BLOCK_SIZE = 1;
            }
            byte[] b = new byte[DOWNLOAD_BLOCK_SIZE * 1024];
            int count = -1;
            // Cancellation is checked before each read, so a cancel stops at the next block, keeps
            // the partial file and skips the unzip below.
            while (!isCancelled() && (count = is.read(b, 0, b.length)) != -1) {
                oSavedFile.write(b, 0, count);
                nPos = nPos + count;
                // Reaching the total ends the loop before a progress message for that block, so
                // the last update stays below 100.
                if (nPos >= totalLength) {
                    break;
                }
                int newPercent = (int) (nPos * 100 / totalLength);
                // The item's progress is written on this worker thread; the handler message and
                // publishProgress carry the same percent to the UI thread.
                itemData.setProgress(newPercent);
                if (mActivity != null && mActivity instanceof SourceCenterDetailActivity) {
                    SourceCenterDetailActivity activity = (SourceCenterDetailActivity) mActivity;
                    Message message = activity.mHandler.obtainMessage(21,
                            newPercent, 0, this);

                    activity.mHandler.sendMessage(message);
                }
                publishProgress(newPercent);
            }
            isUnzip = true;
            is.close();
            oSavedFile.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (saveFile != null && saveFile.exists()) {
                saveFile.delete();
            }
            descompactar = false;
        } catch (IOException e) {
            e.printStackTrace();
            descompactar = false;
        } catch (Exception e) {
            e.printStackTrace();
            /** 如果下载失败,删除已下载的文件 */
            if (saveFile != null && saveFile.exists()) {
                saveFile.delete();
            }
            descompactar = false;
        }

        // Installing runs only after a download that neither failed nor was cancelled; any
        // Throwable from it fails the task.
        if (descompactar && !isCancelled()) {
            String fileDir = PathUtil.getConfigPathByKeyWord(mActivity, itemData.getPackageTitle());
            try {
                resultMap = SourceCenterDetail.unzipAndUpdate(mActivity, savePath, fileDir);
            } catch (Throwable t) {
                return false;
            }
            descompactar = resultMap != null;
        }

        return descompactar;
    }

    @Override
    protected void onCancelled(Boolean result) {
        super.onCancelled(result);
        // Cancellation is reported as a failure: the handler gets arg1 -1 and the listener
        // onDownloadCancel.
        onPostExecute(false);
    }

    public SourceItemData getItemData() {
        return itemData;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        onProgress(values);
    }

    private void onProgress(Integer... values) {
        if (callback != null) {
            callback.onProgressUpdate(values);
        }
    }

    private void onDownloadDone(String path) {
        if (callback != null) {
            callback.onDownloadDone(path);
        }
    }

    private void onDownloadCancel() {
        if (callback != null) {
            callback.onDownloadCancel();
        }
    }

    public void setCallback(OnResourceDownloadListener callback) {
        this.callback = callback;
    }

    public void setContext(Activity activity) {
        this.mActivity = activity;
    }

    public void setItemData(SourceItemData itemData) {
        this.itemData = itemData;
    }

    /**
     * Called on the UI thread: progress from onProgressUpdate, the other two from onPostExecute.
     */
    public interface OnResourceDownloadListener {
        void onProgressUpdate(Integer... values);

        void onDownloadDone(String path);

        void onDownloadCancel();
    }

    public HashMap<String, List> getResultMap() {
        return resultMap;
    }
}
