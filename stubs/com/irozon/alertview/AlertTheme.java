// Stand-in for the AlertView library (not served here): the one theme the app asks for.
package com.irozon.alertview;

/**
 * Colour theme of an AlertView. The stand-in draws the activity's own dialog theme instead.
 */
public enum AlertTheme {
    LIGHT
}
