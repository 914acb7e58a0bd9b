// Stand-in for the ArtPlayer fork's IjkPlayer (org.zendevex.artplayer, not served; no native ijkplayer here): the same
// player on android.media.MediaPlayer. As with ijkplayer, a bad source is reported (logged) when it fails, not thrown.
package org.zendevex.artplayer.ijk

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Surface
import org.zendevex.artplayer.player.IMediaPlayer

class IjkPlayer : IMediaPlayer {
    private val impl = MediaPlayer()
    private var hasSource = false
    private var preparing = false
    private var prepared = false
    private var released = false
    private var playWhenReady = false

    init {
        impl.setOnPreparedListener {
            preparing = false
            prepared = true
            if (playWhenReady) it.start()
        }
        impl.setOnErrorListener { _, what, extra ->
            Log.e(TAG, "playback error $what/$extra")
            preparing = false
            prepared = false
            true
        }
    }

    override val isPlaying: Boolean
        get() = prepared && !released && impl.isPlaying

    fun setDataSource(context: Context, uri: Uri) {
        try {
            impl.setDataSource(context, uri)
            hasSource = true
        } catch (e: Exception) {
            Log.e(TAG, "cannot open $uri", e)
        }
    }

    override fun setSurface(surface: Surface?) {
        if (!released) impl.setSurface(surface)
    }

    override fun setLooping(looping: Boolean) {
        if (!released) impl.isLooping = looping
    }

    override fun setVolume(volume: Float) {
        if (!released) impl.setVolume(volume, volume)
    }

    override fun prepare() {
        if (!hasSource || preparing || prepared || released) return
        try {
            preparing = true
            impl.prepareAsync()
        } catch (e: IllegalStateException) {
            preparing = false
            Log.e(TAG, "cannot prepare", e)
        }
    }

    override fun start() {
        playWhenReady = true
        if (prepared && !released) impl.start()
    }

    override fun pause() {
        playWhenReady = false
        if (prepared && !released && impl.isPlaying) impl.pause()
    }

    override fun stop() {
        playWhenReady = false
        if (prepared && !released) impl.stop()
        prepared = false
    }

    override fun release() {
        if (released) return
        released = true
        prepared = false
        impl.release()
    }

    private companion object {
        const val TAG = "IjkPlayer"
    }
}
