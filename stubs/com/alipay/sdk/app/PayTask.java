// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; the payment service is not rebuilt). payV2 answers
// "unpaid" (resultStatus 6001, the user left the payment) unless a TEST's own call to setNextResult chose the answer;
// it records the order string it was given and, for the stub server's trade query, the answer it gave for it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> sNextResult;
    private static String sLastOrderInfo;
    private static final Map<String, String> sStatusByOrder = new HashMap<>();

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            sLastOrderInfo = orderInfo;
            Map<String, String> result = sNextResult != null ? sNextResult : result("6001", "用户中途取消", "");
            sNextResult = null;
            sStatusByOrder.put(orderInfo, result.get("resultStatus"));
            return new HashMap<>(result);
        }
    }

    private static Map<String, String> result(String resultStatus, String memo, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("memo", memo);
        map.put("result", result);
        return map;
    }

    /** TEST hook: the next payV2 (only) answers with these values, e.g. ("9000", "", "{...}") for paid. */
    public static void setNextResult(String resultStatus, String memo, String result) {
        synchronized (PayTask.class) {
            sNextResult = result(resultStatus, memo, result);
        }
    }

    /** What the payment service holds for an order string (the merchant server's trade query): the resultStatus payV2 answered, or null. */
    public static String queryResultStatus(String orderInfo) {
        synchronized (PayTask.class) {
            return sStatusByOrder.get(orderInfo);
        }
    }

    /** TEST hook: the order string the last payV2 was given, or null. */
    public static String getLastOrderInfo() {
        synchronized (PayTask.class) {
            return sLastOrderInfo;
        }
    }
}
