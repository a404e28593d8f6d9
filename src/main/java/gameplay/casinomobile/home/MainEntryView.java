/*
 * Lays the tile out in code with 8 dp padding and fills it per entry through update, so the same
 * tile can be bound again to a different entry.
 */
package gameplay.casinomobile.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.utils.Configuration;

/**
 * A tile of the home grid: the entry's image (its icon, or its image URL when it has one) above
 * its label.
 */
public class MainEntryView extends LinearLayout {
    private final ImageView mImage;
    private final TextView mLabel;

    public MainEntryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = Configuration.toPixels(8);
        setPadding(pad, pad, pad, pad);
        mImage = new ImageView(context);
        // Keeps the image's aspect ratio, since its width follows the tile and its height wraps
        // the content.
        mImage.setAdjustViewBounds(true);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTextColor(0xFFFFFFFF);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void update(Entry entry) {
        if (!TextUtils.isEmpty(entry.getImageUrl())) {
            Picasso.with(getContext()).load(entry.getImageUrl()).into(mImage);
        } else {
            // Cancels any Picasso load still pending for this ImageView, so a slow URL from an
            // entry shown earlier cannot overwrite the icon set just below.
            Picasso.with(getContext()).cancelRequest(mImage);
            mImage.setImageResource(entry.getIcon());
        }
        mLabel.setText(entry.getLabel());
    }
}
