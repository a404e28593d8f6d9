/*
 * Shows a dialog where the player picks a bet limit for the current table, or jumps to a sibling
 * table, and it also lists the per-bet-type limits of the current game. newInstance stores the
 * GameInfo. onCreateView binds the views, injects the bus and player, gathers the limits of other
 * active tables in the same group, and fills the spinner through LimitPickerAdapter before filling
 * the bet-type list through listLimits. Picking a limit of the current table posts
 * EventChangeLimit and keeps the dialog open; picking a limit of another table posts
 * EventLimitSelected and dismisses it. The shared selection field lets the listener skip repeats
 * and lets the adapter colour the chosen row gold.
 */
package gameplay.casinomobile.controls;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class LimitSelector extends DialogFragment {

    /**
     * Spinner position of the chosen limit. It is set from the player's selected limit in
     * onCreateView and updated when a current-table limit is picked; the picker's getView uses it
     * to colour that row gold.
     */
    int selection = 1;

    @BindView(R.id.bet_type_limits)
    public ListView betTypeLimits;

    @Inject
    Bus mBus;
    @Inject
    User mPlayer;


    @BindView(R.id.limit_picker)
    public Spinner limitPicker;
    /**
     * Only assigned in newInstance. onCreateView reads gameInfo.tableId without a null check, so
     * the fragment needs to be created through newInstance with a non-null GameInfo.
     */
    private GameInfo gameInfo;

    public static LimitSelector newInstance(GameInfo gameInfo) {
        LimitSelector dialog = new LimitSelector();
        dialog.gameInfo = gameInfo;
        return dialog;
    }

    /**
     * Chooses the bet-type adapter by the game name Configuration gives for the table. Dice-style
     * games (sicbo, colordice, fantan, fish_prawn_crab, xoc_dia and their super variants) get
     * max-only rows. Roulette games get summary rows plus ranges. Every other game lists each
     * named bet type with its min and max. A null gameInfo leaves the list untouched.
     */
    public void listLimits(GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }

        String name = Configuration.gameName(gameInfo.tableId);
        if ((name.equals("sicbo")) || (name.equals("super_sicbo")) || (name.equals("colordice")) || (name.equals("fantan")) || name.equals("super_fantan") || (name.equals("fish_prawn_crab")) || (name.equals("xoc_dia"))) {
            betTypeLimits.setAdapter(new SicboBetTypeLimitsAdapter(gameInfo.betTypeLimits));
        }
        else if (name.equals("roulette") || name.equals("super_roulette")) {
            betTypeLimits.setAdapter(new RouletteBetTypeLimitsAdapter(gameInfo.betTypeLimits));
        }
        else {
            betTypeLimits.setAdapter(new BetTypeLimitsAdapter(gameInfo.betTypeLimits));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setTitle(getString(R.string.title_dialog_limit));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        // Binding must come first, because limitPicker and betTypeLimits are used further down.
        ButterKnife.bind(this, v);

        ((BaseActivity)getActivity()).inject(this);

        final int tableID = gameInfo.tableId;
        TableLimit currentTableLimit = mPlayer.findTableLimit(tableID);
        Limit limit = mPlayer.findSelectedLimit(tableID);

        // Get all other limit of the same type.
        ArrayList<TableLimit> otherTableLimit = new ArrayList<>();
        // Table ids in the same player-table group as this table. The reverse walk skips the
        // current table and inactive tables, and it keeps only tables for which the player holds a
        // TableLimit.
        final ArrayList<Integer> portraitTableIds = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableID));
        for(int idx = portraitTableIds.size() - 1; idx >= 0; idx--) {
            if((tableID != portraitTableIds.get(idx)) && Configuration.isTableActive(portraitTableIds.get(idx), mPlayer)) {
                TableLimit t  = mPlayer.findTableLimit(portraitTableIds.get(idx));
                if(t != null) {
                    otherTableLimit.add(t);
                }
            }
        }

        // Rows come out in this order: an optional priority sibling table, then the current table,
        // then the other siblings. Each table contributes a header row followed by one row per
        // limit.
        final LimitPickerAdapter limitPickerAdapter = new LimitPickerAdapter(currentTableLimit, otherTableLimit);
        limitPicker.setAdapter(limitPickerAdapter);
        // Index of the row whose code matches the player's selected limit id, so the spinner opens
        // on the active limit.
        selection = limitPickerAdapter.getSelection(limit);
        limitPicker.setSelection(selection);

        limitPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Returns early when the reported row is already the stored selection, such as the
                // one applied by setSelection above, so no duplicate change event is posted.
                if(position == selection) {
                    return;
                }

                Object obj = parentView.getItemAtPosition(position);
                if(obj instanceof LobbyTableLimit) {
                    LobbyTableLimit tableLimit = (LobbyTableLimit)obj;
                    // Header rows carry code -1 and table -1, so only real limit rows pass this
                    // check.
                    if((tableLimit.code > 0) && (tableLimit.table > 0)) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        // For the current table, the dialog stays open. It stores the new
                        // position, posts EventChangeLimit with a Limit that has only its id set,
                        // and turns the picked row gold.
                        if(tableID == tableLimit.table) {
                            selection = position;
                            // Limit selected from current table.
                            Limit m = new Limit();
                            m.id = tableLimit.code;
                            mBus.post(new EventChangeLimit(tableLimit.table, m));
                            TextView limits = (TextView)selectedItemView.findViewById(R.id.limits);
                            if(limits != null) {
                                limits.setTextColor(getResources().getColor(R.color.colorGold));
                            }
                        }
                        else {
                            // If changed to another table than post an event to inform about this change.
                            LiveHostUtils.isLiveHostPriority = false;
                            // Switching tables clears the live host priority flag, posts the
                            // chosen code and target table, then closes the dialog.
                            mBus.post(new EventLimitSelected(tableLimit.code, tableLimit.table, true));
                            getDialog().dismiss();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        listLimits(gameInfo);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // adjust popup size to screen size dynamically
        Point size = new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Landscape uses 80% of both screen sides, while portrait uses 95% of the width and half
        // the height. For example, a 1080x1920 portrait screen gives a 1026x960 dialog.
        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.50));
        }
    }


    /**
     * Spinner adapter over a flat list of LobbyTableLimit rows. Header rows have a non-empty name
     * and are disabled; limit rows have an empty name and are selectable.
     */
    private class LimitPickerAdapter extends BaseAdapter {
        protected ArrayList<LobbyTableLimit> typeLimits;
        private final TableLimit tableLimit;
        private final ArrayList<TableLimit> otherTableLimit;

        public LimitPickerAdapter(TableLimit tableLimit, ArrayList<TableLimit> otherTableLimit) {
            this.tableLimit = tableLimit;
            this.otherTableLimit = otherTableLimit;

            typeLimits = new ArrayList<>();

            // Some tables with the same type should have the priority.
            int priorityTableId = addPriorityLimit(otherTableLimit);

            // The current table goes after the priority table but ahead of the other siblings.
            addTableLimit(tableLimit);
            for (TableLimit t : otherTableLimit) {
                // The priority table was already added by addPriorityLimit, so it is skipped here
                // to avoid listing it twice. A value of -1 skips nothing.
                if(priorityTableId != t.table) {
                    addTableLimit(t);
                }
            }
        }

        /**
         * Picks at most one sibling to list first, based on the game of the first sibling. For
         * baccarat it is the first non-commission table, for roulette the first super_roulette
         * table, and for sicbo the first super_sicbo table. It adds that table's rows and returns
         * its id, or returns -1 when the list is null or empty, the game is another type, or no
         * table matches.
         */
        private int addPriorityLimit(ArrayList<TableLimit> otherTableLimit) {
            if((otherTableLimit != null) && (!otherTableLimit.isEmpty())) {
                String gameName = Configuration.gameName(otherTableLimit.get(0).table);
                if (gameName.equals("baccarat")) {
                    for (TableLimit m : otherTableLimit) {
                        if(!Configuration.isCommissionBaccarat(m.table)) {
                            addTableLimit(m);
                            return m.table;
                        }
                    }
                }
                else if (gameName.equals("roulette") || gameName.equals("super_roulette")) {
                    for (TableLimit m : otherTableLimit) {
                        if(Configuration.gameName(m.table).equals("super_roulette")) {
                            addTableLimit(m);
                            return m.table;
                        }
                    }
                }
                else if (gameName.equals("sicbo") || gameName.equals("super_sicbo")) {
                    for (TableLimit m : otherTableLimit) {
                        if(Configuration.gameName(m.table).equals("super_sicbo")) {
                            addTableLimit(m);
                            return m.table;
                        }
                    }
                }
            }
            return -1;
        }

        /**
         * A table without limits adds nothing, not even a header. Otherwise the header row holds
         * the game title and live host status, with code and table set to -1, and is followed by
         * one row per limit with its min, max, id and table.
         */
        private void addTableLimit(TableLimit t) {
            if(t.limits.size() > 0) {
                String tableTitle = getGameTitle(t.table);
                typeLimits.add(setType(tableTitle, -1, -1, -1, -1, LiveHostUtils.isLiveHostOnline(t.table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)));
                for (Limit l : t.limits) {
                    typeLimits.add(setType("", l.min, l.max, l.id, t.table, false));
                }
            }
        }

        /**
         * Keeps "Table" when Configuration gives no positive title resource. Baccarat titles get a
         * commission or no-commission suffix.
         */
        private String getGameTitle(int tableId) {
            // It should have game title resource.
            String gameTitle = "Table";
            int t = Configuration.gameTitle(tableId);
            if(t > 0) {
                gameTitle = getString(t);
                String gameName = Configuration.gameName(tableId);
                if(gameName.equals("baccarat")) {
                    if(Configuration.isCommissionBaccarat(tableId)) {
                        gameTitle = gameTitle + " " + getString(R.string.commission_baccarat);
                    }
                    else {
                        gameTitle = gameTitle + " " +  getString(R.string.no_commission_baccarat);
                    }
                }
            }
            return gameTitle;
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int i) {
            return typeLimits.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Linear search for the first row whose code equals the limit's id; header rows never
         * match a real id since their code is -1. Returns -1 for a null limit or when nothing
         * matches.
         */
        public int getSelection(Limit limit) {
            if(typeLimits != null) {
                int idx = 0;
                for (LobbyTableLimit j : typeLimits) {
                    if((j != null) && (limit != null)) {
                        if(j.code == limit.id)
                            return idx;
                    }
                    idx++;
                }
            }

            return -1;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LobbyTableLimit l = typeLimits.get(i);

            // A new view is inflated for every row, so a gold colour set on one row never carries
            // over to another.
            View v = getActivity().getLayoutInflater().inflate(R.layout.view_limit_picker_item, null);
            TextView limits = (TextView) v.findViewById(R.id.limits);
            if (limits == null)
                return v;

            // An empty name marks a limit row, shown as "min - max" and coloured gold when it is
            // the stored selection. Any other row is a table header, drawn white on grey, with the
            // live icon shown when the host is online.
            if (l.name.equals("")) {
                limits.setText(String.format("%s - %s", Configuration.formatDecimal(l.min, true), Configuration.formatDecimal(l.max, true)));
                if(i == selection) {
                    limits.setTextColor(getResources().getColor(R.color.colorGold));
                }
            } else {
                limits.setText(l.name);
                limits.setTextColor(getResources().getColor(R.color.white));
                v.setBackgroundColor(getResources().getColor(R.color.panel_header_background_grey_normal));

                ImageView image = (ImageView) v.findViewById(R.id.icon_live);
                if((image != null) && (l.isLiveHostOnline)) {
                    image.setVisibility(View.VISIBLE);
                }
            }

            return v;
        }

        /**
         * Header rows are disabled so they act only as section titles and cannot be picked.
         */
        @Override
        public boolean isEnabled(int position) {
            if(typeLimits.get(position).name.equals(""))
            {
                return true;
            }

            return false;
        }

        protected LobbyTableLimit setType(String name, double min, double max, long code, int table, boolean isLiveHostOnline) {
            LobbyTableLimit l = new LobbyTableLimit();
            l.table = table;
            l.code = code;
            l.min = min;
            l.max = max;
            l.name = name;
            l.isLiveHostOnline = isLiveHostOnline;
            return l;
        }
    }

    /**
     * Lists each bet type that GameInfo.codeToName maps to a name, showing that name and its
     * min-max range.
     */
    private class BetTypeLimitsAdapter extends BaseAdapter {

        protected ArrayList<BetTypeLimit> typeLimits;

        public BetTypeLimitsAdapter(BetTypeLimit [] limits) {
            typeLimits = new ArrayList<>();

            if (limits != null) {
                for (int i = 0; i < limits.length; i ++) {
                    // Codes that map to null or -1 have no display name, so they are dropped.
                    Integer n = gameInfo.codeToName(limits[i].code);
                    if (n != null && n != -1){
                        typeLimits.add(limits[i]);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int i) {
            return typeLimits.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when one is given. Both text fields are rewritten, so no
            // stale values remain.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }

            BetTypeLimit t = typeLimits.get(i);
            TextView name  = (TextView) view.findViewById(R.id.bet_type_name);
            name.setText(gameInfo.codeToName(t.code));
            TextView limit  = (TextView) view.findViewById(R.id.bet_type_limit);
            limit.setText(String.format("%s - %s", Configuration.formatDecimal(t.min, true), Configuration.formatDecimal(t.max, true)));
            return view;
        }
    }

    /**
     * Roulette layout with three summary rows first, then one row per named bet type. In getView,
     * a max of -1 shows no value, a min of -1 shows only the max, and any other row shows "min -
     * max".
     */
    private class RouletteBetTypeLimitsAdapter extends BaseAdapter {

        protected ArrayList<BetTypeLimit> typeLimits;

        /**
         * Lets SicboBetTypeLimitsAdapter fill typeLimits in its own way.
         */
        public RouletteBetTypeLimitsAdapter() {
            // Don't need any code here.
        }

        public RouletteBetTypeLimitsAdapter(BetTypeLimit [] limits) {
            typeLimits = new ArrayList<>();
            if (limits != null && limits.length > 0) {
                // Both summary values come from the first bet type's min. For example, a min of 10
                // gives a minimum per bet of 10 and a total max per hand of 10 × 1000 = 10,000.
                typeLimits.add(setType(getString(R.string.min_per_bet), -1, limits[0].min));
                typeLimits.add(setType(getString(R.string.total_max_per_hand), -1, limits[0].min * 1000));
                // Its max of -1 makes this row a label with no value, heading the per-bet-type
                // rows that follow.
                typeLimits.add(setType(getString(R.string.max_per_bet), -1, -1));

                for (int i = 0; i < limits.length; i ++) {
                    Integer n = gameInfo.codeToName(limits[i].code);
                    if (n != -1){
                        typeLimits.add(setType(getString(n), limits[i].min, limits[i].max));
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int i) {
            return typeLimits.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }

            BetTypeLimit t = typeLimits.get(i);
            TextView name  = (TextView) view.findViewById(R.id.bet_type_name);
            name.setText(t.name);
            TextView limit  = (TextView) view.findViewById(R.id.bet_type_limit);
            if (t.max == -1) {
                limit.setText("");
            } else if (t.min != -1){
                limit.setText(String.format("%s - %s", Configuration.formatDecimal(t.min, true), Configuration.formatDecimal(t.max, true)));
            } else {
                limit.setText(String.format("%s", Configuration.formatDecimal(t.max, true)));
            }

            return view;
        }

        /**
         * Builds a display row for the current table. Passing -1 for min or max chooses how
         * getView formats that row.
         */
        protected BetTypeLimit setType(String name, double min, double max) {
            BetTypeLimit l = new BetTypeLimit();
            l.table = gameInfo.tableId;
            l.min = min;
            l.max = max;
            l.name = name;
            return l;
        }
    }

    /**
     * Dice-game layout: a min-per-bet row taken from the first bet type, a blank max-per-bet
     * label, then each named bet type showing only its max because its min is set to -1.
     */
    private class SicboBetTypeLimitsAdapter extends RouletteBetTypeLimitsAdapter {
        public SicboBetTypeLimitsAdapter(BetTypeLimit [] limits) {
            typeLimits = new ArrayList<>();
            if (limits != null && limits.length > 0) {
                typeLimits.add(setType(getString(R.string.min_per_bet), -1, limits[0].min));
                typeLimits.add(setType(getString(R.string.max_per_bet), -1, -1));

                for (int i = 0; i < limits.length; i ++) {
                    Integer n = gameInfo.codeToName(limits[i].code);
                    if (n != -1){
                        typeLimits.add(setType(getString(n), -1, limits[i].max));
                    }
                }
            }
        }
    }
}
