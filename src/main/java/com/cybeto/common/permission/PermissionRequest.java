package com.cybeto.common.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Asks for runtime permissions: PermissionRequest.with(activity).permissions(...).callback(cb)
 * .request(). The callback hears onGranted when all are granted (at once if they already are),
 * otherwise onDenied.
 */
public final class PermissionRequest {
    private static final String TAG = "PermissionRequestFragment";
    private static final int REQUEST_CODE = 0x5A;

    private final FragmentActivity activity;
    private String[] permissions = new String[0];
    private PermissionCallback callback;

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> denied = PermissionUtils.getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // A headless fragment receives the system's answer.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
