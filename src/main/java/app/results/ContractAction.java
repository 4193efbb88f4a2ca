/*
 * Declares three contract actions and exposes them through a cached EnumEntries list in
 * declaration order.
 */
package app.results;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContractAction {
    SWAP,
    FREE_AGENT,
    TEN_DAY_CONTRACT;

    private static final EnumEntries<ContractAction> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContractAction> getEntries() {
        return ENTRIES;
    }
}
