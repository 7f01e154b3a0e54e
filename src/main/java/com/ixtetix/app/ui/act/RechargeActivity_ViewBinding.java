/*
 * Binds RechargeActivity's product list, unlock button and notice text from the inflated layout.
 * Unlock clicks go through a debouncing listener to onClickUnlockNow. unbind may run once; it
 * nulls the three fields and detaches that listener.
 */
package com.ixtetix.app.ui.act;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixtetix.app.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  public RechargeActivity target;

  /**
   * Kept separately so unbind can clear the listener after target.btn_unlock_now is nulled.
   */
  public View btnUnlockNowView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_unlock_now, "field 'btn_unlock_now' and method 'onClickUnlockNow'");
    target.btn_unlock_now = Utils.castView(view, R.id.btn_unlock_now, "field 'btn_unlock_now'", Button.class);
    btnUnlockNowView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to one createOrder
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnlockNow();
      }
    });
    target.tvPayNotice = Utils.findRequiredViewAsType(source, R.id.tvPayNotice, "field 'tvPayNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the nulled btnUnlockNowView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_unlock_now = null;
    target.tvPayNotice = null;

    btnUnlockNowView.setOnClickListener(null);
    btnUnlockNowView = null;
  }
}
