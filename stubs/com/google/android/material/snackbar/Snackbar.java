package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the Material Snackbar: shows its text as a Toast.
 */
public class Snackbar {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public final View view;
    public final CharSequence text;
    public final int duration;

    public Snackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    // a toast has no action button
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        return this;
    }

    public void show() {
        Toast.makeText(view.getContext(), text, duration).show();
    }
}
