/*
 * Shared test helpers. server() starts one StubServer on its default port the first time it is
 * called and reuses it for the whole run. waitUntil drives Robolectric's paused main looper while
 * real threads work. clipboard reads the first clip's text, and wechatAnswer builds the intent
 * that WeChat delivers to an entry activity.
 */
package com.ixtetix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The stand-in server (started once), waiting on the main looper, and WeChat's answers. */
public final class TestSupport {
    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        return server;
    }

    /** Runs the main looper, time passing, until the condition holds (20 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. Each round sleeps 10 ms for background threads, then
        // moves looper time on by 50 ms so posted and delayed tasks run; a 1500 ms delay needs
        // about 30 rounds.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Fails the test instead of looping forever when the condition never holds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Expects that something has been copied, and reads only the text of the first item.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The test card photo: a bank name, a number, a valid date. */
    public static final String CARD_PHOTO = new File("src/test/data/card.png").getAbsolutePath();

    /** The intent through which WeChat hands its answer to the given entry activity, with WeChat's token. */
    public static Intent wechatAnswer(Class<?> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // MMessageActV2.send starts the target activity with the response in a bundle; Robolectric
        // records that start, and the next lines read the intent back without launching anything.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // The SDK's entry handling expects this token extra before it reads the response.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
