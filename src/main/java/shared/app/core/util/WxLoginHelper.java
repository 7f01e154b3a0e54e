/*
 * Both flags are plain static fields set by the calls below; nothing here sets succeeded back to
 * false.
 */
package shared.app.core.util;

/**
 * Follows the WeChat round trips: a recharge under way, and a login or share that WeChat answered
 * with success.
 */
public class WxLoginHelper {
    public static boolean recharging;
    public static boolean succeeded;

    public static void onRechargeStart() {
        recharging = true;
    }

    public static void onRechargeSuccess() {
        recharging = false;
    }

    public static void notifySuccess() {
        succeeded = true;
    }
}
