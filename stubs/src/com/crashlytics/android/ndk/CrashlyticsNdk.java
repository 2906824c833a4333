/*
 * Stand-in for the Crashlytics NDK kit (native crash reporting, a service that can't be had here).
 */
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
