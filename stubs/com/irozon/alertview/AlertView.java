// Stand-in for the AlertView library (not served here): the members the app calls, shown as an
// androidx AlertDialog with the title, the message and one button per action.
package com.irozon.alertview;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.irozon.alertview.objects.AlertAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A confirmation dialog. The first action added becomes the positive button, the second the
 * negative and the third the neutral one; further actions are not shown. Tapping a button closes
 * the dialog and calls that action's listener.
 */
public class AlertView {

    private static final int[] BUTTONS = {
            DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEGATIVE,
            DialogInterface.BUTTON_NEUTRAL
    };

    private final String title;
    private final String message;
    private final List<AlertAction> actions = new ArrayList<>();

    /** The style is always shown as a dialog. */
    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
    }

    /** The dialog uses the activity's theme, whatever theme is set. */
    public void setTheme(AlertTheme theme) {
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    public void show(AppCompatActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .create();
        for (int i = 0; i < actions.size() && i < BUTTONS.length; i++) {
            final AlertAction action = actions.get(i);
            // The action's style plays no part here, whereas the library draws NEGATIVE actions in
            // red.
            dialog.setButton(BUTTONS[i], action.getTitle(), (d, which) -> {
                if (action.getListener() != null) {
                    action.getListener().onAction(action);
                }
            });
        }
        dialog.show();
    }
}
