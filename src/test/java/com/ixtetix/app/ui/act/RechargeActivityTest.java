/*
 * Exercises RechargeActivity under Robolectric, from the product list to the WeChat Pay result.
 * open() sets the VIP flag, starts the activity and waits for the server's three products. order()
 * taps the unlock button and waits for an order number. payAnswer() starts WXPayEntryActivity with
 * a PayResp carrying the given errCode, after which the recharge screen's queryCount rises as it
 * asks for the order's state. Tests mark orders paid on the server to steer those queries, and
 * close() destroys whatever activity a test left running.
 */
package com.ixtetix.app.ui.act;

import static com.ixtetix.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shared.app.core.model.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    /**
     * Kept so that close() can destroy the activity after each test;
     * leavingBeforeTheSuccessMessageShowsNothing destroys it itself, hence the isDestroyed check.
     */
    private ActivityController<RechargeActivity> controller;

    @After
    public void close() {
        if (!controller.get().isDestroyed()) controller.destroy();
    }

    private RechargeActivity open(boolean vip) throws Exception {
        server();
        // Set before the activity is built, because the button text depends on it: 立即开通 without
        // VIP, 立即续费 with VIP.
        UserManager.getInstance().setVip(vip);
        controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = controller.get();
        // The three rows match the three products the StubServer lists, and the visible button
        // marks the load as done.
        waitUntil(() -> recharge.btn_unlock_now.getVisibility() == View.VISIBLE && recharge.recyclerView.getChildCount() == 3);
        return recharge;
    }

    private static RechargeActivity order(RechargeActivity recharge) throws Exception {
        recharge.btn_unlock_now.performClick();
        waitUntil(() -> recharge.orderNo != null);
        return recharge;
    }

    private static WXPayEntryActivity payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // errCode 0 is WeChat's ERR_OK and -2 is its ERR_USER_CANCEL; the tests expect the entry
        // activity to finish for both.
        return Robolectric.buildActivity(WXPayEntryActivity.class, wechatAnswer(WXPayEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void productsLoadAChoiceIsMadeAndAnOrderSent() throws Exception {
        RechargeActivity recharge = open(false);
        assertEquals(1, recharge.productId);
        assertEquals("立即开通", recharge.btn_unlock_now.getText().toString());
        // Row 1 is the second product, id 2, priced 45.00 in the server's list, and it replaces
        // the preselected id 1.
        recharge.recyclerView.getChildAt(1).performClick();
        waitUntil(() -> recharge.recyclerView.getChildAt(1).isSelected());
        assertEquals(2, recharge.productId);
        assertEquals("45.00", recharge.price);
        assertNotNull(order(recharge).wxApi);
    }

    @Test
    public void paidOrderShowsDialogAndMakesVip() throws Exception {
        RechargeActivity recharge = order(open(false));
        // From now on the server answers this order's query with state 4 instead of 1.
        server().markPaid(recharge.orderNo);
        assertTrue(payAnswer(0).isFinishing());
        waitUntil(() -> recharge.payDialog != null && recharge.payDialog.isShowing());
        assertTrue(UserManager.getInstance().isVip());
        recharge.payDialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void leavingBeforeTheSuccessMessageShowsNothing() throws Exception {
        RechargeActivity recharge = order(open(false));
        server().markPaid(recharge.orderNo);
        payAnswer(0);
        // queryCount 1 means the paid state has been fetched once. Destroying the activity now and
        // then running 3 s of looper time lets any delayed success step come due, and that step
        // must neither show the dialog nor set VIP.
        waitUntil(() -> recharge.queryCount == 1);
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(recharge.payDialog);
        assertFalse(UserManager.getInstance().isVip());
    }

    @Test
    public void unpaidOrderFailsAfterTenPollsAndCancelToasts() throws Exception {
        RechargeActivity recharge = order(open(false));
        payAnswer(0);
        waitUntil(() -> "查询支付状态失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order is never marked paid, so every query gets state 1, and the activity stops
        // after exactly ten.
        assertEquals(10, recharge.queryCount);
        assertNull(recharge.payDialog);
        assertTrue(payAnswer(-2).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipSeesRenewAndAgreementLinkOpensPage() throws Exception {
        RechargeActivity recharge = open(true);
        assertEquals("立即续费", recharge.btn_unlock_now.getText().toString());
        Spanned notice = (Spanned) recharge.tvPayNotice.getText();
        // The first clickable span is the agreement link; the intent it starts is replayed into a
        // real WebViewActivity.
        notice.getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(recharge.tvPayNotice);
        Intent page = shadowOf(recharge).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("http://www.host.example/h5/agreement.html", shadowOf(web.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        // This depends on the page layout: the title is the second child of the first child of the
        // content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("用户协议", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
