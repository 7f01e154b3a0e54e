/*
 * Drives LoginActivity under Robolectric against the StubServer that server() returns. One test
 * sends a code, reads it back from the server, ticks the agreement and logs in, and expects the
 * activity to finish with a token kept in UserManager. The other expects each missing input to be
 * refused by its own toast, first the phone, then the code, then the agreement, and a wrong code
 * to leave the screen open without a token. Buttons are pressed only through tap().
 */
package com.ixtetix.app.ui.act;

import static com.ixtetix.app.TestSupport.server;
import static com.ixtetix.app.TestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import shared.app.core.model.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";

    /** a tap, then the looper runs so that the debounced buttons take the next tap */
    private static String tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text returned may belong to an earlier toast when this tap showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeSentThenLoginKeepsUserAndCloses() throws Exception {
        StubServer server = server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editPhone.setText(PHONE);
        tap(login.btnSend);
        waitUntil(() -> server.lastCode(PHONE) != null);
        login.editYzm.setText(server.lastCode(PHONE));
        login.cb_agree.setChecked(true);
        tap(login.btnLogin);
        waitUntil(login::isFinishing);
        assertNotNull(UserManager.getInstance().getToken());
    }

    @Test
    public void emptyFieldsUntickedAgreementAndWrongCodeAreRefused() throws Exception {
        server();
        // UserManager is a singleton, so a token left by the other test is cleared first;
        // otherwise the final assertNull would prove nothing.
        UserManager.getInstance().setToken(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请输入手机号", tap(login.btnSend));
        login.editPhone.setText(PHONE);
        assertEquals("请输入验证码", tap(login.btnLogin));
        // Seven digits can never equal a code the server draws with %06d, so the server refuses
        // the login with a 400.
        login.editYzm.setText("1234567");
        assertEquals("请先同意用户协议和隐私政策", tap(login.btnLogin));
        login.cb_agree.setChecked(true);
        tap(login.btnLogin);
        waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(UserManager.getInstance().getToken());
    }
}
