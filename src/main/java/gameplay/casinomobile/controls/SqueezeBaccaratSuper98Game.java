package gameplay.casinomobile.controls;

import android.content.Context;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.games.BaccaratTypes;

/**
 * Squeeze baccarat on a super98 table (game id 201): the squeeze game with the super98 game id.
 */
public class SqueezeBaccaratSuper98Game extends SqueezeBaccaratGame {
    public SqueezeBaccaratSuper98Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new BaccaratTypes(), tableId, 201);
    }
}
