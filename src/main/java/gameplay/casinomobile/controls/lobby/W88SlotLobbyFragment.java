package gameplay.casinomobile.controls.lobby;

import gameplay.casinomobile.controls.WebFragment;

/**
 * The W88 slot games lobby, a page of the member site (URL in the "url" argument).
 */
public class W88SlotLobbyFragment extends WebFragment {
}
