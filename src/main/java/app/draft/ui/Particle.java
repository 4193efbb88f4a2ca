/*
 * Value holder for one particle's position, speed, size, offset and packed color, with equals,
 * hashCode and toString over all five fields.
 */
package app.draft.ui;

/**
 * Immutable particle values. Color is a packed Compose Color value, printed as Color prints it.
 */
public final class Particle {
    public final float x;
    public final float speed;
    public final float size;
    public final long color;
    public final float offset;

    /**
     * Parameter order differs from field order: offset comes before color here. Swapping the two
     * float and long arguments at a call site changes which value lands in which field.
     */
    public Particle(float x, float speed, float size, float offset, long color) {
        this.x = x;
        this.speed = speed;
        this.size = size;
        this.color = color;
        this.offset = offset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Particle)) {
            return false;
        }
        Particle particle = (Particle) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches what Float.hashCode gives for those values, so equals and hashCode stay
        // consistent.
        if (Float.compare(this.x, particle.x) != 0) {
            return false;
        }
        if (Float.compare(this.speed, particle.speed) != 0) {
            return false;
        }
        if (Float.compare(this.size, particle.size) != 0) {
            return false;
        }
        if (this.color != particle.color) {
            return false;
        }
        return Float.compare(this.offset, particle.offset) == 0;
    }

    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, each step multiplying by
        // 31. offset is added last without a multiply.
        int hash = Float.hashCode(this.x) * 31;
        hash = (hash + Float.hashCode(this.speed)) * 31;
        hash = (hash + Float.hashCode(this.size)) * 31;
        hash = (hash + Long.hashCode(this.color)) * 31;
        return Float.hashCode(this.offset) + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Particle(x=");
        sb.append(this.x);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", color=");
        sb.append(app.court.ui.CrossFlagStyle.colorText(this.color));
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(")");
        return sb.toString();
    }
}
