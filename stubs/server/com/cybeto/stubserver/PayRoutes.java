// Stand-in for the app's backend server (not rebuilt): order payment endpoints (/orders/pay/**) of the in-memory stub server.
package com.cybeto.stubserver;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Launching opens a trade (table "payTrades") for a waiting order; the order becomes paid only when
 * the app asks /orders/pay/check and the payment service says the trade was paid: for Alipay that
 * is the answer the Alipay stand-in gave for the trade's order string. WeChat Pay has no service
 * here, so its trades stay unpaid.
 */
public class PayRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("POST", "/orders/pay/launch", refusedAsHttpError(PayRoutes::launch));
        router.add("GET", "/orders/pay/check/{orderId}", refusedAsHttpError(PayRoutes::check));
    }

    /**
     * A payment refusal is answered as HTTP 400 with {"errCode","errorMsg"}: the app's ResultObserver reads
     * errorMsg from such a body into the ApiException (code, message, body) that PayHelper reports.
     */
    static Router.Handler refusedAsHttpError(Router.Handler handler) {
        return req -> {
            try {
                return handler.handle(req);
            } catch (ApiError e) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("errCode", e.errCode);
                body.put("errorMsg", e.getMessage());
                return new Router.Raw(400, "application/json", StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    /** {paymentChannel "103" Alipay | "204" WeChat, orderId} -> PayNewMo with the channel's params. */
    static Object launch(Request req) {
        String channel = req.param("paymentChannel");
        JsonObject o = OrderRoutes.own(req, req.param("orderId"));
        OrderRoutes.require(OrderRoutes.status(o) == 1, "订单当前不可支付");
        int shown = "103".equals(channel) ? 101 : "204".equals(channel) ? 201 : 0;
        boolean offered = false;
        for (JsonElement c : o.getAsJsonObject("payments").getAsJsonArray("availablePaymentChannels")) offered |= c.getAsInt() == shown;
        OrderRoutes.require(offered, "不支持该支付方式");
        String tradeNo = req.store.nextId() + Store.randomHex(4);
        String amount = String.format(Locale.ROOT, "%.2f", o.get("totalFee").getAsFloat() / 100);
        Map<String, Object> params = new LinkedHashMap<>();
        JsonObject trade = new JsonObject();
        if (shown == 101) {
            String orderString = "app_id=shop&method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + amount;
            params.put("orderString", orderString);
            trade.addProperty("orderString", orderString);
        } else {
            params.put("appid", "");
            params.put("partnerid", "shop");
            params.put("prepayid", tradeNo);
            params.put("noncestr", Store.randomHex(8));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("package", "Sign=WXPay");
        }
        trade.addProperty("tradeNo", tradeNo);
        trade.addProperty("orderId", OrderRoutes.id(o));
        trade.addProperty("channel", channel);
        trade.addProperty("amount", amount);
        req.store.table("payTrades").add(trade);
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("orderId", OrderRoutes.id(o));
        mo.put("isPaid", false);
        mo.put("params", params);
        return mo;
    }

    /** PayNewMo {orderId, isPaid}: a waiting order whose trade the payment service reports paid becomes paid. */
    static Object check(Request req) {
        JsonObject o = OrderRoutes.own(req);
        for (JsonObject t : req.store.table("payTrades")) {
            if (OrderRoutes.status(o) == 1 && OrderRoutes.id(o).equals(t.get("orderId").getAsString())
                    && t.has("orderString") && "9000".equals(PayTask.queryResultStatus(t.get("orderString").getAsString()))) {
                OrderRoutes.markPaid(o);
            }
        }
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("orderId", OrderRoutes.id(o));
        mo.put("isPaid", o.has("payAt") && !o.get("payAt").isJsonNull() && !o.get("payAt").getAsString().isEmpty());
        return mo;
    }
}
