/*
 * After the layout is bound, initialize posts one main-thread task that opens LoginActivity and
 * finishes the splash screen, so pressing back from login does not return here.
 */
package com.ixtetix.app.ui.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixtetix.app.R;
import com.ixtetix.app.base.ToolbarActivity;

/**
 * The launcher: shows the logo over the ad container for a moment, then opens the login screen.
 */
public class SplashActivity extends ToolbarActivity {
    /**
     * 1500 ms, counted from initialize, which runs at the end of onCreate.
     */
    public static final long DELAY_MILLIS = 1500;

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initialize() {
        // The main looper's Handler runs the task on the UI thread, where starting an activity and
        // finishing this one are allowed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }, DELAY_MILLIS);
    }
}
