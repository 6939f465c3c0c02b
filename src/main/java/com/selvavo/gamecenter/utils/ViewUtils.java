/*
 * Pixel helpers: the screen width from a context, and dp converted to px with the system display
 * density.
 */
package com.selvavo.gamecenter.utils;

import android.content.Context;
import android.content.res.Resources;

public class ViewUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel; for example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
