package c.b.b.a.d.d;

/**
 * Stand-in for the library helper named c.b.b.a.d.d.p in the app's build: writes a day or a month
 * number as text (June 5 gives 5 and 6).
 */
public class p {

    // the day
    public static String a(int day) {
        return String.valueOf(day);
    }

    // the month
    public static String b(int month) {
        return String.valueOf(month);
    }
}
