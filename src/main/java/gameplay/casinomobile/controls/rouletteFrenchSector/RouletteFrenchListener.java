package gameplay.casinomobile.controls.rouletteFrenchSector;

import java.util.List;

/**
 * Told the bet codes of the French bet the player picked; with isDoubleGolden the codes "H2"
 * (0/2/3) and "J17" (25/26/28/29) take two chips (Voisins du Zéro).
 */
public interface RouletteFrenchListener {
    void onRouletteFrenchChose(List<String> selectedNumbers, boolean isDoubleGolden);
}
