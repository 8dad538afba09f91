package com.mg.pptzj.network.interfaces;

/**
 * Marks an adapter that provides the item texts of a movie script.
 */
public interface ItemTextProvider {
}
