/*
 * Immutable value for one confetti particle: angle, distance, size, gravity and a packed colour,
 * with equality, hashing and a text form that each use all five fields.
 */
package app.court.ui;

public final class ConfettiParticle {
    public final float angle;
    public final float dist;
    public final float size;
    public final long color;
    public final float gravity;

    /**
     * Takes gravity before color, unlike the field order that equals, hashCode and toString use.
     */
    public ConfettiParticle(float angle, float dist, float size, float gravity, long color) {
        this.angle = angle;
        this.dist = dist;
        this.size = size;
        this.color = color;
        this.gravity = gravity;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ConfettiParticle)) return false;
        ConfettiParticle other = (ConfettiParticle) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, so a particle
        // with angle -0.0f never equals one with angle 0.0f.
        if (Float.compare(this.angle, other.angle) != 0) return false;
        if (Float.compare(this.dist, other.dist) != 0) return false;
        if (Float.compare(this.size, other.size) != 0) return false;
        if (!(this.color == other.color)) return false;
        return Float.compare(this.gravity, other.gravity) == 0;
    }

    public final int hashCode() {
        // Gives ((((angle*31+dist)*31+size)*31+color)*31+gravity) over the field hashes, which
        // matches equals because both see floats by their bits.
        int hash = Float.hashCode(this.angle);
        hash = (hash * 31 + Float.hashCode(this.dist)) * 31;
        hash = (hash + Float.hashCode(this.size)) * 31;
        hash = (hash + Long.hashCode(this.color)) * 31;
        return Float.hashCode(this.gravity) + hash;
    }

    public final String toString() {
        String colorStr = CrossFlagStyle.colorText(this.color);
        return "ConfettiParticle(angle=" + this.angle + ", dist=" + this.dist + ", size=" + this.size + ", color=" + colorStr + ", gravity=" + this.gravity + ")";
    }
}
