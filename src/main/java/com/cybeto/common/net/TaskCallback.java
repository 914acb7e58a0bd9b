/*
 * Background work plus the main-thread callbacks for its success or failure.
 */
package com.cybeto.common.net;

/**
 * 后台任务
 */

public interface TaskCallback {

    void execute() throws Exception;

    void onSuccess();

    void onError(Throwable e);

}
