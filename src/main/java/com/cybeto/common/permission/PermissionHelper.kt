/*
 * Runs an action when a permission check allows it, or else shows an agreement dialog first.
 * checkPermissionsAndRun scans the permissions in order and stops at the first one that either
 * needs a rationale, which only shows a toast, or is already granted, which runs the action. If
 * nothing matches, the dialog is shown. PermissionAgreeCallback then runs the action and dismisses
 * the dialog on agree, or only dismisses it on disagree.
 */
package com.cybeto.common.permission

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.cybeto.common.dialog.CommonAgreeDialog

object PermissionHelper {


    fun checkPermissionsAndRun(
        mContext: FragmentActivity,
        title: String,
        desc: String,
        list: List<String>,
        function: () -> Unit,
    ) {
        // Below API 23 the loop is skipped and the dialog is shown.
        if (Build.VERSION.SDK_INT >= 23)
            for (str in list) {
                val hasPermission: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
                    mContext, str
                )
                if (hasPermission) {
                    ToastUtils.showShort("拍照或读写文件权限已被拒绝,请从设置页面开启")
                    return
                }
                // With list [A, B], a granted A runs the action without checking B.
                if (mContext.checkSelfPermission(str) == PackageManager.PERMISSION_GRANTED) {
                    function()
                    return
                }
            }

        //权限同意协议
        val commonAgreeDialog: CommonAgreeDialog = CommonAgreeDialog.newInstance(
            title, desc
        )
        val fragmentManager = mContext.supportFragmentManager
        fragmentManager?.let {
            commonAgreeDialog.show(it, "LoginAgreeDialog")
        }

        // The callback keeps the dialog so that it can dismiss it after either choice.
        commonAgreeDialog.setProtocolClickListener(PermissionAgreeCallback(function,commonAgreeDialog))
    }

    class PermissionAgreeCallback(private val function: () -> Unit,
                                          private val dialog: CommonAgreeDialog) : CommonAgreeDialog.ProtocolClickListener {

        override fun onAgree() {
            function()
            dialog.dismissAllowingStateLoss()
        }

        override fun onDisagree() {
            dialog.dismissAllowingStateLoss()
        }
    }

}
