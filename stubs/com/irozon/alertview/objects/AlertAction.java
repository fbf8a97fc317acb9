// Stand-in for the AlertView library (not served here): an action (button) of an AlertView.
package com.irozon.alertview.objects;

import com.irozon.alertview.AlertActionStyle;

/**
 * A button title, its style, and what to do when it is tapped. The callers pass block lambdas with
 * no result (action -> { ... }), so the callback is a void method taking this action.
 */
public class AlertAction {

    /** Called when the action's button is tapped, after the dialog closes. */
    public interface Listener {
        void onAction(AlertAction action);
    }

    private final String title;
    private final AlertActionStyle style;
    private final Listener listener;

    public AlertAction(String title, AlertActionStyle style, Listener listener) {
        this.title = title;
        this.style = style;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public AlertActionStyle getStyle() {
        return style;
    }

    public Listener getListener() {
        return listener;
    }
}
