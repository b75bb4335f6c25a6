/*
 * Process-wide flags: loaded starts false and ready starts true.
 */
package app.picstatus;

public class SessionFlags {
    public static boolean loaded = false;
    public static boolean ready = true;
}
