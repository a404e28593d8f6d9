/*
 * Shows a dialog listing the betting limit ranges of active tables in tableID's multi-table group,
 * and posts the chosen limit on an Otto bus. newInstance stores the table id, bus and player, and
 * records the player's currently selected limit id for that table. onCreateView gathers one
 * TableLimit per qualifying table and hands them to LimitPickerAdapter. The adapter flattens them
 * into title rows and range rows. A click on an enabled range row plays a sound, posts
 * EventMultiLimitSelected and dismisses the dialog. onStart sizes the window to a share of the
 * screen that depends on orientation.
 */
package gameplay.casinomobile.controls.multiTable;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventMultiLimitSelected;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class MultiLimitSelector extends DialogFragment {
    @BindView(R.id.bet_type_limits)
    public ListView betTypeLimits;
    private Bus mBus;
    private int tableID;
    /**
     * Id of the limit already selected for tableID, or 0 when there is none. Range rows with this
     * code are drawn in gold and cannot be clicked.
     */
    private long selectedLimitId;
    private User mPlayer;

    public static MultiLimitSelector newInstance(int tableID, Bus bus, User player) {
        MultiLimitSelector fragment = new MultiLimitSelector();
        fragment.tableID = tableID;
        fragment.mBus = bus;
        fragment.mPlayer = player;
        // findSelectedLimit is called twice, once to test for null and once to read the id.
        if (player != null && player.findSelectedLimit(tableID) != null)
            fragment.selectedLimitId = player.findSelectedLimit(tableID).id;
        else
            fragment.selectedLimitId = 0;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.title_dialog_limit));

        // removes the dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.fragment_multi_limit_selector, container, false);
        ButterKnife.bind(this, v);
        ArrayList<TableLimit> tableLimits = new ArrayList<TableLimit>();
        // Maps tableID to its group key, then to every table id in that group. The loop walks the
        // list from the end, so rows appear in reverse of the configured order.
        ArrayList<Integer> multiTables = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableID));
        for (int i = multiTables.size() - 1; i >= 0; i--) {
            int multiTableId = multiTables.get(i);
            // Only active tables that have a known limit set contribute a section.
            if (Configuration.isTableActive(multiTableId, mPlayer)) {
                TableLimit limit = mPlayer.findTableLimit(multiTableId);
                if (limit != null)
                    tableLimits.add(limit);
            }
        }

        // When no table qualifies, no adapter is set and the list stays empty.
        if (tableLimits.size() > 0)
            betTypeLimits.setAdapter(new LimitPickerAdapter(tableLimits));

        betTypeLimits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                // Title rows carry code -1 and table -1, so the positive checks below also filter
                // them out.
                if (object instanceof LobbyTableLimit) {
                    LobbyTableLimit o = (LobbyTableLimit) object;
                    if (o.code > 0 && o.table > 0) {
                        // play sound
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        // broadcast the result
                        mBus.post(new EventMultiLimitSelected(o.code, o.table, o.table == tableID));

                        getDialog().dismiss();
                    }
                }
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // and get whether we will deal with height or width
        Point size = new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // For example, a 1920x1080 landscape screen gives a 1056x864 window, and a 1080x1920
        // portrait screen gives 1026x960.
        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * .55), (int) (size.y * .8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * .95), (int) (size.y * .5));
        }
    }

    /**
     * Each TableLimit becomes one title row (non-empty name, all numbers -1) followed by one range
     * row per Limit (empty name). For example, two tables with 3 and 2 limits give 7 rows.
     */
    private class LimitPickerAdapter extends BaseAdapter {
        protected ArrayList<LobbyTableLimit> typeLimits = new ArrayList<>();

        public LimitPickerAdapter(ArrayList<TableLimit> tableLimits) {
            for (TableLimit limit :
                    tableLimits) {
                String name = "table : " + limit.table;
                int gameNameResId = Configuration.gameTitle(limit.table);
                // The title is the display id plus the game's title resource, with a commission or
                // no-commission suffix for baccarat. Tables without a title resource show "Table".
                if (gameNameResId > 0) {
                    name = Configuration.gameDisplayID(limit.table) + " " + getString(gameNameResId);
                    if (Configuration.gameName(limit.table).equals("baccarat")) {
                        if (Configuration.isCommissionBaccarat(limit.table)) {
                            name += " " + getString(R.string.commission_baccarat);
                        } else {
                            name += " " + getString(R.string.no_commission_baccarat);
                        }
                    }
                } else {
                    name = "Table";
                }

                // The header is added only when the table has limits, so no title appears without
                // ranges beneath it.
                if (limit.limits.size() > 0)
                    typeLimits.add(setType(name, -1, -1, -1, -1));

                for (Limit l :
                        limit.limits) {
                    typeLimits.add(setType("", l.min, l.max, l.id, limit.table));
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            LobbyTableLimit typeLimit = typeLimits.get(position);

            // An empty name marks a range row, and anything else is a section title.
            if (typeLimit.name.equals("")) {
                view = getActivity().getLayoutInflater().inflate(R.layout.view_muti_limit_picker_item, null);

                TextView tx = (TextView) view.findViewById(R.id.limits);
                if (tx != null) {
                    tx.setText(String.format("%s - %s", Configuration.formatDecimal(typeLimit.min, true), Configuration.formatDecimal(typeLimit.max, true)));
                    tx.setGravity(Gravity.CENTER);
                    if (typeLimit.code == selectedLimitId)
                        tx.setTextColor(getResources().getColor(R.color.multiproduct_gold));
                }
            } else {
                view = getActivity().getLayoutInflater().inflate(R.layout.view_limit_title, null);

                TextView tx = (TextView) view.findViewById(R.id.tv_title);
                if (tx != null) {
                    tx.setText(typeLimit.name);
                    tx.setGravity(Gravity.CENTER);
                }
            }
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            LobbyTableLimit typeLimit = typeLimits.get(position);
            // Only range rows with a positive id that is not already selected are enabled. Title
            // rows and the current limit therefore never reach onItemClick.
            return typeLimit.name.equals("") && typeLimit.code > 0 && typeLimit.code != selectedLimitId;
        }

        /**
         * Builds a new row value on every call; it does not modify an existing one.
         */
        protected LobbyTableLimit setType(String name, double min, double max, long code, int table) {
            LobbyTableLimit lobbyLimit = new LobbyTableLimit();
            lobbyLimit.table = table;
            lobbyLimit.code = code;
            lobbyLimit.min = min;
            lobbyLimit.max = max;
            lobbyLimit.name = name;
            return lobbyLimit;
        }
    }

}
