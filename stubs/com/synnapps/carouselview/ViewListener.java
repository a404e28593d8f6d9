/*
 * Stand-in for the CarouselView library (com.synnapps:carouselview), which no reachable registry
 * serves. Written from the app's calls only: builds the view of one carousel page.
 */
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
