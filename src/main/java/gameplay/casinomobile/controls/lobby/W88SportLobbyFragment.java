package gameplay.casinomobile.controls.lobby;

import gameplay.casinomobile.controls.WebFragment;

/**
 * The W88 sports lobby, a page of the member site (URL in the "url" argument).
 */
public class W88SportLobbyFragment extends WebFragment {
}
