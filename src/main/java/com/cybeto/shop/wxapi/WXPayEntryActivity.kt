package com.cybeto.shop.wxapi

import com.cybeto.common.data.RequestInfo
import com.cybeto.common.lifecycle.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's answer to the PayReq that PayHelper sends arrives here. It is posted body-style as
 * RequestInfo("wechat", errCode, errStr), on EventBus for the web pages and on the sticky "wxPay"
 * channel for the order list. Success is errCode "0"; the order's paid state is still the server's.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val info = RequestInfo("wechat", resp.errCode.toString(), resp.errStr)
            EventBus.getDefault().post(info)
            LiveDataBus.getChannel<RequestInfo>("wxPay").setStickyValue(info)
        }
    }
}
