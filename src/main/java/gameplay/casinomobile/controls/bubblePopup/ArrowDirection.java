package gameplay.casinomobile.controls.bubblePopup;

/**
 * Which edge of the bubble the arrow sits on (it points away from the bubble, at the anchor).
 */
public enum ArrowDirection {
    LEFT, TOP, BOTTOM
}
