/*
 * Stand-in for Crashlytics crash reporting (not served by any registry): a kit that Fabric.with
 * accepts. Crashes are left to the platform; nothing is reported anywhere.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Has no members, unlike the real kit, which offers static calls such as logException.
 */
public class Crashlytics extends Kit {
}
