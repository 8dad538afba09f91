package com.mg.pptzj.manager;

public class LoginManager {

    /**
     * Marks a class that refreshes the signed-in account's state after login or payment.
     */
    public interface BaseLoginCallback {
    }
}
