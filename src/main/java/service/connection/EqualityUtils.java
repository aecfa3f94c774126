package service.connection;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EqualityUtils {

    /**
     * Null-safe equality: two nulls are equal, and a null first argument is never equal to a
     * non-null second.
     */
    public static boolean equal(Object a, Object b) {
        //noinspection IfCanBeSimplified
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /**
     * Use ToStringBuilder to simplify the question of creating a particular toString method.
     */
    public static final class ToStringBuilder {
        public final List<String> fields;

        public final Object value;

        /**
         * Constructs a new ToStringBuilder.
         * @param value The ToString("") result will contain the value's class
         * name
         */
        public ToStringBuilder(Object value) {
            Objects.requireNonNull(value, "null reference");
            this.value = value;
            fields = new ArrayList<String>();
        }

        /**
         * Adds a "name=value" pair to the string which will be returned from
         * ToString().
         * @param name The name of the field
         * @param value The value of the field
         * @return instance of the ToStringBuilder.
         */
        @RecentlyNonNull
        public ToStringBuilder add ( @RecentlyNonNull String name,
                final Object value){
            // String.valueOf writes a null value as "null".
            fields.add(name + "=" + String.valueOf(value));
            return this;
        }

        /**
         * @return A string in the format: ClassName{field1=value1, field2=value2,
         * ...}
         */
        @Override
        @RecentlyNonNull
        public String toString () {
            // 100 is only the starting capacity; longer output grows the buffer.
            StringBuilder name = new StringBuilder(100)
                    .append(value.getClass().getSimpleName())
                    .append('{');

            final int stringCount = fields.size();
            for (int index = 0; index < stringCount; index++) {
                name.append(fields.get(index));
                // Separators go only between entries, so a Point with x=1 and y=null gives
                // "Point{x=1, y=null}", and no fields give "Point{}".
                if (index < stringCount - 1) {
                    name.append(", ");
                }
            }
            return name.append('}').toString();
        }
    }
}
