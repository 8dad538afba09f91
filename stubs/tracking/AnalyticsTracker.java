// Stand-in for the advertising-attribution SDK's purchase and register reporting (not served and not
// reachable from here): the calls PaymentReporter makes, doing nothing.
package tracking;

public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void trackPurchase(String type, String name, String id, int count, String channel,
                                     String currency, boolean success, int amount) {
    }

    public static void trackRegister(String method, boolean success) {
    }
}
