// Stand-in for the Alerter library (not served here): the members the app calls. The alert is a
// plain banner of views laid on top of the activity's window, removed after its duration.
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner at the top of the screen: title, text and one button per addButton, on the chosen
 * background colour. show() adds it to the activity's decor view, tagged VIEW_TAG, replacing a
 * banner still shown there, and removes it after the duration (DEFAULT_DURATION unless set).
 * Buttons call their listener and leave the banner up.
 */
public class Alerter {

    /** Tag of the banner view in the decor view, for finding it with findViewWithTag. */
    public static final String VIEW_TAG = "com.tapadoo.alerter.Alerter";
    public static final long DEFAULT_DURATION = 3000;

    private final Activity activity;
    private String title;
    private String text;
    private int backgroundColorRes;
    private long duration = DEFAULT_DURATION;
    private final List<String> buttonTexts = new ArrayList<>();
    private final List<Integer> buttonStyles = new ArrayList<>();
    private final List<View.OnClickListener> buttonListeners = new ArrayList<>();

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    /** How long the banner stays, in milliseconds. */
    public Alerter setDuration(long milliseconds) {
        this.duration = milliseconds;
        return this;
    }

    /** The style, when not 0, is the button's default style. */
    public Alerter addButton(String text, int styleRes, View.OnClickListener listener) {
        buttonTexts.add(text);
        buttonStyles.add(styleRes);
        buttonListeners.add(listener);
        return this;
    }

    public Alerter show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag(VIEW_TAG);
        if (old != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }

        final LinearLayout banner = new LinearLayout(activity);
        banner.setTag(VIEW_TAG);
        banner.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        // With no colour set, this stub draws no background, while the library falls back to a
        // default colour.
        if (backgroundColorRes != 0) {
            banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        }
        // Taps on the banner stay on it instead of reaching the screen under it.
        banner.setClickable(true);

        banner.addView(label(title, true));
        banner.addView(label(text, false));
        for (int i = 0; i < buttonTexts.size(); i++) {
            int style = buttonStyles.get(i);
            Button button = style != 0 ? new Button(activity, null, 0, style) : new Button(activity);
            button.setText(buttonTexts.get(i));
            button.setOnClickListener(buttonListeners.get(i));
            banner.addView(button);
        }

        // The banner appears at once, unlike the library's alert, which slides in from the top.
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Removed at once when the duration ends, without the slide-out animation the library
        // plays.
        new Handler(Looper.getMainLooper()).postDelayed(() -> decor.removeView(banner), duration);
        return this;
    }

    private TextView label(String value, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(0xFFFFFFFF);
        if (bold) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        return view;
    }
}
