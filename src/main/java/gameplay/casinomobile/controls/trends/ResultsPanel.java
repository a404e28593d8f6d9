package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.controls.trends.results.ResultsListView;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

/**
 * Landscape list of a dice, roulette, fantan or hilo table's latest results, one row per result
 * in the order given, drawn for the table's game.
 */
public class ResultsPanel extends Panel {
    private final ResultsListView resultsList;

    public ResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        resultsList = new ResultsListView(context, null);
        addView(resultsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show(RoundResults results) {
        resultsList.show((GameResult[]) results.value.toArray(new GameResult[0]), results.table);
    }
}
