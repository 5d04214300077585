/*
 * Callback interface with a single argument-free refresh method.
 */
package com.melrovo.traffic.warning.abs;

public interface CommListener {
    void refresh();
}
