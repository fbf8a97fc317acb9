/*
 * Declares the public class d, which has no fields or methods.
 */
package com.pelrarex.tmmanager.data;

public class d {
}
