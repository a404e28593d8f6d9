package gameplay.casinomobile.controls;

/**
 * The game rules, a page of the member site (URL in the "url" argument).
 */
public class HelpsFragment extends WebFragment {
}
