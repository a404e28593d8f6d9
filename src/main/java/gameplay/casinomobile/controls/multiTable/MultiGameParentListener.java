/*
 * Callbacks a multi-table tile uses to reach its host: main height, scroll position, reporting a
 * chosen table id, and the shared good-road panels.
 */
package gameplay.casinomobile.controls.multiTable;

import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCenterPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRightPanel;

public interface MultiGameParentListener {

    int getMainHeight();
    void onGameSelect(int tableId);
    int getScrollPosition();

    GoodRoadRightPanel getRightPanel();
    GoodRoadCenterPanel getCenterPanel();
}
