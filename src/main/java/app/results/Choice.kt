package app.results

/**
 * One priced outcome of a match. [market] groups the outcomes, [line] is the over/under or handicap
 * line, and [over] tells the side: over the line (or the user's team for [BetType.MATCH]).
 * Two choices of one market and one line are the two sides of the same bet.
 */
enum class Choice(val label: String, val market: BetType, val line: Double, val over: Boolean) {
    TEAM_WIN("Your team wins", BetType.MATCH, 0.0, true),
    OPPONENT_WIN("Opponent wins", BetType.MATCH, 0.0, false),
    POINTS_OVER_205("Over 205.5 points", BetType.TOTAL_POINTS, 205.5, true),
    POINTS_UNDER_205("Under 205.5 points", BetType.TOTAL_POINTS, 205.5, false),
    POINTS_OVER_215("Over 215.5 points", BetType.TOTAL_POINTS, 215.5, true),
    POINTS_UNDER_215("Under 215.5 points", BetType.TOTAL_POINTS, 215.5, false),
    POINTS_OVER_225("Over 225.5 points", BetType.TOTAL_POINTS, 225.5, true),
    POINTS_UNDER_225("Under 225.5 points", BetType.TOTAL_POINTS, 225.5, false),
    POINTS_OVER_235("Over 235.5 points", BetType.TOTAL_POINTS, 235.5, true),
    POINTS_UNDER_235("Under 235.5 points", BetType.TOTAL_POINTS, 235.5, false),
    THREES_OVER_18("Over 18.5 threes", BetType.TOTAL_THREES, 18.5, true),
    THREES_UNDER_18("Under 18.5 threes", BetType.TOTAL_THREES, 18.5, false),
    THREES_OVER_24("Over 24.5 threes", BetType.TOTAL_THREES, 24.5, true),
    THREES_UNDER_24("Under 24.5 threes", BetType.TOTAL_THREES, 24.5, false),
    THREES_OVER_30("Over 30.5 threes", BetType.TOTAL_THREES, 30.5, true),
    THREES_UNDER_30("Under 30.5 threes", BetType.TOTAL_THREES, 30.5, false),
    FOULS_OVER_32("Over 32.5 fouls", BetType.TOTAL_FOULS, 32.5, true),
    FOULS_UNDER_32("Under 32.5 fouls", BetType.TOTAL_FOULS, 32.5, false),
    FOULS_OVER_38("Over 38.5 fouls", BetType.TOTAL_FOULS, 38.5, true),
    FOULS_UNDER_38("Under 38.5 fouls", BetType.TOTAL_FOULS, 38.5, false),
    FOULS_OVER_44("Over 44.5 fouls", BetType.TOTAL_FOULS, 44.5, true),
    FOULS_UNDER_44("Under 44.5 fouls", BetType.TOTAL_FOULS, 44.5, false),
    /** Your team -7.5: wins by 8 or more. */
    WIN_BY_8("Win by 8+", BetType.HANDICAP, 7.5, true),
    /** Your team +7.5: wins, or loses by 7 or fewer. */
    WITHIN_7("Win or lose by 7 or fewer", BetType.HANDICAP, 7.5, false),
}
