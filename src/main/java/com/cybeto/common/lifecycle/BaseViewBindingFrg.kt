/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding by reflection from
 * the first type argument of the direct superclass, then builds a StatusLayoutManager around
 * getStateTargetView before returning the root. By default there is no target view, so no helper
 * is built and the show methods do nothing.
 */
package com.cybeto.common.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cybeto.common.loading.StatusLayoutManager
import com.cybeto.common.loading.StatusRetryListener
import java.lang.reflect.ParameterizedType

open class BaseViewBindingFrg<T : ViewBinding> : BaseYgFrg() {
    
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var mBinding: T
    
    private var stateHelper: StatusLayoutManager? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = javaClass.genericSuperclass
        val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<T>
        
        // Uses the three-argument inflate with the container and false, so the root is not
        // attached here; the fragment framework adds it.
        mBinding = clazz.getMethod("inflate", LayoutInflater::class.java,
            ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(requireActivity()), container, false) as T
        
        // Runs before onCreateView returns, so an override of getStateTargetView can use mBinding
        // but not state set in onViewCreated.
        initStateView()
        
        return mBinding.root
    }
    
    open fun initStateView() {
        stateHelper = getStateTargetView()?.let { target ->
            StatusLayoutManager.Builder(target)
                .setRetryListener(object : StatusRetryListener {
                    override fun onErrorRetry(layout: View) {
                        this@BaseViewBindingFrg.onRetry()
                    }

                    override fun onEmptyRetry(layout: View) = Unit
                })
                .build()
        }
    }
    
    open fun getStateTargetView(): View? = null

    open fun onRetry() {
        // By default, retry from the error view switches to the loading state; overrides decide
        // what else runs.
        showLoading2()
    }
    
    fun requireBinding(): T = mBinding

    fun showError() {
        stateHelper?.showError()
    }

    fun showContent() {
        stateHelper?.showContent()
    }
    
    fun showLoading2() {
        stateHelper?.showLoading()
    }
    
    fun showEmpty() {
        stateHelper?.showEmpty()
    }
}
