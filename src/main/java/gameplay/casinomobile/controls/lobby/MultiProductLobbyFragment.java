package gameplay.casinomobile.controls.lobby;

/**
 * The lobby of an operator offering several products; the live-casino part is the common lobby.
 */
public class MultiProductLobbyFragment extends LobbyFragment {
}
