/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.elnenor.kidscamera.square;

public class SquareActivity
{
}
