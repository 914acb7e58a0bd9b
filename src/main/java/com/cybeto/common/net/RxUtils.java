package com.cybeto.common.net;

import androidx.annotation.NonNull;

/**
 * rxjava处理
 */
public class RxUtils {

    /**
     * 任务在子线程执行，回调切回主线程
     */
    public static c.a.y.b_2 subscribeTask(final TaskCallback callback) {
        // execute() runs inside the stream ahead of the observer. An exception from it reaches
        // handleError, and handleData, and so onSuccess, is skipped.
        return c.a.f_2
                .g(callback)
                .p(c.a.f0.a.b())
                .e(new c.a.a0.f_2<TaskCallback>() {
                    @Override
                    public void accept(TaskCallback callback) throws Exception {
                        callback.execute();
                    }
                })
                .h(c.a.x.b.a.a())
                .r(new ResultObserver<TaskCallback>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleData(TaskCallback callback) {
                        callback.onSuccess();
                    }
                });
    }


    /**
     * Uses the same scheduler pair as subscribeTask, so streams and tasks run and deliver on
     * matching threads.
     */
    public static <T> c.a.h_2<T, T> schedulersTransformer() {
        return new c.a.h_2<T, T>() {
            @Override
            public g.d.a<T> a(@NonNull c.a.f_2<T> upstream) {
                return upstream.p(c.a.f0.a.b()).h(c.a.x.b.a.a());
            }
        };
    }
}
