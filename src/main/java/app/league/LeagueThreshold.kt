package app.league

/**
 * Per league, the number of matches a run must go beyond for its result coins to count
 * (RunFinisher): a run knocked out in the opening stage earns none. The tree gives no values; each
 * league takes the length of its opening stage, three matches.
 */
enum class LeagueThreshold(val matchThreshold: Int) {
    OLYMPICS(3),
    NBA_PLAYOFFS(3),
    EUROBASKET(3),
    NBA(3),
    LIGA_ACB(3),
    LBA(3),
    BETCLIC_ELITE(3),
    BBL(3),
    PLK(3),
}
