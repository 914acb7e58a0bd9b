/*
 * Declares the single start entry point that Downloader implements.
 */
package com.cybeto.shop.appupdate.downloader

interface DownloadTask {
    fun start()
}
