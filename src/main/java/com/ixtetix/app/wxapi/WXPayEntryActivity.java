/*
 * Receives WeChat payment results. The intent from onCreate or onNewIntent goes to the SDK's
 * handleIntent, which calls back onResp. Only pay-type responses are acted on. Success posts a
 * PayResultEvent tagged "pay" on the default EventBus, while a general error or a user cancel
 * shows a 1500 ms toast. The activity then finishes.
 */
package com.ixtetix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import shared.app.core.model.PayResultEvent;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is logged before its type is checked.
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        // Responses of any other type skip everything below, including finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than these three get no toast but still reach finish.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 支付成功
                EventBus.getDefault().post(new PayResultEvent(104), "pay");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                // 支付失败
                ToastUtil.show("支付错误：" + resp.errCode, 1500);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // 用户取消
                ToastUtil.show("取消支付", 1500);
            }
            finish();
        }
    }
}
