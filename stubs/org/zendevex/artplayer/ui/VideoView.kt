// Stand-in for the ArtPlayer fork's VideoView (org.zendevex.artplayer, not served): shows its mediaPlayer's video on a
// TextureView, with a cover image until the first frame is drawn.
package org.zendevex.artplayer.ui

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import org.zendevex.artplayer.player.IMediaPlayer

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val cover: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val textureView = TextureView(context)
    private var surface: Surface? = null

    var mediaPlayer: IMediaPlayer? = null
        set(value) {
            field = value
            surface?.let { value?.setSurface(it) }
        }

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying == true

    init {
        setBackgroundColor(Color.BLACK)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                mediaPlayer?.setSurface(null)
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
                cover.visibility = View.GONE // a frame is showing
            }
        }
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun prepare() {
        mediaPlayer?.prepare()
    }

    fun start() {
        mediaPlayer?.start()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stop() {
        mediaPlayer?.stop()
        cover.visibility = View.VISIBLE
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
