package app.court.ui;

/** Background and disc colours. */
public final class DiscOnField extends CrossFlagStyle {

    public final long field;
    public final long disc;

    public DiscOnField(long j, long j2) {
        field = j;
        disc = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiscOnField)) return false;
        DiscOnField other = (DiscOnField) obj;
        if (!java.util.Objects.equals(field, other.field)) return false;
        return java.util.Objects.equals(disc, other.disc);
    }

    /**
     * field is multiplied by 31 before adding disc, so swapping the two colours usually gives a
     * different hash.
     */
    public final int hashCode() {
        return Long.hashCode(disc) + Long.hashCode(field) * 31;
    }

    /**
     * Both colours are formatted with the same helper, so field and disc print in the same form.
     */
    public final String toString() {
        String colorToString = colorText(field);
        String colorToString2 = colorText(disc);
        StringBuilder builder = new StringBuilder("DiscOnField(bg=");
        builder.append(colorToString);
        builder.append(", disc=");
        builder.append(colorToString2);
        builder.append(")");
        return builder.toString();
    }
}
