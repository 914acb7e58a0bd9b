/*
 * Asks StubServer, through the app's own OrderRepository and ApiService, for order actions it must
 * refuse, and checks each refusal. The cases are a signed-out user, another user's order, and an
 * order in the wrong status. refusal runs a suspend repository call under runBlocking on a pool
 * thread and returns the ApiException carried in the CommonResult. launchRefusal posts launchPay
 * synchronously and captures the error that ResultObserver routes to handleError. Each test signs
 * in before its calls, because the session decides which user's orders the server checks.
 */
package com.cybeto.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybeto.common.api.ApiService;
import com.cybeto.common.model.CommonResult;
import com.cybeto.common.net.RequestBodies;
import com.cybeto.common.net.ResultObserver;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.common.net.error.ApiException;
import com.cybeto.shop.AppTestRunner;
import com.cybeto.shop.Session;
import com.cybeto.shop.Ui;
import com.cybeto.shop.mall.vm.OrderRepository;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;

/** What the server refuses, asked through the app's own repository and ApiService. */
@RunWith(AppTestRunner.class)
public class OrderServerRulesTest {
    /**
     * Java's view of a Kotlin suspend function: it takes the continuation and returns either the
     * result or the suspension marker.
     */
    interface Call {
        Object invoke(Continuation<? super CommonResult<?>> c);
    }

    /** Runs the repository call off the main thread (Retrofit answers a suspend call there). */
    static ApiException refusal(Call call) {
        // supplyAsync runs on the common ForkJoinPool, keeping the call off the test thread.
        CompletableFuture<Object> answer = CompletableFuture.supplyAsync(() -> {
            try {
                // runBlocking waits for the suspend call to finish and returns its CommonResult.
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The test polls with Ui.waitUntil until the future is done, so the join below returns at
        // once.
        Ui.waitUntil("server answer", answer::isDone);
        // Every call here is expected to be refused, so errorThrowable holds the server's
        // ApiException.
        return (ApiException) ((CommonResult<?>) answer.join()).errorThrowable;
    }

    /** The refusal as the app's ResultObserver hands it to PayHelper. */
    static String launchRefusal(String orderId, String channel) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        body.put("paymentChannel", channel);
        AtomicReference<Throwable> refusal = new AtomicReference<>();
        // blockingSubscribe returns only after the observer has received the outcome, so the error
        // is set before it is read below.
        RetrofitHolder.retrofit.create(ApiService.class).launchPay(RequestBodies.createJsonBody(body)).blockingSubscribe(new ResultObserver<Object>() {
            @Override
            public void handleError(Throwable e) {
                // Keeps the error so the method can return its errorMsg after the blocking call.
                refusal.set(e);
            }

            @Override
            public void handleData(Object data) {
            }
        });
        return ((ApiException) refusal.get()).errorMsg;
    }

    @Test
    public void ordersBelongToTheirUserAndFollowTheStatusRules() {
        OrderRepository repo = new OrderRepository();
        // With no one signed in, each refusal's response is flagged as needing login.
        assertTrue(refusal(c -> repo.orderList(null, null, c)).getResponse().isNeedLogin());
        assertTrue(refusal(c -> repo.orderCancel("4001", c)).getResponse().isNeedLogin());

        // Signed in as a different user, order 4001 is reported as not existing, both for detail
        // and for starting payment.
        Session.signIn("13800000002");
        assertEquals("订单不存在", refusal(c -> repo.orderDetail("4001", c)).getMessage());
        assertEquals("订单不存在", launchRefusal("4001", "103"));

        // Back as the owner, each action on an order in the wrong status gets its own message.
        // Payment launches with channel 103 and channel 204 are refused for orders 4005 and 4003.
        Session.signIn("13800000001");
        assertEquals("只有待支付的订单可以取消", refusal(c -> repo.orderCancel("4003", c)).getMessage());
        assertEquals("只有已取消的订单可以删除", refusal(c -> repo.orderDelete("4001", c)).getMessage());
        assertEquals("该订单没有待确认收货的包裹", refusal(c -> repo.confirmReceived("4003", c)).getMessage());
        assertEquals("该订单无法催单", refusal(c -> repo.reminder("4004", c)).getMessage());
        assertEquals("订单当前不可支付", launchRefusal("4005", "103"));
        assertEquals("订单当前不可支付", launchRefusal("4003", "204"));
    }
}
