/*
 * Stand-in for the RxBattery library's battery state: the level in percent and the
 * BatteryManager status code.
 */
package com.github.pwittchen.rxbattery.library;

public class BatteryState {

    private final int level;
    private final int statusCode;

    BatteryState(int level, int statusCode) {
        this.level = level;
        this.statusCode = statusCode;
    }

    public int getLevel() {
        return level;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
