// Stand-in for the Mojito image viewer fork's viewer activity (net.lanrorel.mojito, not served): the images of the last
// Mojito.start in a pager (activity_image / fragment_image), opened at its position, with its cover and indicator.
package net.lanrorel.mojito.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import net.lanrorel.mojito.Mojito
import net.lanrorel.mojito.MojitoBuilder
import net.lanrorel.mojito.MojitoView
import net.lanrorel.mojito.callback.IMojitoActivity
import net.lanrorel.mojito.callback.MojitoGestureListener
import net.lanrorel.mojito.databinding.ActivityImageBinding
import net.lanrorel.mojito.databinding.FragmentImageBinding
import net.lanrorel.mojito.download.DownloadListenerAdapter
import java.io.File

class ImageMojitoActivity : AppCompatActivity(), IMojitoActivity {
    private lateinit var binding: ActivityImageBinding
    private var config: MojitoBuilder? = null
    private var opened = false

    private val gestureListener = object : MojitoGestureListener {
        override fun onDismiss() = finish()

        override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {
            config?.coverLoader?.move(moveX, moveY)
            config?.indicator?.move(moveX, moveY)
        }

        override fun onScaleChanged(scale: Float) {}

        override fun onTransitionEnd(showing: Boolean, animated: Boolean) {}

        override fun onViewStateChanged(view: MojitoView, showing: Boolean) {
            config?.coverLoader?.fingerRelease(showing, !showing)
            config?.indicator?.fingerRelease(showing, !showing)
        }

        override fun setDragEnabled(enabled: Boolean) {
            binding.viewPager.isLocked = !enabled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = Mojito.currentConfig
        if (config == null) { // nothing to show, e.g. after the process was recreated
            finish()
            return
        }
        this.config = config
        binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val total = config.urls.size
        binding.viewPager.adapter = ImagePagerAdapter(config)
        binding.viewPager.setCurrentItem(config.position, false)
        config.coverLoader?.let {
            it.attach(this)
            binding.userCustomLayout.addView(it.providerView(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.pageChange(total, binding.viewPager.currentItem)
        }
        config.indicator?.let {
            it.attach(binding.indicatorLayout)
            it.onShow(binding.viewPager)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                config.coverLoader?.pageChange(total, position)
            }
        })
    }

    override fun getContext(): Context = this

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (config != null) Mojito.imageLoader.cancelAll()
        if (Mojito.currentConfig === config) Mojito.currentConfig = null
    }

    private inner class ImagePagerAdapter(private val config: MojitoBuilder) : PagerAdapter() {
        override fun getCount() = config.urls.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FragmentImageBinding.inflate(layoutInflater, container, false)
            val content = Mojito.imageViewLoadFactory.createContentView(this@ImageMojitoActivity)
            page.mojitoView.setContentView(content)
            page.mojitoView.setOnMojitoViewCallback(gestureListener)
            page.loadingLayout.addView(ProgressBar(this@ImageMojitoActivity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            Mojito.imageLoader.download(position, Uri.parse(config.urls[position]), false, object : DownloadListenerAdapter() {
                override fun onSuccess(file: File) = Mojito.imageViewLoadFactory.loadContent(content, file)

                override fun onFinish() {
                    page.loadingLayout.visibility = View.GONE
                }
            })
            if (position == config.position && !opened) {
                opened = true
                page.mojitoView.show(config.sourceRects.getOrNull(position))
            }
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            Mojito.imageLoader.cancel(position)
            container.removeView(obj as View)
        }
    }
}
