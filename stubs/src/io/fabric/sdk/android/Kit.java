/*
 * Stand-in for Fabric's kit type (crash reporting, a service that can't be had here). It reports
 * nothing anywhere.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
