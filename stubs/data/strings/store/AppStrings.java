package data.strings.store;

/**
 * Stand-in for the app's hidden string table. Its entries are not decoded here: every entry
 * gives "".
 */
public class AppStrings {

    public static String get(int index) {
        return "";
    }

    public static String getString(int index) {
        return get(index);
    }
}
