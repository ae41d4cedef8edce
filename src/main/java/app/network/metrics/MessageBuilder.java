package app.network.metrics;

/**
 * The small helpers that the data classes share for their hashCode and toString: a hash step over
 * a string field, and string building in one call.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /** One hash step: (hash + value's hash) * multiplier; a null value counts 0. */
    public static int hashStep(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder builderOf(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends the four parts in order. */
    public static StringBuilder appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the value and the closing text, and gives the whole string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** The prefix followed by the number, e.g. "SDCard_A" and 5 give "SDCard_A5". */
    public static String suffixNumber(int number, String prefix) {
        return prefix + number;
    }
}
