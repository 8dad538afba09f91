// Stand-in for the Snowplow analytics tracker facade (com.snowplowanalytics.snowplow.Snowplow). No
// tracker is ever created here, so looking one up finds none (the caller handles null).
package com.snowplowanalytics.snowplow;

public final class Snowplow {
    private Snowplow() {
    }

    public static TrackerController getTracker(String namespace) {
        return null;
    }

    /** A named tracker; none exists here. */
    public interface TrackerController {
        void setAppId(String appId);
    }
}
