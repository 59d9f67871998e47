/*
 * Declares an empty public class with no members or behavior.
 */
package com.elnenor.core;

public class EmptyHolder {

}
