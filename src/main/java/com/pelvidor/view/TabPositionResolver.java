/*
 * Maps one int position to another through a single method.
 */
package com.pelvidor.view;

public interface TabPositionResolver {

    int resolvePosition(int position);

}
