// Stand-in for the AppUpdater's check listener: passes the result on to the updater's listener.
package r3;

public class a_2 implements b_2.b_3 {

    private final b_2 updater;

    public a_2(b_2 updater) {
        this.updater = updater;
    }

    @Override
    public void a(u3.a_2 update, Boolean updateAvailable) {
        updater.b.a(update, updateAvailable);
    }

    @Override
    public void a(s3.a_2 error) {
        updater.b.a(error);
    }
}
