/*
 * Stand-in for the CarouselView library (com.synnapps:carouselview), which no reachable registry
 * serves. Written from the app's calls only: told which carousel page was tapped.
 */
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
