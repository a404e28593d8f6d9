/*
 * Feeds a RecyclerView with the multi-table games the player can still open, one row per game,
 * each showing the table's display ID and name in a studio colour. list() rebuilds the backing
 * array from the multi-game ids. It skips games already added and keeps only tables active for the
 * player, then sorts the array and refreshes the view. Each row's ItemHolder reads the outer
 * adapter's context and bus, and a tap plays a sound and posts the table id on the bus.
 */
package gameplay.casinomobile.controls.multiTable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventMultiTableSelected;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class MultiTableListTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Bus mBus;
    private TableInfo[] mList;
    private User mPlayer;

    public MultiTableListTableAdapter(Context context, Bus bus, User player) {
        // A null context falls back to the application context, since ItemHolder.update needs one
        // to read resources.
        this.context = (context == null) ? Configuration.appContext : context;
        this.mBus = bus;
        this.mPlayer = player;
    }

    @Override
    public int getItemCount() {
        // Zero before list() has ever run.
        return mList == null ? 0 : mList.length;
    }

    /**
     * Rebuilds the array from scratch on each call; without a player or a table list it stays
     * empty but is still sorted and the view is still refreshed.
     */
    public void list(ArrayList<Integer> addedTableIds) {
        mList = new TableInfo[] {};
        if (mPlayer != null && mPlayer.tableInfos != null) {

            ArrayList<Integer> multiTableIds = MultiGameUtil.getListMultiGame();
            // A null list means nothing is open yet, so every multi-game id is considered.
            if (addedTableIds == null) {
                addedTableIds = new ArrayList<>();
            }

            for (int id : multiTableIds) {
                if(!isAdded(id, addedTableIds)) {
                    addTable(id);
                }
            }
        }
        //sort list
        MultiGameUtil.sortListMultiTableSelector(mList);

        notifyDataSetChanged();
    }

    /**
     * Appends at most one TableInfo for the game id. It walks the player table ids mapped to that
     * id, and stops at the first one whose game is active and which appears in the player's
     * tableInfos as an active table. That match grows mList by one and the method returns. E.g.
     * with two entries, a new array of three is made, the two are copied and the match goes at
     * index 2. If nothing matches, mList is unchanged.
     */
    private void addTable(int id) {
        for (int playerId : Configuration.getPlayerTableIds(id)) {
            if (MultiGameUtil.isMultiTableGameActive(playerId)) {
                for (TableInfo tableInfo : mPlayer.tableInfos) {
                    if (tableInfo.id == playerId && Configuration.isTableActive(playerId, mPlayer)) {
                        TableInfo[] tempArr = mList;
                        int tempLength = tempArr.length;
                        mList = new TableInfo[tempLength + 1];
                        System.arraycopy(tempArr, 0, mList, 0, tempLength);
                        mList[tempLength] = tableInfo;
                        return;
                    }
                }
            }
        }
    }

    /**
     * True when any already-added id counts as the same table as id under
     * Configuration.isSameTable; an empty list gives false.
     */
    private boolean isAdded(int id, ArrayList<Integer> addedTableIds) {
        for (int tableId : addedTableIds) {
            if (Configuration.isSameTable(id, tableId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions past the current array are skipped, leaving that row as it was.
        if (mList != null && position < mList.length) {
            ((ItemHolder) viewHolder).update(mList[position]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_multi_table_select_table_item, parent, false);
        return new MultiTableListTableAdapter.ItemHolder(v);
    }

    /**
     * Inner rather than static so update can reach the adapter's context and bus.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.txt_table_name)
        TextView tvTableName;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final TableInfo tableInfo) {
            if (Configuration.gameName(tableInfo.id).equals("baccarat")) {
                if (Configuration.super98Table(tableInfo.id)) {
                    tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id),
                            context.getResources().getString(R.string.baccarat_bonus)));
                } else if (Configuration.gameType(tableInfo.id).equals("virtual")) {
                    tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id),
                            context.getResources().getString(R.string.virtual_baccarat)));
                } else if (Configuration.gameType(tableInfo.id).equals("virtual_squeeze")) {
                    tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id),
                            context.getResources().getString(R.string.virtual_squeeze_baccarat)));
                } else {
                    tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
                }
            } else if (Configuration.gameName(tableInfo.id).equals("lucky_baccarat")) {
                if (Configuration.gameType(tableInfo.id).equals("virtual")) {
                    tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id),
                            context.getResources().getString(R.string.virtual_lucky_baccarat)));
                } else {
                    tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
                }
            } else {
                tvTableName.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
            }

            // Studio values 2, 3, 5 and 10 each get their own colour; any other value falls back
            // to tuscany.
            int tableStudio = Configuration.tableStudio(tableInfo.id);
            if (tableStudio == 2) {
                tvTableName.setTextColor(context.getResources().getColor(R.color.bead_green));
            } else if (tableStudio == 3) {
                tvTableName.setTextColor(context.getResources().getColor(R.color.bead_light_blue));
            } else if (tableStudio == 5) {
                tvTableName.setTextColor(context.getResources().getColor(R.color.bead_sky_blue));
            } else if (tableStudio == 10) {
                tvTableName.setTextColor(context.getResources().getColor(R.color.bead_melon));
            } else {
                tvTableName.setTextColor(context.getResources().getColor(R.color.bead_tuscany));
            }

            // The listener is replaced on every bind, so a recycled row always posts the id of the
            // table now shown on it.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a bus the tap does nothing, not even the sound.
                    if (mBus != null) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        mBus.post(new EventMultiTableSelected(tableInfo.id));
                    }
                }
            });
        }
    }
}
