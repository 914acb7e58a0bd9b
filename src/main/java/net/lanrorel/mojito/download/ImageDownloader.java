/*
 * Contract for fetching an image by Uri under a caller-chosen request id, which cancel later uses
 * to target that request. Progress and results come back through DownloadListener, whose callbacks
 * are annotated for the UI thread.
 */
package net.lanrorel.mojito.download;

import android.net.Uri;

import androidx.annotation.UiThread;

import java.io.File;

public interface ImageDownloader {
   void cancel(int requestId);

   void cancelAll();

   void download(int requestId, Uri uri, boolean onlyCache, ImageDownloader.DownloadListener listener);

   @UiThread
   public interface DownloadListener {
      void onFailure(Exception e);

      void onFinish();

      void onProgress(int progress);

      void onStart();

      void onSuccess(File file);
   }
}
