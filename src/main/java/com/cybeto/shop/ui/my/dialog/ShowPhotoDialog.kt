/*
 * Shows a bottom sheet for changing the user's avatar: a gallery pick (the camera row is hidden)
 * goes through permission prompts, is cropped and compressed by PictureSelector, is uploaded to
 * OSS, and its URL is then saved with ApiService.saveUser. Control runs from a click to
 * PermissionHelper.checkPermissionsAndRun, then to showPermissionRationale, then to
 * requestGalleryPermission or requestCameraPermission, then uploadCompressedImage and finally
 * uploadAvatar. The sheet dismisses itself early in that chain. Every later step therefore works
 * through the activity captured in onAttach and the callback given to setCallback, and it reports
 * its outcome through PhotoCallback.
 */
package com.cybeto.shop.ui.my.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.cybeto.common.api.ApiService
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.dialog.CommonAgreeDialog
import com.cybeto.common.view2.gone
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.net.TaskCallback
import com.cybeto.common.permission.PermissionCallback
import com.cybeto.common.permission.PermissionHelper
import com.cybeto.common.permission.PermissionRequest
import com.cybeto.common.utils.GlideImageEngine
import com.cybeto.common.utils.OssManager
import com.cybeto.shop.R
import java.util.UUID

/**
 * The state is kept in fields, not in views, because the upload and save steps finish long after
 * showPermissionRationale has closed the sheet.
 */
class ShowPhotoDialog : BaseDialogFragment() {

    /**
     * onUploadFailed can come from several places: the put's catch blocks, the task's onError, or
     * a failed saveUser request.
     */
    interface PhotoCallback {
        fun onAvatarUploaded(avatarUrl: String)
        fun onUploadFailed()
    }

    /**
     * Takes no arguments, so setCallback must be called on the result before an upload finishes;
     * otherwise outcomes are dropped through the null callback.
     */
    companion object Factory {
        fun newInstance(): ShowPhotoDialog = ShowPhotoDialog()
    }

    /**
     * While this is null, each safe call on it skips reporting, and the upload and save still run.
     */
    private var callback: PhotoCallback? = null
    /**
     * Set only when the host is a BaseYgLifecycleActivity; otherwise it stays null, and the safe
     * calls on it skip loading, the agree dialog and the save request.
     */
    private var activity: BaseYgLifecycleActivity? = null

    fun getCallback(): PhotoCallback? = callback

    /**
     * The anonymous listeners below call this when they run, so they read the field's value at
     * that moment rather than one captured when they were built.
     */
    fun getLifecycleActivity(): BaseYgLifecycleActivity? = activity

    override fun thisLayout(): Int = R.layout.dialog_show_select_photo

