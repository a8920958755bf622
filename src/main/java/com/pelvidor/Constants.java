/*
 * A final class with no members.
 */
package com.pelvidor;

public final class Constants {
}
