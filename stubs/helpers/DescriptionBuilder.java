/*
 * Pairs come out in call order, and toString leaves the builder open for more pairs.
 */
package helpers;

import java.util.Arrays;

/**
 * Stand-in for ML Kit's internal to-string helper (the twin of Play services'
 * Objects.ToStringHelper) that FaceLandmark and FaceContour use: "Name{key=value, key=value}",
 * arrays printed element by element.
 */
public final class DescriptionBuilder {
    private final StringBuilder text;
    private boolean first = true;

    public DescriptionBuilder(String name) {
        text = new StringBuilder(name).append('{');
    }

    public DescriptionBuilder addInt(String key, int value) {
        return addValue(key, value);
    }

    public DescriptionBuilder addValue(String key, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        text.append(key).append('=');
        text.append(value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
