package com.mg.pptzj.network.interfaces;

/**
 * Marks a screen that shows a loading state while an AI request runs.
 */
public interface LoadingCallback {
}
