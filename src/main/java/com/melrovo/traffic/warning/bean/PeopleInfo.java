/*
 * Empty class with no fields or methods.
 */
package com.melrovo.traffic.warning.bean;

public class PeopleInfo {
}
