/*
 * Checks that WXEntryActivity finishes on every WeChat auth answer and passes on only a successful
 * one, which the test reads through the static flag WxLoginHelper.succeeded.
 */
package com.ixtetix.app.wxapi;

import static com.ixtetix.app.TestSupport.wechatAnswer;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.app.core.util.WxLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static WXEntryActivity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(WXEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void successReachesHelperAndEveryAnswerCloses() {
        // The flag is static and outlives single tests, so it is reset first; the denied answer
        // must run before ERR_OK, because ERR_OK sets the flag.
        WxLoginHelper.succeeded = false;
        WXEntryActivity denied = answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertTrue(denied.isFinishing());
        assertFalse(WxLoginHelper.succeeded);

        WXEntryActivity ok = answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(ok.isFinishing());
        assertTrue(WxLoginHelper.succeeded);
    }
}
