/*
 * Base activity that shows and hides one shared loading dialog and ties RxJava subscriptions to
 * its own lifecycle. onCreate registers the activity as an observer of its own lifecycle, so the
 * ON_DESTROY handler disposes every subscription passed to addDisposable. The dialog is created
 * lazily on first show and then reused. Both show and dismiss are skipped while the activity is
 * finishing, and their exceptions are caught and printed rather than rethrown.
 */
package com.cybeto.common.lifecycle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.cybeto.common.dialog.LoadingDialog;

public class BaseYgLifecycleActivity extends AppCompatActivity implements LifecycleObserver {
    protected LoadingDialog loadingDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * If dismissing throws, the field is reset to null so the next showLoadingDialog builds a
     * fresh dialog; while the activity is finishing nothing is dismissed at all.
     */
    protected void dismissLoadingDialog() {
        if (!this.isFinishing()) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                loadingDialog = null;
                e.printStackTrace();
            }
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showLoading() {
        if (this.isFinishing()) {
            return;
        }
        showLoadingDialog("");
    }

    /**
     * The message is used only when the dialog is first created; later calls reuse the existing
     * dialog with its first message. A dialog that is already showing is dismissed before show is
     * called again.
     */
    protected void showLoadingDialog(String message) {
        try {
            if (!this.isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, message);
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActDestroy() {
        disposables.dispose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration onActDestroy would never fire, and subscriptions passed to
        // addDisposable would stay active after destroy.
        getLifecycle().addObserver(this);
    }
}
