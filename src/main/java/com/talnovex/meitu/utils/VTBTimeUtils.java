/*
 * Wraps System.currentTimeMillis, giving wall-clock epoch milliseconds that move if the device
 * clock is changed.
 */
package com.talnovex.meitu.utils;

public class VTBTimeUtils {
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
