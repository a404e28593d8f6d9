package gameplay.casinomobile.controls.profile;

/**
 * Told which avatar (1..45) the player tapped.
 */
public interface OnChooseAvatar {
    void onChoose(int avatarId);
}
