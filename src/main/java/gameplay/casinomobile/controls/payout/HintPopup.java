/*
 * Shows a short hint in a popup below an anchor view, optionally replacing marked tokens in the
 * text with inline icons. The constructor builds the styled TextView and wraps it in a PopupWindow
 * once; show, isShowing and dismiss then all work on that same window, so one HintPopup can be
 * shown and hidden repeatedly.
 */
package gameplay.casinomobile.controls.payout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.utils.Configuration;

import java.util.List;

/**
 * A small text popup under an anchor view explaining a bet. Tokens of the text listed in the
 * mapping (e.g. "@R") are drawn as their icons.
 */
public class HintPopup {
    private final PopupWindow mPopup;

    public HintPopup(Context context, String hintText) {
        this(context, hintText, null);
    }

    public HintPopup(Context context, String hintText, List<IconHintMapping> mapping) {
        TextView text = new TextView(context);
        int pad = Configuration.toPixels(8);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xEE222222);
        // The TextView's own text size in pixels becomes the icon size, so each icon matches the
        // font size.
        text.setText(withIcons(context, hintText, mapping, (int) text.getTextSize()));

        mPopup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the popup dismiss it; on older Android versions this needs a background
        // drawable, which is why a transparent one is set below.
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static CharSequence withIcons(Context context, String text, List<IconHintMapping> mapping, int size) {
        SpannableString spannable = new SpannableString(text);
        if (mapping == null)
            return spannable;
        for (IconHintMapping item : mapping) {
            // Every occurrence of a token gets its own span: in "Bet @R" with token "@R", the span
            // covers 4 to 6, the search resumes at 6 and finds nothing more.
            int at = text.indexOf(item.token);
            while (at >= 0) {
                // A new Drawable for each occurrence, since each ImageSpan draws its own Drawable
                // with its own bounds.
                Drawable icon = context.getResources().getDrawable(item.drawableRes);
                icon.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(icon), at, at + item.token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                at = text.indexOf(item.token, at + item.token.length());
            }
        }
        return spannable;
    }

    public void show(View anchor) {
        mPopup.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    /**
     * A text token and the icon that replaces it.
     */
    public static class IconHintMapping {
        final String token;
        final int drawableRes;

        public IconHintMapping(String token, int drawableRes) {
            this.token = token;
            this.drawableRes = drawableRes;
        }
    }
}
