package app.court.ui;

public final class ConfettiParticle {
    public final float angle;
    public final float dist;
    public final float size;
    public final long color;
    public final float gravity;

    /**
     * gravity comes before color in the arguments but after it among the fields, so callers must
     * follow this order.
     */
    public ConfettiParticle(float angle, float dist, float size, float gravity, long color) {
        this.angle = angle;
        this.dist = dist;
        this.size = size;
        this.color = color;
        this.gravity = gravity;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0. This
     * keeps equals consistent with Float.hashCode.
     */
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ConfettiParticle)) return false;
        ConfettiParticle other = (ConfettiParticle) object;
        if (Float.compare(this.angle, other.angle) != 0) return false;
        if (Float.compare(this.dist, other.dist) != 0) return false;
        if (Float.compare(this.size, other.size) != 0) return false;
        if (!i0.u_2.c(this.color, other.color)) return false;
        return Float.compare(this.gravity, other.gravity) == 0;
    }

    /**
     * The hash combines angle, dist, size, color and gravity in that order. A field added to
     * equals must also be added here.
     */
    public final int hashCode() {
        int hash = Float.hashCode(this.angle);
        hash = r.I_2.b(this.dist, hash * 31, 31);
        hash = r.I_2.b(this.size, hash, 31);
        hash = r.I_2.c(hash, 31, this.color);
        return Float.hashCode(this.gravity) + hash;
    }

    public final String toString() {
        String colorStr = i0.u_2.i(this.color);
        return "ConfettiParticle(angle=" + this.angle + ", dist=" + this.dist + ", size=" + this.size + ", color=" + colorStr + ", gravity=" + this.gravity + ")";
    }
}
