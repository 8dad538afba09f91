/*
 * Declares a private constructor and a private volatile static instance field.
 */
package com.mg.pptzj.manager;

public class SingletonHolder {
    private static volatile SingletonHolder instance;
    private SingletonHolder() {
    }
}
