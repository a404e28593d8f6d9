package gameplay.casinomobile.controls.lobby;

/**
 * The W88 live-casino lobby.
 */
public class W88CasinoLobbyFragment extends LobbyFragment {
}
