package gameplay.casinomobile.events

/**
 * Posted when the good road recommendation settings changed.
 */
class EventGoodRoadRecommendationUpdate : Event()
