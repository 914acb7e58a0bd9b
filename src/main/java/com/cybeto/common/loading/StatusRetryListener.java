/*
 * Callbacks for taps on the error and empty retry buttons.
 */
package com.cybeto.common.loading;

import android.view.View;

public interface StatusRetryListener {
    void onErrorRetry(View v);

    void onEmptyRetry(View v);
}
