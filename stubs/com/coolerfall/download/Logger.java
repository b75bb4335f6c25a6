// Stand-in for the download manager's logger; the default one drops the messages.
package com.coolerfall.download;

public class Logger {

    public static final Logger EMPTY = new Empty();

    public static class Empty extends Logger {

        public void log(String message) {
        }
    }
}
