/*
 * Inflates the subclass's ViewBinding by reflection and hands it to the setup hooks. onCreateView
 * reads the binding class from the generic type argument, calls its static inflate(LayoutInflater,
 * ViewGroup, Boolean) and stores the result in mBinding. It then runs initBasicView, which makes
 * the window background transparent, optionally sets the bottom popup animation, clears the title
 * divider and applies modifyLayoutParams. After that it calls doInitView and then doInitData.
 * Because mBinding is assigned before initBasicView, every hook may read it.
 */
package com.cybeto.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.cybeto.common.R
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingDialogFragment<T : ViewBinding> : DialogFragment() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    open fun initBasicView() {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (doWindowAnimations()) {
            dialog!!.window!!.setWindowAnimations(R.style.PopupWindowBottomAnimation)
        }

        // Resolves the platform title divider by name at runtime; a null context skips the lookup.
        var dividerId =
            context?.resources?.getIdentifier("android:id/titleDivider", null, null)
        if (dividerId != null) {
            dialog?.findViewById<View>(dividerId)?.setBackgroundColor(Color.TRANSPARENT)
        }
        // Subclasses receive the window's current attributes through modifyLayoutParams; whatever
        // they return is written back so the window applies it.
        dialog?.window?.attributes = modifyLayoutParams(dialog!!.window!!.attributes)
        doInitView()
        doInitData()
    }

    open fun doWindowAnimations(): Boolean {
        return false
    }

    /**
     * 设置布局参数
     */
    open fun modifyLayoutParams(lp: WindowManager.LayoutParams?): WindowManager.LayoutParams? {
        return lp
    }

    open fun doInitData() {}
    abstract fun doInitView()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding class is found only when the runtime class directly extends this base with a
        // concrete binding type; an intermediate generic subclass would make the casts fail.
        val type = javaClass.genericSuperclass
        val aClass: Class<*> =
            (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = aClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            java.lang.Boolean.TYPE
        )
        // inflate is static, so the receiver is null; attachToParent is false because the dialog
        // fragment attaches the returned root itself.
        val invoke = inflate.invoke(
            null,
            LayoutInflater.from(requireActivity()),
            container,
            false
        )
        this.mBinding = invoke as T
        initBasicView()
        return this.mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clears the dialog's dismiss and cancel listeners once it has been dismissed.
        if (getDialog() != null) {
            getDialog()!!.setOnDismissListener(null)
            getDialog()!!.setOnCancelListener(null)
        }

    }

    /**
     * 先移除已添加的实例再显示，异常时仅打印
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
