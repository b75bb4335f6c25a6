// Stand-in for the download manager's logger; the default one drops the messages.
package z2;

public class n_2 {

    public static final n_2 a = new a();

    public static class a extends n_2 {

        public void a(String message) {
        }
    }
}
