/*
 * Lays out the bet spots of a table as image views inside mainLayout, keyed by tag string, and
 * draws chip piles on them. Bet buttons live in mBetButton, while backgrounds, text and payout
 * images share mBetBg, so one tag must not be reused across those kinds. Subclasses place views
 * through initLayout, which initialize calls once with a fixed 500x300 size and onLayoutHandler
 * calls again with the real size whenever the bounds change. build clears a bet's chips and
 * redraws them from a ChipsPileSimple, and chipsList tracks every chip view per bet type so
 * removeChips can take them off chipsHolder.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public abstract class BetAreaOptimize extends BetArea<GameResult> {

    /**
     * Last measured size of this view in pixels; set only when a layout pass reports a change.
     */
    protected int width, height;
    protected RelativeLayout mainLayout;
    /**
     * Gaps in pixels taken off each spot's width (spacer) and height (spacerH) so that
     * neighbouring images do not touch.
     */
    protected int spacer, spacerH;
    /**
     * Chip size in dp; makeChip converts it to pixels for the chip views.
     */
    protected int chipSize = 45;
    protected Hashtable<String, ImageView> mBetButton;
    protected Hashtable<String, ImageView> mBetBg;
    /**
     * Chip views currently shown, per bet tag; removeChips leaves an empty list rather than
     * removing the key.
     */
    protected Hashtable<String, ArrayList<Chip>> chipsList;
    /**
     * Not assigned in this class; it must point at a view before build or removeChips runs,
     * because both add or remove chips on it.
     */
    protected RelativeLayout chipsHolder;

    public BetAreaOptimize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initialize() {
        mBetButton = new Hashtable<>();
        mBetBg = new Hashtable<>();
        chipsList = new Hashtable<>();
        mainLayout = (RelativeLayout) findViewById(R.id.betareaLayout);
        // Placeholder size with build set to true, so subclasses can create their views before the
        // first real layout; disable then acts on whatever buttons that registered.
        initLayout(500, 300, true);
        disable();
    }

    protected void addBetType(ImageView v) {
        String tag = v.getTag().toString();
        // The first view registered under a tag wins; later views with the same tag are ignored.
        if (!mBetButton.containsKey(tag)) {
            mBetButton.put(tag, v);
        }
    }

    @Override
    public void build(ChipsPileSimple chipsPile) {
        View bet = chipsPile.getBet();

        // Clearing first makes build idempotent; confirmed chips go on before unconfirmed ones, so
        // the faded chips stack on top.
        removeChips(bet.getTag().toString());
        makeChip(bet, chipsPile.confirmedValue(), true);
        makeChip(bet, chipsPile.unconfirmValue(), false);
    }

    @Override
    public void disable() {
        for (ImageView button : mBetButton.values()) {
            button.setEnabled(false);
            button.setPressed(false);
            button.setAlpha(1f);
        }
    }

    @Override
    public void enable() {
        for (ImageView button : mBetButton.values()) {
            button.setEnabled(true);
            button.setPressed(false);
            button.setAlpha(1f);
        }
    }

    @Override
    public void exit() {
        Iterator it = mBetButton.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
        }
    }

    public Hashtable<String, ImageView> getBetTypesList() {
        return mBetButton;
    }

    /**
     * Clears the pressed state on every button, then presses only the named one; an unknown tag
     * leaves all of them unpressed.
     */
    public void highlight_ball(String tagName) {
        Iterator it = mBetButton.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            ((ImageView) pair.getValue()).setPressed(false);
        }
        setButtonState(tagName, true);
    }

    /**
     * Splits Value into chips by walking Chip.CHIPS in its own order, taking as many whole chips
     * of each value as fit and carrying the rest. For example, 25 against a chip of 10 gives 25/10
     * = 2.5, floored to 2 chips, leaving 5 for the next value. Amounts smaller than every chip
     * draw nothing, and null Value is not handled.
     */
    protected void makeChip(View bet, BigDecimal Value, Boolean isConfirmed) {
        String betType = bet.getTag().toString();
        // Holds the list length after each add, so each later chip sits a further 2 dp per chip
        // above the bet's centre, building a pile upward.
        Integer size = 0;//number of chips already on this bet type
        int pixelsChipSize = Configuration.toPixels(this.chipSize);
        int pixels2px = Configuration.toPixels(2);

        BigDecimal chip;
        BigDecimal amount = Value;
        int amountChip = 0;
        for (double value : Chip.CHIPS) {
            // The chip value is cut to one decimal place, rounding down, before it is used both to
            // divide and to subtract.
            chip = new BigDecimal(value).setScale(1, RoundingMode.FLOOR);
            // Division keeps one decimal with FLOOR and intValue drops the fraction, so only whole
            // chips count.
            amountChip = amount.divide(chip, 1, RoundingMode.FLOOR).intValue();
            amount = amount.subtract(chip.multiply(new BigDecimal(amountChip)));
            for (int i = 0; i < amountChip; i++) {
                Chip chipI = new Chip(getContext(), chip.doubleValue(), true, this.chipSize);
                chipI.setEnabled(false);
                chipI.setClickable(false);
                // Tag prefix ties the chip to its bet type.
                chipI.setTag("CHIP_" + betType);
                if (!isConfirmed) {
                    // Unconfirmed stakes are drawn at 60% opacity to tell them apart from
                    // confirmed ones.
                    chipI.setAlpha((float) 0.6);
                }

                if (chipsList.containsKey(betType)) {
                    chipsList.get(betType).add(chipI);
                    size = chipsList.get(betType).size();
                } else {
                    chipsList.put(betType, new ArrayList(Arrays.asList(chipI)));
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pixelsChipSize, pixelsChipSize);
                // Centres the chip on the bet view using the bet's current position, so bets must
                // already be laid out or all chips land near the origin.
                params.leftMargin = bet.getLeft() + (bet.getWidth() - pixelsChipSize) / 2;
                params.topMargin = bet.getTop() + (bet.getHeight() - pixelsChipSize) / 2 - (size * pixels2px);
                // Subclasses can lift a bet type's pile further through getBetTypeChipsMargin,
                // which is zero here.
                params.topMargin = params.topMargin - getBetTypeChipsMargin(betType);
                chipsHolder.addView(chipI, params);
            }
        }

    }

    protected int getBetTypeChipsMargin(String betType) {
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        onLayoutHandler(changed, left, top, right, bottom);
    }

    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only re-runs initLayout when the bounds actually changed, with build false so subclasses
        // move existing views instead of creating them.
        if (changed) {
            this.width = right - left;
            this.height = bottom - top;
            mainLayout.layout(0, 0, this.width, this.height);
            initLayout(this.width, this.height, false);
        }
    }

    public void initLayout(int w, int h, Boolean build) {
    }

    protected void removeChips(String betType) {
        if (chipsList.containsKey(betType)) {
            for (Chip k : chipsList.get(betType)) {
                chipsHolder.removeView(k);
            }
            // Keeps the key with an empty list so the next makeChip appends to it.
            chipsList.put(betType, new ArrayList());
        }
    }

    public void showPoint(int point, String emclass, int color) {

    }

    public void resizeBetArea(boolean isSmall) {
        // Scaling by half keeps the default centre pivot, so the content would float in the
        // middle; the quarter-height shift moves it down. With height 400 the scaled content spans
        // 100 to 300, and the 100 shift puts it at 200 to 400, keeping the bottom edge in place.
        if (isSmall == true) {
            mainLayout.setScaleX(0.5f);
            mainLayout.setScaleY(0.5f);
            mainLayout.setTranslationY(mainLayout.getHeight() / 4);
        } else {
            mainLayout.setScaleX(1f);
            mainLayout.setScaleY(1f);
            mainLayout.setTranslationY(0);
        }
    }

    public void showPayout(Boolean isShow) {

    }

    public void hide_marker() {

    }

    /**
     * First call for a tag creates the drawable image, looked up by name, and adds it with
     * margins; later calls only move the existing view with layout(). Only the width loses the
     * spacer here, not the height.
     */
    protected void setBgLayout(String tagName, String bg, int x, int y, int w, int h) {
        w -= this.spacer;
        if (!mBetBg.containsKey(tagName)) {
            int imgRS = getResources().getIdentifier(bg, "drawable", getContext().getPackageName());
            ImageView img = new ImageView(getContext());
            img.setImageResource(imgRS);
            img.setPadding(0, 0, 0, 0);
            img.setTag(tagName);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            // -1 is RelativeLayout.TRUE, so the view is anchored to the parent's top left and the
            // margins act as x and y.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(img, params);
            mBetBg.put(tagName, img);
        } else {
            mBetBg.get(tagName).layout(x, y, x + w, y + h);
        }
    }

    protected void setButtonLayout(String tagName, String bg, int x, int y, int w, int h) {
        setButtonLayout(tagName, bg, x, y, w, h, "");
    }

    /**
     * Same create-once-then-move pattern as setBgLayout, but the view is stored as a bet button
     * and both spacers are taken off. A non-empty bgPressed sets a background drawable behind the
     * image.
     */
    protected void setButtonLayout(String tagName, String bg, int x, int y, int w, int h, String bgPressed) {
        w -= this.spacer;
        h -= this.spacerH;
        if (!mBetButton.containsKey(tagName)) {
            int imgRS = getResources().getIdentifier(bg, "drawable", getContext().getPackageName());
            ImageView img = new ImageView(getContext());
            img.setImageResource(imgRS);
            img.setPadding(0, 0, 0, 0);
            img.setTag(tagName);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            if (!bgPressed.equals("")) {
                img.setBackgroundResource(getResources().getIdentifier(bgPressed, "drawable", getContext().getPackageName()));
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(img, params);
            mBetButton.put(tagName, img);
        } else {
            mBetButton.get(tagName).layout(x, y, x + w, y + h);
        }

    }

    /**
     * Renders a string resource into a bitmap once, sized to the text bounds plus 2 dp of height,
     * and shows it centred in its box.
     */
    protected void setTextLayout(String tagName, String name, int x, int y, int w, int h, String color) {
        w -= this.spacer;
        h -= this.spacerH;
        if (!mBetBg.containsKey(tagName)) {
            //build text img;
            float fontSize = Configuration.toPixels(16);
            int nameResID = getResources().getIdentifier(name, "string", getContext().getPackageName());
            int colorResID = getResources().getIdentifier(color, "color", getContext().getPackageName());
            String text = getResources().getString(nameResID);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(getResources().getColor(colorResID));
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            p.setTextSize(fontSize);
            p.setTextAlign(Paint.Align.LEFT);
            Rect rec = new Rect();
            p.getTextBounds(text, 0, text.length(), rec);
            Bitmap bitmap = Bitmap.createBitmap(rec.width(), rec.height() + Configuration.toPixels(2), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Baseline is half the canvas height plus half the text height. For example, with
            // bounds 20 px tall and 2 dp as 4 px, the canvas is 24 px and the baseline sits at 12
            // + 10 = 22.
            canvas.drawText(text, 0, canvas.getHeight() / 2 + Math.abs(rec.height()) / 2, p);


            ImageView img = new ImageView(getContext());
            img.setImageBitmap(bitmap);
            img.setPadding(0, 0, 0, 0);
            img.setTag(tagName);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);

            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(img, params);
            mBetBg.put(tagName, img);
        } else {
            mBetBg.get(tagName).layout(x, y, x + w, y + h);
        }


    }

    /**
     * Like setBgLayout, but the image keeps its aspect ratio (CENTER_INSIDE) and the height also
     * loses spacerH.
     */
    protected void setPayoutLayout(String tagName, String payout, int x, int y, int w, int h) {
        w -= this.spacer;
        h -= this.spacerH;
        if (!mBetBg.containsKey(tagName)) {
            int imgRS = getResources().getIdentifier(payout, "drawable", getContext().getPackageName());
            ImageView img = new ImageView(getContext());
            img.setImageResource(imgRS);
            img.setPadding(0, 0, 0, 0);
            img.setTag(tagName);
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(img, params);
            mBetBg.put(tagName, img);
        } else {
            mBetBg.get(tagName).layout(x, y, x + w, y + h);

        }
    }

    /**
     * Pressed state is the visual highlight here; enabled state is left alone, and unknown tags
     * are ignored.
     */
    protected void setButtonState(String tagName, Boolean isEnable) {
        if (mBetButton.containsKey(tagName)) {
            mBetButton.get(tagName).setPressed(isEnable);
        }
    }

    /**
     * Records the button as a win in betWin only when it is highlighted, marked as a win and has
     * at least one chip on it, so empty spots are never counted.
     */
    protected void setButtonState(String tagName, Boolean isEnable, boolean isWin) {
        setButtonState(tagName, isEnable);
        if (isWin && isEnable && (mBetButton != null && mBetButton.containsKey(tagName))) {
            if (chipsList != null && chipsList.containsKey(tagName) && chipsList.get(tagName) != null && chipsList.get(tagName).size() > 0)
                betWin.betsWin.add(mBetButton.get(tagName));
        }
    }

    @Override
    public void disable(String key) {
        if (mBetButton != null && mBetButton.get(key) != null) {
            mBetButton.get(key).setEnabled(false);
            // Dims this single spot to 40% opacity; enable and disable of the whole area reset
            // opacity to full.
            mBetButton.get(key).setAlpha((float) 0.4);
        }
    }
}
