/*
 * Declares the public class g, which has no fields or methods.
 */
package com.pelrarex.tmmanager.data.Get;

public class g {
}
