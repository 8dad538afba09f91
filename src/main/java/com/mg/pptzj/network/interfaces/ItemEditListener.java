package com.mg.pptzj.network.interfaces;

/**
 * Marks a class whose items can be edited in place (the base fragment and the movie-text adapters).
 */
public interface ItemEditListener {
}
