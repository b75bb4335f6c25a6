// Stand-in for a preconditions helper of the libraries.
package c1;

public class x_2 {

    /** Throws NullPointerException with the message when the object is null. */
    public static void b(Object object, String message) {
        if (object == null) throw new NullPointerException(message);
    }
}
