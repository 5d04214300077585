/*
 * Static helpers that create and at once show a toast with the given text, differing only in
 * display length.
 */
package com.melrovo.traffic.warning.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showTextShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showTextLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
