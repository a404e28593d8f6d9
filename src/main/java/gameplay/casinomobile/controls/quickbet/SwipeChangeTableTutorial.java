package gameplay.casinomobile.controls.quickbet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import gameplay.casinomobile.utils.Configuration;

/**
 * Shown on the first table entry: how to change tables by swiping over the game (up: next table,
 * down: previous table, left: leave). A tap closes it; otherwise the game closes it after 5 s.
 */
public class SwipeChangeTableTutorial extends DialogFragment {

    public static SwipeChangeTableTutorial newInstance() {
        return new SwipeChangeTableTutorial();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xCC000000));
        TextView text = new TextView(getContext());
        int pad = Configuration.toPixels(24);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setText("\u2191  Swipe up: next table\n\n\u2193  Swipe down: previous table\n\n\u2190  Swipe left: leave the table");
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return text;
    }
}
