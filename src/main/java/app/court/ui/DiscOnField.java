package app.court.ui;

/** Background and disc colours. */
public final class DiscOnField extends CrossFlagStyle {

    public final long bg;
    public final long disc;

    public DiscOnField(long j, long j2) {
        bg = j;
        disc = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiscOnField)) return false;
        DiscOnField other = (DiscOnField) obj;
        if (!i0.u_2.c(bg, other.bg)) return false;
        return i0.u_2.c(disc, other.disc);
    }

    /**
     * bg is multiplied by 31 before adding disc, so swapping the two colours usually gives a
     * different hash.
     */
    public final int hashCode() {
        return Long.hashCode(disc) + Long.hashCode(bg) * 31;
    }

    /**
     * Both colours are formatted with the same helper, so bg and disc print in the same form.
     */
    public final String toString() {
        String colorToString = i0.u_2.i(bg);
        String colorToString2 = i0.u_2.i(disc);
        StringBuilder builder = new StringBuilder("DiscOnField(bg=");
        builder.append(colorToString);
        builder.append(", disc=");
        builder.append(colorToString2);
        builder.append(")");
        return builder.toString();
    }
}
