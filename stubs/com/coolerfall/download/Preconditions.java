// Stand-in for the download manager's argument checks.
package com.coolerfall.download;

public class Preconditions {

    /** Throws NullPointerException with the message when the object is null. */
    public static void checkNotNull(Object object, String message) {
        if (object == null) throw new NullPointerException(message);
    }
}
