// Plain stand-in: the purchase report to the ad-attribution service only logs here.
package shared.app.core.model;

import android.util.Log;

public class PurchaseReporter {
    /**
     * Only writes the price to the log at info level, under the tag PurchaseReporter.
     */
    public static void report(String price) {
        Log.i("PurchaseReporter", "purchase " + price);
    }
}
