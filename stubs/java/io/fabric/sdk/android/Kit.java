/*
 * Stand-in for the Fabric SDK's Kit (not served by any registry): a feature that Fabric.with
 * starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
