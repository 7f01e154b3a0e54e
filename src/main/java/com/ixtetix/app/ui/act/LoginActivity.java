/*
 * Two buttons drive two server calls. The send button checks the phone and asks for a code. The
 * login button checks phone, code and the agreement box, then trades them for a token kept in
 * UserManager and closes the screen. Both calls go through ApiClient and the base library's
 * NetworkTransformer, and results arrive in RxCallback handlers. The class extends ToolbarActivity
 * raw, so it has no toolbar and no presenter.
 */
package com.ixtetix.app.ui.act;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtetix.app.R;
import com.ixtetix.app.base.ToolbarActivity;
import com.ixtetix.app.entity.LoginData;
import com.ixtetix.app.http.ApiService;
import com.softgarden.baselibrary.customtoast.ToastUtils;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.softgarden.baselibrary.network.RxCallback;

import shared.app.core.model.UserManager;
import shared.app.core.network.ApiClient;
import shared.app.core.network.RequestParams;

/**
 * Phone login: a code is sent to the phone, then phone and code sign the user in.
 */
public class LoginActivity extends ToolbarActivity {
    /**
     * ButterKnife binds these in ToolbarActivity.onCreate; each id must exist in activity_login,
     * or binding fails.
     */
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_yzm)
    public EditText editYzm;
    @BindView(R.id.btn_send)
    public Button btnSend;
    @BindView(R.id.login_tip)
    public TextView loginTip;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.cb_agree)
    public CheckBox cb_agree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Left empty: all the work starts from the two button clicks.
     */
    @Override
    public void initialize() {
    }

    @OnClick(R.id.btn_send)
    public void sendVerifyCode() {
        String phone = editPhone.getText().toString().trim();
        // The value is trimmed first, so a phone of only spaces counts as empty; no format check
        // is made here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showText(this, "请输入手机号");
            return;
        }
        // The body is {"phone": phone}. Only success is handled here with a toast; errors go to
        // RxCallback's own handling.
        ApiClient.getInstance().create(ApiService.class).sendCode(new RequestParams().put("phone", phone).build())
                .compose(new NetworkTransformer<Object>(this))
                .subscribe(new RxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showText(LoginActivity.this, "验证码已发送");
                    }
                });
    }

    @OnClick(R.id.btn_login)
    public void mobileLogin() {
        String phone = editPhone.getText().toString().trim();
        String code = editYzm.getText().toString().trim();
        // The checks run in order and only the first failure is shown: an empty phone with the box
        // unchecked gives only the phone prompt.
        String refusal = TextUtils.isEmpty(phone) ? "请输入手机号" : TextUtils.isEmpty(code) ? "请输入验证码"
                : !cb_agree.isChecked() ? "请先同意用户协议和隐私政策" : null;
        if (refusal != null) {
            ToastUtils.showText(this, refusal);
            return;
        }
        ApiClient.getInstance().create(ApiService.class).mobileLogin(new RequestParams().put("phone", phone).put("code", code).build())
                .compose(new NetworkTransformer<LoginData>(this))
                .subscribe(new RxCallback<LoginData>() {
                    @Override
                    public void onSuccess(LoginData data) {
                        // The token is held only in memory by UserManager; finish then returns to
                        // the screen below this one.
                        UserManager.getInstance().setToken(data.token);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps the base callback's error handling, and the
                        // login-failed toast is shown after it.
                        super.onError(t);
                        ToastUtils.showText(LoginActivity.this, "登录失败");
                    }
                });
    }
}
