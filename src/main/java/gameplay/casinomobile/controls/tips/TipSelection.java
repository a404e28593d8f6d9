/*
 * Shows four tip chips chosen by the user's currency, tracks which one is selected and posts the
 * chosen amount on an event bus when the user confirms. The static getTipChips picks a chip set
 * only when the stored tip status equals 1; saveTipStatus writes that status from a server
 * message. A caller passes the array to init, which checks that there are exactly four chips,
 * keeps or resets the selection and labels each chip. Clicking a chip updates the shared
 * chipSelected and redraws all four chips. The confirm button hides the view and posts EventTip
 * with that value.
 */
package gameplay.casinomobile.controls.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventTip;

public class TipSelection extends RelativeLayout {
    /**
     * Currency codes for each chip tier, each wrapped in pipes so that a lookup of "|CODE|"
     * matches only a whole code; for example, "|ID|" is not found inside "|IDR|".
     */
    private static final String TIP_1    = "|USD|EUR|GBP|AUD|PLN|CAD|KR1|BND|";
    private static final String TIP_5    = "|RMB|MYR|HKD|TRY|SEK|NOK|DKK|LAK|";
    private static final String TIP_10   = "|IDR|VND|ZAR|";
    private static final String TIP_25   = "|THB|";
    private static final String TIP_100  = "|JPY|INR|ALL|RUB|BDT|";
    private static final String TIP_1K   = "|KRW|MMK|KHR|";
    private static final String TIP_10K  = "|ID2|LA2|";
    private static final String TIP_25K  = "|VN2|";

    @BindView(R.id.chip1)       RelativeLayout chip1;
    @BindView(R.id.tv_chip1)    TextView       tv_chip1;
    @BindView(R.id.chip2)       RelativeLayout chip2;
    @BindView(R.id.tv_chip2)    TextView       tv_chip2;
    @BindView(R.id.chip3)       RelativeLayout chip3;
    @BindView(R.id.tv_chip3)    TextView       tv_chip3;
    @BindView(R.id.chip4)       RelativeLayout chip4;
    @BindView(R.id.tv_chip4)    TextView       tv_chip4;

    private Bus mBus;
    private TipChip[] tipChips;
    /**
     * Amount of the highlighted chip; it is 0 until init runs, and it is kept across init calls if
     * the new chips still contain that value.
     */
    private double chipSelected = 0;

    public TipSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate before binding, because the binding looks up the chip views by id inside this
        // layout.
        inflate(context, R.layout.view_tip_selection, this);
        ButterKnife.bind(this);
    }

    /**
     * Returns null when the tip status isn't 1, when the currency is in no tier, or when anything
     * throws, such as a null user or currency; for a user in THB it returns 25, 100, 500 and 1K.
     */
    public static TipChip[] getTipChips(Context context, User user) {
        TipChip[] chips = null;

        try {
            int tipStatus = SharedPrefs.getInt(context, "PREF_KEY_TIPSTATUS", 0);
            if (1==tipStatus) {
                // Upper-casing makes "usd" become "|USD|", which matches the first tier.
                String currency = "|" + user.currency.toUpperCase() + "|";
                if (TIP_1.contains(currency)) chips = new TipChip[] {
                        new TipChip(1, "1"),
                        new TipChip(5, "5"),
                        new TipChip(10, "10"),
                        new TipChip(50, "50")
                };
                else if (TIP_5.contains(currency)) chips = new TipChip[] {
                        new TipChip(5, "5"),
                        new TipChip(25, "25"),
                        new TipChip(100, "100"),
                        new TipChip(500, "500")
                };
                else if (TIP_10.contains(currency)) chips = new TipChip[] {
                        new TipChip(10, "10"),
                        new TipChip(50, "50"),
                        new TipChip(100, "100"),
                        new TipChip(500, "500")
                };
                else if (TIP_25.contains(currency)) chips = new TipChip[] {
                        new TipChip(25, "25"),
                        new TipChip(100, "100"),
                        new TipChip(500, "500"),
                        new TipChip(1000, "1K")
                };
                else if (TIP_100.contains(currency)) chips = new TipChip[] {
                        new TipChip(100, "100"),
                        new TipChip(500, "500"),
                        new TipChip(1000, "1K"),
                        new TipChip(5000, "5K")
                };
                else if (TIP_1K.contains(currency)) chips = new TipChip[] {
                        new TipChip(1000, "1K"),
                        new TipChip(5000, "5K"),
                        new TipChip(10000, "10K"),
                        new TipChip(50000, "50K")
                };
                else if (TIP_10K.contains(currency)) chips = new TipChip[] {
                        new TipChip(10000, "10K"),
                        new TipChip(50000, "50K"),
                        new TipChip(100000, "100K"),
                        new TipChip(500000, "500K")
                };
                else if (TIP_25K.contains(currency)) chips = new TipChip[] {
                        new TipChip(25000, "25K"),
                        new TipChip(100000, "100K"),
                        new TipChip(500000, "500K"),
                        new TipChip(1000000, "1M")
                };
            }
        } catch (Exception e) {}

        return chips;
    }

    /**
     * Exactly four chips are required because setupChips reads indexes 0 through 3.
     */
    public static boolean isValidateTipChips(TipChip[] chips) {
        if (null==chips || 4!=chips.length) return false;
        else return true;
    }

    /**
     * Stores the message's tipStatus as an int for getTipChips to read; a missing field or any
     * other exception leaves the stored value as it was.
     */
    public static void saveTipStatus(Context context, Message message) {
        try {
            int status = message.content.get("tipStatus").asInt();
            SharedPrefs.save(context, "PREF_KEY_TIPSTATUS", status);
        } catch (Exception e) {}
    }

    /**
     * Keeps the current selection if any chip has exactly that value, otherwise falls back to the
     * first chip; on first use chipSelected is 0, so chip one becomes selected.
     */
    private void setChipSelected() {
        for (TipChip item : tipChips) {
            if (chipSelected == item.value) return;
        }
        chipSelected = tipChips[0].value;
    }

    private void setupChip(final RelativeLayout chip, final TextView label, final TipChip tipChip) {
        if (null==chip || null==label || null==tipChip) return;

        // A chip shows as selected only when its value equals chipSelected, so with distinct
        // values exactly one chip is highlighted.
        chip.setSelected(chipSelected == tipChip.value);
        label.setText(tipChip.text);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click changes the shared selection, then redraws all four chips so that the
                // previously selected chip loses its selected state.
                chipSelected = tipChip.value;
                setupChips();
            }
        });
    }

    private void setupChips() {
        setupChip(chip1, tv_chip1, tipChips[0]);
        setupChip(chip2, tv_chip2, tipChips[1]);
        setupChip(chip3, tv_chip3, tipChips[2]);
        setupChip(chip4, tv_chip4, tipChips[3]);
    }

    /**
     * Until this runs, mBus is null, so confirming posts nothing. An array that isn't four long is
     * stored, but no chip is drawn.
     */
    public void init(Bus bus, TipChip[] chips) {
        mBus = bus;
        tipChips = chips;
        showChips();
    }

    private void showChips() {
        if (!isValidateTipChips(tipChips)) return;

        // The selection must be settled before setupChips, which compares each chip with
        // chipSelected.
        setChipSelected();
        setupChips();
    }

    @OnClick(R.id.btn_chip_confirm)
    public void onConfirmClick() {
        // Hides itself before posting, so the view closes even when no bus was given.
        setVisibility(GONE);
        if (mBus != null) mBus.post(new EventTip(chipSelected));
    }
}
