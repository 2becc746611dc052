package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl: the emulator has no lights or vibrator, so
 * both calls do nothing.
 */
public final class DeviceControl {
    private DeviceControl() {
    }

    public static void setLights(int light, int level) {
    }

    public static void startVibra(int frequency, long duration) {
    }
}
