/*
 * Runs on a worker thread. doInBackground lets HeaderUtil rewrite the first URL given, copies what
 * it fetches into the file at savePath, then unzips that file into the style directory and answers
 * true. Any exception is logged with the URL and answers false.
 */
package com.brarara.makeupshow.makeup.download;

import android.content.Context;
import android.os.AsyncTask;

import com.brarara.Logger;
import com.brarara.library.util.HeaderUtil;
import com.brarara.makeupshow.makeup.MakeUpActivity;
import com.brarara.sourcecenter.FileUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a style package (a zip of looks, see MakeupStyles) to savePath and unpacks it into
 * the try-on screen's style directory.
 */
public class DownloadTask extends AsyncTask<String, Void, Boolean> {
	final String savePath;
	final Context context;

	public DownloadTask(String savePath, Context context) {
		this.savePath = savePath;
		this.context = context.getApplicationContext();
	}

	@Override
	protected Boolean doInBackground(String... urls) {
		try {
			InputStream in = new URL(HeaderUtil.rewriteUrl(urls[0])).openStream();
			OutputStream out = new FileOutputStream(savePath);
			// The copy finishes and both streams close before the unzip opens savePath, so the
			// unzip reads the complete file.
			try {
				in.transferTo(out);
			} finally {
				in.close();
				out.close();
			}
			FileUtils.unzip(new FileInputStream(savePath), MakeUpActivity.getStyleDirectory(context));
			return true;
		} catch (Exception e) {
			Logger.error("DownloadTask", "style package " + urls[0], e);
			return false;
		}
	}
}
