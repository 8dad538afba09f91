package com.mg.standin;

/** Test code only: completes purchases on the stand-in server (membership, points packs). */
public final class TestPayments {
    private TestPayments() {
    }

    public static void setPaid(StandInServer server, String userId) {
        synchronized (server.store) {
            server.store.users.get(userId).paid = true;
        }
    }

    /** Adds the points of a paid points pack to an account. */
    public static void addPoints(StandInServer server, String userId, int points) {
        synchronized (server.store) {
            server.store.users.get(userId).freePoints += points;
        }
    }
}
