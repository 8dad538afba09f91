package com.mg.standin;

/** Test code only: marks an account paid on the stand-in server, as a completed purchase would. */
public final class TestPayments {
    private TestPayments() {
    }

    public static void setPaid(StandInServer server, String userId) {
        synchronized (server.store) {
            server.store.users.get(userId).paid = true;
        }
    }
}
