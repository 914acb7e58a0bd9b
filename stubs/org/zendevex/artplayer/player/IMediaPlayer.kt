// Stand-in for the ArtPlayer fork's IMediaPlayer (org.zendevex.artplayer, not served): the player a VideoView drives.
package org.zendevex.artplayer.player

import android.view.Surface

interface IMediaPlayer {
    val isPlaying: Boolean

    fun setSurface(surface: Surface?)

    fun setLooping(looping: Boolean)

    fun setVolume(volume: Float)

    fun prepare()

    fun start()

    fun pause()

    fun stop()

    fun release()
}
