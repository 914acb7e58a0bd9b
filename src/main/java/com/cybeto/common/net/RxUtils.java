/*
 * Rx helpers for running work off the main thread. subscribeTask wraps a TaskCallback in a
 * one-item Flowable. execute runs on an IO thread, then onSuccess or onError is delivered on the
 * Android main thread through ResultObserver, so a failing execute reaches onError with
 * ResultObserver's message mapping applied. schedulersTransformer applies the same thread pair to
 * any Flowable through compose.
 */
package com.cybeto.common.net;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * rxjava处理
 */
public class RxUtils {

    /**
     * 任务在子线程执行，回调切回主线程
     */
    public static Disposable subscribeTask(final TaskCallback callback) {
        return Flowable
                .just(callback)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TaskCallback>() {
                    @Override
                    public void accept(TaskCallback callback) throws Exception {
                        // An exception here ends the stream with an error, so onSuccess is skipped
                        // and onError runs instead.
                        callback.execute();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<TaskCallback>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleData(TaskCallback callback) {
                        // Runs only after execute returned normally, since the item reaches
                        // handleData only then.
                        callback.onSuccess();
                    }
                });
    }


    public static <T> FlowableTransformer<T, T> schedulersTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> upstream) {
                // subscribeOn puts subscription and upstream work on the IO pool, and observeOn
                // moves every downstream signal to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
