package gameplay.casinomobile.controls.lobby;

/**
 * The lobby of the W88 operator (its menu branch is in LobbyFragment).
 */
public class W88LobbyFragment extends LobbyFragment {
}
