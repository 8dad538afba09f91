// Stand-in for the ZLoading library's animation-type enum, under the name the app's code uses.
package com.zyao89.view.zloading;

public enum u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2 {
    CIRCLE_CLOCK
}