    override fun doInitView() {
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                // Assigning the attributes back to the window is what applies the full width, wrap
                // height and bottom gravity.
                window.attributes = this
            }
            // With outside touches ignored and the back key consumed, the sheet closes only
            // through the dismiss calls in this class.
            dialog?.setCanceledOnTouchOutside(false)
            // Consume the back key so the dialog is not closed by it
            dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }

        // The casts assume these ids are TextViews in the layout; any other view type throws at
        // the cast.
        val tvCancel = fv(R.id.tv_cancel) as TextView
        val tvTakePhoto = fv(R.id.tv_take_photo) as TextView
        val tvSelectPhoto = fv(R.id.tv_select_photo) as TextView

        tvCancel.setOnClickListener { onCancelClick(it) }
        // The listener stays attached, but a gone view cannot be tapped, so only the gallery path
        // is reachable from this layout.
        tvTakePhoto.gone()
        tvTakePhoto.setOnClickListener { onTakePhotoClick(it) }
        tvSelectPhoto.setOnClickListener { onSelectPhotoClick(it) }
    }

    /**
     * Runs before doInitView, so the activity is known before any click can happen.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseYgLifecycleActivity) {
            activity = context
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The first check shows its own prompt; only once it passes does the lambda move on to the
     * camera rationale and then the camera request.
     */
    private fun onTakePhotoClick(view: View) {
        PermissionHelper.checkPermissionsAndRun(
            context as FragmentActivity,
            "\u63d0\u793a",
            "\u661f\u56fe\u9700\u8981\u83b7\u53d6\u60a8\u7684\u62cd\u7167\u6743\u9650\uff0c\u5c06\u62cd\u6444\u7684\u7167\u7247\u7528\u4e8e\u5b9a\u5236\u3002(\u4f20\u5934\u50cf:\u661f\u56fe\u9700\u8981\u83b7\u53d6\u60a8\u7684\u62cd\u7167\u6743\u9650\uff0c\u5c06\u62cd\u6444\u7684\u7167\u7247\u7528\u4e8e\u66f4\u6362\u60a8\u7684\u5934\u50cf)",
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            showPermissionRationale(
                "\u201c\u661f\u56fe\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u76f8\u673a",
                "\u4e3a\u4e86\u83b7\u53d6\u60a8\u7684\u5b9a\u5236\u7d20\u6750\uff0c\u66f4\u6362\u5934\u50cf\uff0c\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\uff1b\u82e5\u62d2\u7edd\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528",
                listOf(Manifest.permission.CAMERA)
            ) {
                requestCameraPermission()
            }
        }
    }

    /**
     * Same two-stage flow as the camera path, but it ends in requestGalleryPermission.
     */
    private fun onSelectPhotoClick(view: View) {
        PermissionHelper.checkPermissionsAndRun(
            context as FragmentActivity,
            "\u63d0\u793a",
            "\u661f\u56fe\u9700\u8981\u83b7\u53d6\u60a8\u7684\u76f8\u518c\u6743\u9650\uff0c\u624d\u80fd\u5141\u8bb8\u60a8\u4e0a\u4f20\u76f8\u518c\u4e2d\u7684\u7167\u7247",
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            showPermissionRationale(
                "\u201c\u661f\u56fe\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u76f8\u518c",
                "\u4e3a\u4e86\u83b7\u53d6\u60a8\u7684\u5b9a\u5236\u7d20\u6750\uff0c\u66f4\u6362\u5934\u50cf\uff0c\u9700\u8981\u8bbf\u95ee\u672c\u5730\u76f8\u518c\uff1b\u82e5\u62d2\u7edd\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528",
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                requestGalleryPermission()
            }
        }
    }

    /**
     * The onGranted lambda does not mean permission is held: it is the next step, and that step
     * makes the real request. Example: a permission never asked for gives false from
     * shouldShowRequestPermissionRationale, so onGranted runs at once; one refused earlier and
     * still not granted opens the agree dialog first.
     */
    private fun showPermissionRationale(
        title: String,
        message: String,
        permissions: List<String>,
        onGranted: () -> Unit
    ) {
        // The sheet closes before any follow-up dialog or picker opens, so nothing below touches
        // this fragment's views.
        dismissAllowingStateLoss()
        // An explanation is needed when a permission was refused before and is still not granted
        var needsRationale = false
        // Runtime permissions start at M, so on older systems needsRationale stays false and
        // onGranted runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (shouldShowRequestPermissionRationale(permission) &&
                    context?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                ) {
                    needsRationale = true
                    break
                }
            }
        }
        if (!needsRationale) {
            onGranted()
            return
        }
        // If activity is null the dialog is never shown, and onGranted can then never run.
        val dialog = CommonAgreeDialog.newInstance(title, message)
        activity?.supportFragmentManager?.let { dialog.show(it, "LoginAgreeDialog") }
        // onAgree runs the next step before closing the dialog; onDisagree only closes it, so no
        // permission request is made.
        dialog.setProtocolClickListener(object : CommonAgreeDialog.ProtocolClickListener {
            override fun onAgree() {
                onGranted()
                dialog.dismissAllowingStateLoss()
            }

            override fun onDisagree() {
                dialog.dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Asks for both storage permissions. Only when they are granted does it open a single-image
     * gallery with 1:1 crop and compression; otherwise it shows a toast.
     */
    private fun requestGalleryPermission() {
        PermissionRequest.with(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .callback(object : PermissionCallback {
                override fun onGranted() {
                    PictureSelector.create(getLifecycleActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .maxSelectNum(1)
                        .imageEngine(GlideImageEngine.getInstance())
                        .withAspectRatio(1, 1)
                        .isCamera(false)
                        .isCompress(true)
                        .isEnableCrop(true)
                        .minimumCompressSize(100)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>) {
                                for (media in result) {
                                    // The compressPath is uploaded when there is one, otherwise
                                    // the cropped or original file; with maxSelectNum(1) there is
                                    // at most one.
                                    if (media != null) {
                                        // Compression can be skipped for a file, so isCompressed
                                        // may be false; a cropped but uncompressed image then
                                        // takes the cutPath branch.
                                        uploadCompressedImage(
                                            if (media.isCompressed) media.compressPath
                                            else if (media.isCut) media.cutPath
                                            else media.realPath
                                        )
                                    }
                                }
                            }

                            // Nothing to undo: loading is not shown yet and the sheet is already
                            // gone.
                            override fun onCancel() {}
                        })
                }

                // Denial reports nothing to the callback, only a toast.
                override fun onDenied() {
                    ToastUtils.showShort(
                        "\u62cd\u7167\u6216\u8bfb\u5199\u6587\u4ef6\u6743\u9650\u5df2\u88ab\u62d2\u7edd,\u8bf7\u4ece\u8bbe\u7f6e\u9875\u9762\u5f00\u542f"
                    )
                }
            })
            .request()
    }

    /**
     * Only a compressed shot is uploaded; if isCompressed is false, no upload starts and no
     * callback fires.
     */
    private fun requestCameraPermission() {
        PermissionRequest.with(activity)
            .permissions(Manifest.permission.CAMERA)
            .callback(object : PermissionCallback {
                override fun onGranted() {
                    PictureSelector.create(getLifecycleActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .withAspectRatio(1, 1)
                        .isCompress(true)
                        .isEnableCrop(true)
                        .minimumCompressSize(200)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>) {
                                for (media in result) {
                                    if (media != null && media.isCompressed) {
                                        uploadCompressedImage(media.compressPath)
                                    }
                                }
                            }

                            override fun onCancel() {}
                        })
                }

                override fun onDenied() {
                    ToastUtils.showShort("\u62cd\u7167\u6216\u8bfb\u5199\u6587\u4ef6\u6743\u9650\u88ab\u62d2\u7edd")
                }
            })
            .request()
    }

    /**
     * avatarUrl is a local captured by both overrides. execute sets it only after a successful
     * put, and onSuccess reads it to choose between saving and just hiding loading. Each upload
     * gets a fresh object name: getPath(), then a random UUID, then ".jpg".
     */
    fun uploadCompressedImage(compressPath: String) {
        activity?.showLoading()
        var avatarUrl: String? = null
        RxUtils.subscribeTask(object : TaskCallback {
            override fun execute() {
                // The client creation and the request setup sit outside the try, so an exception
                // here escapes execute and reaches onError.
                val oss: OSS = OssManager.getInstance().createOssClient(getLifecycleActivity(), "personal")
                val objectName =
                    OssManager.getInstance().getPath() + UUID.randomUUID().toString() + ".jpg"
                val putObjectRequest = PutObjectRequest(
                    OssManager.getInstance().getBucketName(),
                    objectName,
                    compressPath
                )
                try {
                    oss.putObject(putObjectRequest)
                    // The picker cache is cleared only after a successful put, so a failed put
                    // leaves its files in place.
                    PictureCacheManager.deleteAllCacheDirRefreshFile(getLifecycleActivity())
                    avatarUrl = OssManager.getInstance().getObjectUrl(objectName)
                } catch (e: ClientException) {
                    callback?.onUploadFailed()
                    e.printStackTrace()
                } catch (e: ServiceException) {
                    callback?.onUploadFailed()
                    Log.e("RequestId", e.requestId)
                    Log.e("ErrorCode", e.errorCode)
                    Log.e("HostId", e.hostId)
                    Log.e("RawMessage", e.rawMessage)
                } catch (e: Exception) {
                    callback?.onUploadFailed()
                    e.printStackTrace()
                }
            }

            override fun onSuccess() {
                // When the put failed, avatarUrl is null: nothing is saved and loading is hidden.
                avatarUrl?.let { uploadAvatar(it) } ?: getLifecycleActivity()?.hideLoading()
            }

            // Receives errors that escape execute, such as those thrown by the code before the
            // try.
            override fun onError(t: Throwable) {
                getLifecycleActivity()?.hideLoading()
                callback?.onUploadFailed()
            }
        })
    }

    /**
     * Sends a JSON body holding only the avatar field to saveUser. On a handled response it passes
     * the same URL to onAvatarUploaded.
     */
    private fun uploadAvatar(avatarUrl: String?) {
        val body: MutableMap<String, Any?> = ArrayMap()
        body["avatar"] = avatarUrl
        // Held by the activity: this sheet is already dismissed (and its disposables disposed).
        getLifecycleActivity()?.addDisposable(
            RetrofitHolder.getRetrofit().create(ApiService::class.java)
                .saveUser(RequestBodies.createJsonBody(body))
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResponse>() {
                    override fun handleData(result: CommonResponse) {
                        // Loading is hidden on a handled response as well as in the error branch.
                        getLifecycleActivity()?.hideLoading()
                        // The let guards the nullable parameter, though the one caller passes a
                        // non-null URL.
                        avatarUrl?.let { callback?.onAvatarUploaded(it) }
                    }

                    override fun handleError(t: Throwable) {
                        getLifecycleActivity()?.hideLoading()
                        callback?.onUploadFailed()
                    }
                })
        )
    }

    /**
     * Replaces any earlier callback: only one listener is held.
     */
    fun setCallback(mCallBack: PhotoCallback) {
        callback = mCallBack
    }
}
