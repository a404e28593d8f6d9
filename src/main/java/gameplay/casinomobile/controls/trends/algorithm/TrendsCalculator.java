/*
 * Builds roadmap trends from a list of results, using a static Context for each trend's label.
 * `evaluate` picks a road by `routeKind`. The main, highlight and multi-game roads group
 * consecutive matching results into lines, while the pearl road puts each result in turn. The big
 * eye, small and cockroach roads first build a main road, and `fromMainRoute` turns it into red
 * and blue cells that `mainRoute` groups again. All builders but the fan-tan one call `init` and
 * `setSubType` on the caller's own items, so those items are changed in place.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.renderers.BigEyeRenderer;
import gameplay.casinomobile.controls.trends.renderers.CockroachRenderer;
import gameplay.casinomobile.controls.trends.renderers.FanTanRenderer;
import gameplay.casinomobile.controls.trends.renderers.MainHighLightRenderer;
import gameplay.casinomobile.controls.trends.renderers.MainRenderer;
import gameplay.casinomobile.controls.trends.renderers.MultiGameMainRenderer;
import gameplay.casinomobile.controls.trends.renderers.PearlRenderer;
import gameplay.casinomobile.controls.trends.renderers.SmallRenderer;
import gameplay.casinomobile.domains.SuperFantanResult;

import java.util.ArrayList;
import java.util.List;

public class TrendsCalculator {
    /**
     * Divisor for `routeKind` in `evaluate`; it matches the five road constants below, numbered 0
     * to 4.
     */
    public static final int AVAILABLE_CALCULATORS = 5;

    public static final int COCKROACH_ROAD = 0;
    public static final int MAIN_ROAD = 1;
    public static final int PEARL_ROAD = 2;
    public static final int BIG_EYE_ROAD = 3;
    public static final int SMALL_ROAD = 4;

    public static final int TREND_SUB_NONE = 0;
    public static final int TREND_SUB_ODD_EVEN = 1;
    public static final int TREND_SUB_BIG_SMALL = 2;
    public static final int TREND_SUB_HI_LO = 3;
    public static final int TREND_SUB_RED_BLACK = 4;

    /**
     * Every public builder reads this for its label, and `pearlRoute` hands it to `PearlRenderer`,
     * so it must be assigned first or the builders throw `NullPointerException`.
     */
    public static Context context;

    /**
     * Compares each main-road line with the line just before it.
     */
    public static <T extends Trendable> Trend bigEyeRoute(Trend mainRoute) {
        Trend trend = fromMainRoute(mainRoute, 1, 2, 1);
        trend.kind = context.getString(R.string.big_eye_road);
        trend.renderer = new BigEyeRenderer();
        return trend;
    }

    /**
     * Compares lines three apart.
     */
    public static <T extends Trendable> Trend cockroachRoute(Trend mainRoute) {
        Trend trend = fromMainRoute(mainRoute, 3, 4, 3);
        trend.kind = context.getString(R.string.cockroach_road);
        trend.renderer = new CockroachRenderer();
        return trend;
    }

    /**
     * `routeKind` wraps modulo five, so 6 gives the main road. A negative value leaves a negative
     * remainder that falls to `default`, so -1 gives the pearl road. Derived roads rebuild the
     * main road from `origin` on each call.
     */
    public static <T extends Trendable> Trend evaluate(int routeKind, int subType, List<T> origin) {
        switch (routeKind % AVAILABLE_CALCULATORS) {
            case COCKROACH_ROAD:
                return cockroachRoute(mainRoute(origin, subType));
            case MAIN_ROAD:
                return mainRoute(origin, subType);
            case SMALL_ROAD:
                return smallRoute(mainRoute(origin, subType));
            case BIG_EYE_ROAD:
                return bigEyeRoute(mainRoute(origin, subType));
            default:
            case PEARL_ROAD:
                return pearlRoute(origin, subType);
        }
    }

    // Derives a red/blue road by comparing columns of the main road.
    public static Trend fromMainRoute(Trend mainRoute, int line, int diffLine, int diffColumn) {

        // Callers pass diffLine as line + 1 and diffColumn equal to line, which keeps
        // currentLine - diffLine and currentLine - diffColumn at 0 or above. An empty main road, or
        // one with no more than `line` lines, yields an empty road.
        List<TrendCell> origin = new ArrayList<>();

        int countLines = mainRoute.mLines.size();

        for (int currentLine = line; currentLine < countLines; currentLine++) {
            int countColumns = mainRoute.mLines.get(currentLine).size();
            for (int cellIndex = currentLine == line ? 1 : 0; cellIndex < countColumns; cellIndex++) {
                if (mainRoute.has(currentLine, cellIndex)) {
                    // A cell at index 0 starts a new line: it is red when line `currentLine - 1`
                    // is as long as line `currentLine - diffLine`, else blue.
                    if (cellIndex == 0) {

                        if (mainRoute.line(currentLine - 1).size() == mainRoute.line(currentLine - diffLine).size()) {
                            origin.add(TrendCell.newRed());
                        } else {
                            origin.add(TrendCell.newBlue());
                        }

                    } else {

                        if (!mainRoute.has(currentLine - diffColumn, cellIndex)) {
                            origin.add(TrendCell.newBlue());
                            for (int ahead = 1; ahead < countColumns - cellIndex; ahead++) {
                                if (!mainRoute.has(currentLine, cellIndex + ahead)) break;
                                origin.add(TrendCell.newRed());
                            }
                            break;
                        } else {
                            origin.add(TrendCell.newRed());
                        }

                    }
                }
            }
        }

        // The label and renderer set here are replaced by `bigEyeRoute`, `smallRoute` and
        // `cockroachRoute`.
        return mainRoute(origin, TREND_SUB_NONE);
    }

    public static <T extends Trendable> Trend mainRoute(List<T> origin, int subType) {
        Trend trend = new Trend();

        for (T item : origin) {
            item.init();
            item.setSubType(subType);

            Trendable last = trend.last();
            // A green result only starts a line when it comes first. Otherwise it adds to the
            // green count of the last placed item and is not itself placed, so in G, G, B the
            // second G adds one to the first G.
            if (item.green()) {
                if (last != null) {
                    last.increaseGreenCount();
                } else {
                    item.increaseGreenCount();
                    trend.putInNewLine(item);
                }
            } else {
                // A non-green result joins the current line only when `equals` matches it to the
                // last placed item.
                if (item.equals(last)) {
                    trend.putInSameLine(item);
                } else {
                    trend.putInNewLine(item);
                }
            }

        }

        trend.kind = context.getString(R.string.main_road);
        trend.renderer = new MainRenderer();
        return trend;
    }

    public static <T extends Trendable> Trend mainRouteHighLight(List<T> origin, int subType) {
        Trend trend = mainRoute(origin, subType);
        trend.kind = context.getString(R.string.main_road);
        trend.renderer = new MainHighLightRenderer();
        return trend;
    }

    public static <T extends Trendable> Trend mainRouteMultiGame(List<T> origin, int subType) {
        Trend trend = mainRoute(origin, subType);
        trend.kind = context.getString(R.string.main_road);
        trend.renderer = new MultiGameMainRenderer();
        return trend;
    }

    /**
     * Keeps every result in input order through `put`, with no grouping and no green counting.
     */
    public static <T extends Trendable> Trend pearlRoute(List<T> origin, int subType) {
        Trend trend = new Trend();
        for (T item : origin) {
            item.init();
            item.setSubType(subType);
            trend.put(item);
        }
        trend.kind = context.getString(R.string.pearl_road);
        trend.renderer = new PearlRenderer(context);
        return trend;
    }

    /**
     * Compares lines two apart.
     */
    public static <T extends Trendable> Trend smallRoute(Trend mainRoute) {
        Trend trend = fromMainRoute(mainRoute, 2, 3, 2);
        trend.kind = context.getString(R.string.small_eye_road);
        trend.renderer = new SmallRenderer();
        return trend;
    }

    /**
     * Groups consecutive results with the same fan number into one line, and sets no sub-type.
     * After the first item, an item is placed only when both it and the last placed item are
     * `SuperFantanResult`; any other item is not added. Fans 3, 3, 1 give lines [3, 3] and [1].
     */
    public static <T extends Trendable> Trend superFanTanFanTrend(List<T> origin) {
        Trend trend = new Trend();

        for (T item : origin) {
            item.init();

            Trendable last = trend.last();
            if (last == null) {
                trend.putInNewLine(item);
            } else {
                if (item instanceof SuperFantanResult && last instanceof SuperFantanResult) {
                    if (((SuperFantanResult) item).fan() == ((SuperFantanResult) last).fan()) {
                        trend.putInSameLine(item);
                    } else {
                        trend.putInNewLine(item);
                    }
                }
            }
        }

        trend.kind = context.getString(R.string.main_road);
        trend.renderer = new FanTanRenderer();
        return trend;
    }
}
