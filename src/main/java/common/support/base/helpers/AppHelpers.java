/*
 * Small static helpers for inflating views, showing error toasts, joining strings and turning
 * month names into numbers.
 */
package common.support.base.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class AppHelpers {

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, while root and attach decide the layout
        // parameters and whether the view is added to root.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void showError(Exception ex, Context context, int duration) {
        Toast.makeText(context, ex.getMessage(), duration).show();
    }

    public static String joinStrings(String first, String second, String third) {
        // Plain concatenation, so a null part appears as "null".
        return first + second + third;
    }

    /**
     * Turns a month abbreviation, Jan to Dec, into its number, 01 to 12. Anything else is
     * returned unchanged.
     */
    public static String convertMonth(String month) {
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        for (int i = 0; i < months.length; i++) {
            // The match is exact and case-sensitive: "Jun" gives "06", while "jun" or "June" comes
            // back unchanged.
            if (months[i].equals(month))
                return String.format("%02d", i + 1);
        }
        return month;
    }
}
