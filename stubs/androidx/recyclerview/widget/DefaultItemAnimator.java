// Stand-in for the list library's default item animator: animates nothing.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
