/*
 * Compares a region of one character sequence with a region of another, optionally ignoring case.
 */
package com.galraria.android_common.codec.binary;

public class CharSequenceUtils {

  static boolean regionMatches(final CharSequence source, final boolean ignoreCase, final int sourceStart,
      final CharSequence substring, final int start, final int length) {
    // Two Strings use String.regionMatches. Other sequences are compared char by char, and there
    // an out-of-range index throws from charAt instead of returning false.
    if (source instanceof String && substring instanceof String) {
      return ((String) source).regionMatches(ignoreCase, sourceStart, (String) substring, start, length);
    }
    int index1 = sourceStart;
    int index2 = start;
    int tmpLen = length;

    while (tmpLen-- > 0) {
        final char c1 = source.charAt(index1++);
        final char c2 = substring.charAt(index2++);

        if (c1 == c2) {
          continue;
        }

        if (!ignoreCase) {
          return false;
        }

        // Both upper and lower case are checked because some characters match under only one of
        // the two mappings.
        if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
          return false;
        }
    }
    return true;
  }
}
