/*
 * A value record that names a reward key, the level that grants it and its description; it is
 * compared and hashed on all three fields.
 */
package app.model;

public final class LevelReward {
    public final int level;
    public final String reward;
    public final String description;

    /**
     * Parameter order is reward, level, description, unlike the field order, so positional calls
     * must pass the key first.
     */
    public LevelReward(String reward, int level, String description) {
        this.level = level;
        this.reward = reward;
        this.description = description;
    }

    public String toString() {
        return "LevelReward(level=" + this.level + ", reward=" + this.reward + ", description=" + this.description + ")";
    }

    public int hashCode() {
        // Combines level, reward and description with factor 31, over the same fields equals
        // checks, so equal rewards hash alike; reward and description must be non-null.
        return (Integer.hashCode(this.level) * 31 + this.reward.hashCode()) * 31 + this.description.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LevelReward)) {
            return false;
        } else {
            LevelReward it = (LevelReward) other;
            if (this.level != it.level) {
                return false;
            } else if (!this.reward.equals(it.reward)) {
                return false;
            } else {
                return this.description.equals(it.description);
            }
        }
    }
}
