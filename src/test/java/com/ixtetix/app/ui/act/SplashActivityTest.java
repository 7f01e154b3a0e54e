/*
 * Checks that the app's launcher is SplashActivity, that it shows the logo and the ad container,
 * and that after SplashActivity.DELAY_MILLIS it starts LoginActivity and finishes.
 */
package com.ixtetix.app.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsLogoThenLogin() throws Exception {
        com.ixtetix.app.TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest instead of naming SplashActivity, so the cast
        // below fails if another activity becomes the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        SplashActivity screen = (SplashActivity) splash;
        assertEquals(View.VISIBLE, screen.iv_logo.getVisibility());
        assertTrue(screen.iv_logo.getDrawable() != null);
        assertEquals(View.VISIBLE, screen.adContainer.getVisibility());

        // Exactly DELAY_MILLIS of main-looper time is run, so a hand-over later than that fails
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
