package com.mg.standin;

/** Test code only: completes purchases on the stand-in server (payments, points packs, redeem codes). */
public final class TestPayments {
    private TestPayments() {
    }

    /** Makes an account a member for a month. */
    public static void setPaid(StandInServer server, String userId) {
        synchronized (server.store) {
            Store.addMembership(server.store.users.get(userId), 31);
        }
    }

    /** Pays the account's latest order, as a completed payment would. */
    public static void payLatestOrder(StandInServer server, String userId) {
        synchronized (server.store) {
            for (int i = server.store.orders.size() - 1; i >= 0; i--) {
                if (server.store.orders.get(i).userId.equals(userId)) {
                    server.store.orders.get(i).status = "1";
                    return;
                }
            }
        }
    }

    /** Issues a redeem code, as one sold outside the app would be. */
    public static void issueRedeemCode(StandInServer server, String code) {
        synchronized (server.store) {
            server.store.redeemCodes.add(code);
        }
    }

    /** Adds the points of a paid points pack to an account. */
    public static void addPoints(StandInServer server, String userId, int points) {
        synchronized (server.store) {
            server.store.users.get(userId).freePoints += points;
        }
    }
}
