/*
 * Lists the payout table for the game at the given table in a full-screen dialog. newInstance
 * stores the GameInfo, payoutMap turns its table id into one of the payout table classes, and
 * onCreateView renders each section as a bold title followed by one row per payout inside a scroll
 * view, which a tap dismisses.
 */
package gameplay.casinomobile.controls.payout;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Full-screen list of the current game's payout table, section by section, for when there is no
 * anchor to show the payout bubble at. Tapping it closes it.
 */
public class PayoutDialog extends DialogFragment {
    private GameInfo gameInfo;

    public static PayoutDialog newInstance(GameInfo gameInfo) {
        PayoutDialog dialog = new PayoutDialog();
        dialog.gameInfo = gameInfo;
        return dialog;
    }

    /**
     * Chooses the table from the game name that Configuration derives from tableId; baccarat is
     * further split on super98Table, and any other name yields an empty map, which leaves the
     * dialog with no rows.
     */
    private LinkedHashMap<Integer, ArrayList<Payout>> payoutMap() {
        String name = Configuration.gameName(gameInfo.tableId);
        switch (name) {
            case "fabulous4": return Fabulous4Payout.getPayoutMap();
            case "baccarat": return Configuration.super98Table(gameInfo.tableId) ? Super98Payout.getPayoutMap() : Super6PlusPayout.getPayoutMap();
            case "super_threepicture": return SuperThreepicturesPayout.getPayoutMap();
            case "lucky_baccarat": return LuckyBaccaratPayout.getPayoutMap();
            case "sevenup": return SevenUpPayout.getPayoutMap();
            case "super_fantan": return SuperFantanPayout.getPayoutMap();
            case "bull_fight": return BullFightPayout.getPayoutMap();
            case "super_roulette": return SuperRoulettePayout.getPayoutMap();
            case "blackjack": return BlackJackPayout.getPayoutMap();
            case "super_sicbo": return SuperSicboPayout.getPayoutMap();
            case "thai_hilo": return ThaiHiloPayout.getPayoutMap();
            default: return new LinkedHashMap<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = Configuration.toPixels(12);
        list.setPadding(pad, pad, pad, pad);
        for (Map.Entry<Integer, ArrayList<Payout>> section : payoutMap().entrySet()) {
            TextView title = row(Html.fromHtml(getString(section.getKey())));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            list.addView(title);
            for (Payout payout : section.getValue()) {
                // An id of 0 or less stands for no text, so getString is never called with it.
                CharSequence desc = payout.desc > 0 ? Html.fromHtml(getString(payout.desc)) : "";
                CharSequence pay = payout.pay > 0 ? getString(payout.pay) : "";
                // With a pay text the row reads description, two spaces, pay, for example "Tie
                // 8:1"; with pay -1 the row is the description alone.
                list.addView(row(pay.length() > 0 ? TextUtils.concat(desc, "  ", pay) : desc));
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(0xEE222222);
        // Stretches the list to the full viewport height, so a tap anywhere in the dialog, even
        // below the last row, lands on the list.
        scroll.setFillViewport(true);
        scroll.addView(list);
        // Rows set no click listener, so taps on them fall through to this listener.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return scroll;
    }

    private TextView row(CharSequence text) {
        TextView row = new TextView(getContext());
        row.setTextColor(Color.WHITE);
        row.setText(text);
        return row;
    }
}
