/*
 * Draws a decorative login backdrop: a two-column staggered grid of fixed drawables that scrolls
 * itself and cannot be moved by touch. A main-looper runnable scrolls the list by 2 pixels every
 * 24 ms and re-posts itself. A scroll listener appends eight more items whenever the first
 * column's top item comes within eight of the end, so the wall keeps growing. The loop starts at
 * construction, restarts on attach and stops on detach.
 */
package com.yg.third_login.aliyun

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.yg.third_login.LoginBgItem
import com.yg.third_login.R
import com.yg.third_login.databinding.LoginBgViewBinding

class LoginBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null, defStyleAttr: Int=0): FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: LoginBgViewBinding

    private var mAdapter: LoginBgAdapter? = null

    var mLayoutManager: StaggeredGridLayoutManager?=null

    private lateinit var mHandler: Handler

    /**
     * Re-posts itself after each step, so one post keeps it running until removeCallbacks; 2 px
     * every 24 ms is about 83 px per second.
     */
    lateinit var  mRunnable: Runnable

    init {
        initViews()
    }

    /**
     * Appends the same eight items in a fixed order without notifying the adapter; callers notify
     * themselves, and the scroll listener's inserted range of 8 depends on this count.
     */
    private fun addBanners(){
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img4,1),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img6,2),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img3,1),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img2,1),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img5,2),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img7,2),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img1,1),false)
        mAdapter?.addItem(LoginBgItem(R.drawable.login_bg_img8,2),false)

    }

    private fun initViews(){
        mBinding = LoginBgViewBinding.inflate(LayoutInflater.from(context),this,true)
        mHandler = Handler(Looper.getMainLooper())
        mRunnable = object : Runnable {
            override fun run() {
                mBinding.recyclerView.scrollBy(0, 2)
                mHandler.postDelayed(this, 24)
            }
        }
        mHandler.postDelayed(mRunnable, 24)
        mAdapter = LoginBgAdapter(context)
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mLayoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE//防止item交换位置
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.adapter = mAdapter
        addBanners()
        // Two rounds give 16 items, so the listener's first check sees 16 - 0 = 16 and appends
        // nothing until the list has moved about eight items.
        addBanners()
        mBinding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Claiming every touch and then ignoring it in onTouchEvent stops users from
                // dragging or flinging the list; only the runnable moves it.
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
        mBinding.recyclerView.addOnScrollListener(onScrollListener)
        mAdapter?.notifyDataSetChanged()

    }

    val onScrollListener: RecyclerView.OnScrollListener
        get() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Sized by the span count, 2 here, because findFirstCompletelyVisibleItemPositions
            // fills one slot per column.
            val firstVisibleItemPositions = IntArray(mLayoutManager?.spanCount ?: 0)
            // 调用 findFirstCompletelyVisibleItemPositions 方法来获取第一个完全可见的 Item 的位置
            mLayoutManager?.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions)
            val itemSize = mAdapter?.items?.size ?: 0
            // Only the first column's position is used for the threshold.
            val spanStartPosition = firstVisibleItemPositions[0]
            // Example: 16 items with position 8 at the top gives 16 - 8 = 8 ≤ 8, so another eight
            // are appended before the wall runs out.
            if (itemSize - spanStartPosition <= 8) {
                // itemSize was read before this call, so it is the index where the eight new items
                // start, e.g. 16 to 23.
                addBanners()
                // Posted so the notification runs after the scroll callback returns, since
                // RecyclerView does not allow adapter change notifications during a scroll.
                mBinding.recyclerView.post {
                    mAdapter?.notifyItemRangeInserted(itemSize, 8)
                }
            }
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps a second copy from being queued on top of the one posted in init,
        // which would double the scroll speed.
        mHandler.removeCallbacks(mRunnable)
        mHandler.postDelayed(mRunnable, 24)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the self-re-posting loop so a detached view is not scrolled through the main
        // looper.
        mHandler.removeCallbacks(mRunnable)
    }
}
