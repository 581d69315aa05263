/*
 * Text searches over any CharSequence: indexOf finds a string from an index, with or without case,
 * and contains tells whether one text holds another.
 */
package unnamed;

public abstract class StringHelpers {

    /**
     * @return the first index at or after from where text holds needle, or -1; an empty needle
     * matches at from itself while from is within the text
     */
    public static int indexOf(CharSequence text, String needle, int from, boolean ignoreCase) {
        int start = Math.max(from, 0);
        String haystack = text.toString();
        for (int index = start; index <= haystack.length() - needle.length(); index++) {
            if (haystack.regionMatches(ignoreCase, index, needle, 0, needle.length())) {
                return index;
            }
        }
        return -1;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return indexOf(text, other.toString(), 0, false) >= 0;
    }
}
