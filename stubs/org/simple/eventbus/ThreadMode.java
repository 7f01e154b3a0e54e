// Stand-in for AndroidEventBus's delivery modes: MAIN delivers on the main looper.
package org.simple.eventbus;

public enum ThreadMode {
    /**
     * AndroidEventBus also has POST and ASYNC modes; this stub has only MAIN.
     */
    MAIN
}
