// Stand-in for the AlertView library (not served here): the action styles the app uses.
package com.irozon.alertview;

/**
 * Look of an action button: DEFAULT for the accepting choice, NEGATIVE for the refusing one.
 */
public enum AlertActionStyle {
    DEFAULT,
    NEGATIVE
}
