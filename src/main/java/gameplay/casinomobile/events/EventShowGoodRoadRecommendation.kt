package gameplay.casinomobile.events

/**
 * Use to show the good road recommendation.
 */
class EventShowGoodRoadRecommendation : Event()
