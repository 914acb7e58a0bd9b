/*
 * Base activity that inflates its view binding by reflection, sets it as the content and wraps a
 * target view in a StatusLayoutManager for loading, error, empty and content states. onCreate does
 * these steps in order and then calls onViewReady, so subclasses can use binding there.
 */
package com.cybeto.common.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cybeto.common.loading.StatusLayoutManager
import com.cybeto.common.loading.StatusRetryListener
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingAct<T : ViewBinding> : BaseYgAct() {
    
    lateinit var binding: T
    
    private var stateHelper: StatusLayoutManager? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val type = javaClass.genericSuperclass
        // Reads the first type argument of the concrete class's direct superclass, so that
        // superclass must be parameterized with the binding class as its first argument.
        val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<T>
        
        // Calls the binding's static inflate(LayoutInflater) with a null receiver.
        binding = clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(this)) as T
        
        setContentView(binding.root)
        // Runs after setContentView because the default state target is binding.root.
        initStateView()
        
        onViewReady()
    }
    
    open fun initStateView() {
        stateHelper = getStateTargetView()?.let { target ->
            StatusLayoutManager.Builder(target)
                .setRetryListener(object : StatusRetryListener {
                    override fun onErrorRetry(layout: View) {
                        // Only the error view's retry is forwarded; the empty view's retry does
                        // nothing.
                        this@BaseViewBindingAct.onRetry()
                    }

                    override fun onEmptyRetry(layout: View) = Unit
                })
                .build()
        }
    }
    
    open fun getStateTargetView(): View? = binding.root
    
    open fun onViewReady() {}
    
    open fun onRetry() {}
    
    fun getStateHelper(): StatusLayoutManager? = stateHelper

    fun requireBinding(): T = binding
    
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
