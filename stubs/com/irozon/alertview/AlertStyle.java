// Stand-in for the AlertView library (not served here): the one style the app asks for.
package com.irozon.alertview;

/**
 * How an AlertView is shown. The stand-in always shows a dialog.
 */
public enum AlertStyle {
    DIALOG
}
