/*
 * Static density helper; NewsContent uses dp2px for the comment box's 8 dp side margins.
 */
package com.pelvidor.api2;

import android.content.Context;

public class DensityUtil {

    /**
     * Converts dp to pixels with the screen density, rounded: 8 dp at density 2.0 is 16 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
