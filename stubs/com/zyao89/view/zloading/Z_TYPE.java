// Stand-in for the ZLoading library's animation-type enum (Z_TYPE), with the one value the app's code uses.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE_CLOCK
}
