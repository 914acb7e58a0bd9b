/*
 * Base fragment that forwards loading-dialog requests to its host activity and disposes RxJava
 * subscriptions registered through onLifecycle when its own lifecycle reaches ON_DESTROY. The show
 * and hide calls do nothing unless the fragment is added and the host is a
 * BaseYgLifecycleActivity, so all such fragments in one activity share that activity's single
 * dialog.
 */
package com.cybeto.common.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseYgLifecycleFragment extends Fragment implements LifecycleObserver {
    private CompositeDisposable disposables = new CompositeDisposable();


    protected void hideLoading() {
        if (getActivity() instanceof BaseYgLifecycleActivity && isAdded()) {
            ((BaseYgLifecycleActivity) getActivity()).hideLoading();
        }
    }

    protected void showLoading() {
        if (getActivity() instanceof BaseYgLifecycleActivity && isAdded()) {
            ((BaseYgLifecycleActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observes the fragment's own lifecycle rather than its view's, so disposal happens at
        // fragment destroy.
        getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onFrgDestroy() {
        disposables.dispose();
    }

    public void onLifecycle(Disposable disposable) {
        disposables.add(disposable);
    }
}
