/*
 * Trims the text and then parses it as an int, long or float. Null input fails at trim, and that
 * NullPointerException is caught along with NumberFormatException.
 */
package cn.i5.bb.birthday.utils;

/**
 * Parsers that give 0 for text that is empty or no number.
 */
public class ParseUtil {

    public static int parseInt(String text) {
        try {
            // A value out of range, such as "3000000000" for an int, throws NumberFormatException
            // and so also gives 0.
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0L;
        }
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0f;
        }
    }
}
