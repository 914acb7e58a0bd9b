/*
 * Collects RxJava subscriptions added during the ViewModel's life in one CompositeDisposable and
 * disposes all of them together when the framework clears the ViewModel.
 */
package com.cybeto.common.lifecycle;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseLifecycleViewModel extends ViewModel {
    private CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
