/*
 * Empty public class with no fields or methods.
 */
package cn.garmevio.camera2;

public class Test {
}
