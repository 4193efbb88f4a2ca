/*
 * A fixed catalogue of court themes; each one has a label, a description and the Achievement tied
 * to unlocking it, or null.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CourtTheme {
    /**
     * CLASSIC and GOLD_RUSH carry a null achievement, so any caller of getUnlockAchievement must
     * handle null. Each of the other six themes names a different Achievement constant.
     */
    CLASSIC("Classic", "Default hardwood court", null), RETRO_PIXEL("Retro Pixels", "8-bit inspired court", Achievement.FIVE_WINS), NIGHT_LIGHTS("Night Lights", "Arena under the lights", Achievement.TEN_WINS), SNOW("Snow Day", "Winter outdoor court", Achievement.LOCKDOWN), DESERT("Desert Sand", "Vegas summer-league court", Achievement.ALL_FORMATIONS), CHAMPIONSHIP_FLOOR("Championship Floor", "Golden confetti court", Achievement.DREAM_16), NEON("Neon Arena", "Cyberpunk glow court", Achievement.SPEED_DEMON), GOLD_RUSH("Gold Rush", "Exclusive court for conquering the Golden Tournament", null);

    private static final EnumEntries<CourtTheme> entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String description;
    private final Achievement unlockAchievement;

    CourtTheme(String label, String description, Achievement unlockAchievement) {
        this.label = label;
        this.description = description;
        this.unlockAchievement = unlockAchievement;
    }

    public static EnumEntries<CourtTheme> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public Achievement getUnlockAchievement() {
        return unlockAchievement;
    }
}
