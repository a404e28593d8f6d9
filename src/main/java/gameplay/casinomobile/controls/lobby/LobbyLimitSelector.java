/*
 * Dialog that lists the bet limits of one table and reports the chosen one. newInstance stores the
 * table id. onCreateView injects the bus and user, looks up that table's limits and shows each one
 * as a "min - max" row. A tap posts EventLimitSelected with the limit id and table id, then
 * dismisses the dialog. Only the table id is kept in a field, so the dialog depends on being
 * created through newInstance.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picks the bet limit before entering a table from the lobby: lists the table's limits
 * ("min - max"); picking one posts EventLimitSelected for that table and closes the dialog.
 */
public class LobbyLimitSelector extends DialogFragment {
    @Inject Bus mBus;
    @Inject User mPlayer;

    private int tableId;

    public static LobbyLimitSelector newInstance(GameInfo gameInfo, int tableId) {
        LobbyLimitSelector dialog = new LobbyLimitSelector();
        dialog.tableId = tableId;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((BaseActivity) getActivity()).inject(this);

        // mBus and mPlayer are injected on the line above, which must run first and requires the
        // host activity to be a BaseActivity.
        TableLimit tableLimit = mPlayer.findTableLimit(tableId);
        // A table with no limit entry gets an empty list, so the dialog shows no rows instead of
        // failing.
        final ArrayList<Limit> limits = tableLimit != null ? tableLimit.limits : new ArrayList<Limit>();
        ArrayList<String> rows = new ArrayList<>();
        for (Limit l : limits) {
            // Rows keep the same order as limits, so a tapped row's position indexes straight back
            // into the limit list.
            rows.add(String.format("%s - %s", Configuration.formatDecimal(l.min, true), Configuration.formatDecimal(l.max, true)));
        }

        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the chosen limit's id together with the table id this dialog was created
                // for, then closes the dialog.
                mBus.post(new EventLimitSelected(limits.get(position).id, tableId, false));
                dismiss();
            }
        });
        return list;
    }
}
