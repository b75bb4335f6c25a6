package text;

public class NumberFormatter {
    /**
     * Appends the number to the prefix: format("", 42) gives "42".
     */
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
