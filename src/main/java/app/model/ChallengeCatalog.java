/*
 * Holds the challenge templates as triples of achievement type, display text and an inclusive
 * IntRange. Texts containing %d take one integer; for example, "Win %d campaigns" comes with 3..7,
 * whose bounds allow five values. Texts without %d, such as "Complete a full season", still carry
 * a range. WIN_WITH_CONTINENT has no entry.
 */
package app.model;

import java.util.List;

public abstract class ChallengeCatalog {

    @SuppressWarnings("unchecked")
    public static final List<kotlin.Triple<AchievementType, String, kotlin.ranges.IntRange>> CHALLENGES =
            kotlin.collections.CollectionsKt.<kotlin.Triple<AchievementType, String, kotlin.ranges.IntRange>>listOf(new kotlin.Triple[]{new kotlin.Triple(AchievementType.WIN_CAMPAIGNS, "Win %d campaigns",
            new kotlin.ranges.IntRange(3, 7)), new kotlin.Triple(AchievementType.SCORE_POINTS, "Score %d points total", new kotlin.ranges.IntRange(700, 1800)),
            new kotlin.Triple(AchievementType.LOCKDOWNS, "Get %d Lockdowns", new kotlin.ranges.IntRange(3, 8)),
            new kotlin.Triple(AchievementType.USE_FORMATION, "Win with 3 different lineups", new kotlin.ranges.IntRange(3, 3)),
            new kotlin.Triple(AchievementType.WIN_DIFFICULTY, "Win on Pro or higher", new kotlin.ranges.IntRange(2, 5)),
            new kotlin.Triple(AchievementType.COLLECT_LEGENDS, "Collect %d album entries", new kotlin.ranges.IntRange(2, 5)),
            new kotlin.Triple(AchievementType.COMPLETE_SEASON, "Complete a full season", new kotlin.ranges.IntRange(1, 2))});
}
