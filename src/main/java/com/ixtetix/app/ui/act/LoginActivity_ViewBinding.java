/*
 * Binds LoginActivity's views from an inflated layout into the activity's fields and routes two
 * button clicks to its methods. The constructor looks up each view by ID, fails if one is missing,
 * and attaches debouncing listeners that call sendVerifyCode and mobileLogin. unbind reverses this
 * once: it clears the fields and detaches both listeners.
 */
package com.ixtetix.app.ui.act;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixtetix.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Holds the send view apart from target.btnSend so unbind can still detach its listener after
   * the target's fields are nulled.
   */
  public View btnSendView;

  public View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'editYzm'", EditText.class);
    // Looked up as a plain View because this one view both fills a field and gets a listener. The
    // description string names both and ends up in the error raised when the ID is absent.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendVerifyCode'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
    target.loginTip = Utils.findRequiredViewAsType(source, R.id.login_tip, "field 'loginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'mobileLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mobileLogin();
      }
    });
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editYzm = null;
    target.btnSend = null;
    target.loginTip = null;
    target.btnLogin = null;
    target.cb_agree = null;

    // Detaching both listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
