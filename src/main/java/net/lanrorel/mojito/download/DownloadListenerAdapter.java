/*
 * Gives an empty body to every DownloadListener callback, so a subclass overrides only the events
 * it cares about.
 */
package net.lanrorel.mojito.download;

import java.io.File;

public class DownloadListenerAdapter implements ImageDownloader.DownloadListener {
   @Override
   public void onFailure(Exception e) {
   }

   @Override
   public void onFinish() {
   }

   @Override
   public void onProgress(int progress) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(File file) {
   }
}
