package app.model;

import java.util.List;

public abstract class ChallengeCatalog {

    /**
     * Each entry pairs a type, a text and two bounds. Texts with %d take a number filled in later,
     * and the others read as fixed text.
     */
    public static final List CHALLENGES = Y4.m_2.g0(new X4.q_2[]{new X4.q_2(AchievementType.WIN_CAMPAIGNS, "Win %d campaigns",
            new p5.d_2(3, 7, 1)), new X4.q_2(AchievementType.SCORE_POINTS, "Score %d points total", new p5.d_2(700, 1800, 1)),
            new X4.q_2(AchievementType.LOCKDOWNS, "Get %d Lockdowns", new p5.d_2(3, 8, 1)),
            new X4.q_2(AchievementType.USE_FORMATION, "Win with 3 different lineups", new p5.d_2(3, 3, 1)),
            new X4.q_2(AchievementType.WIN_DIFFICULTY, "Win on Pro or higher", new p5.d_2(2, 5, 1)),
            new X4.q_2(AchievementType.COLLECT_LEGENDS, "Collect %d album entries", new p5.d_2(2, 5, 1)),
            new X4.q_2(AchievementType.COMPLETE_SEASON, "Complete a full season", new p5.d_2(1, 2, 1))});
}
