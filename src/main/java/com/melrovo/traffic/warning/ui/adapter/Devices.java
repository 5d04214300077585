/*
 * An empty class with no fields or methods.
 */
package com.melrovo.traffic.warning.ui.adapter;

public class Devices {
}
