package callback;

/**
 * Told which item a list row was tapped for.
 */
public interface ItemCallback<T> {
    void onItemSelected(T item);
}
