package gameplay.casinomobile.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import gameplay.casinomobile.controls.betarea.BetAreaOptimize;

public class UIUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Y offset of a top-gravity toast so it sits just above the bet area, or above the good-road
     * placeholder when that is shown higher up.
     */
    public static int getToastMessageLiveHostTop(BetAreaOptimize betArea, View goodRoadPlaceHolder, Context context) {
        int[] location = new int[2];
        int top = 0;
        if (betArea != null) {
            betArea.getLocationOnScreen(location);
            top = location[1];
        }
        if (goodRoadPlaceHolder != null && goodRoadPlaceHolder.getVisibility() == View.VISIBLE) {
            goodRoadPlaceHolder.getLocationOnScreen(location);
            if (top == 0 || location[1] < top) top = location[1];
        }
        return Math.max(0, top - dpToPx(context, 48));
    }
}
