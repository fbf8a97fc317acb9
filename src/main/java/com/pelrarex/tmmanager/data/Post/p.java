/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrarex.tmmanager.data.Post;

public class p {

}
