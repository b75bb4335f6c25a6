// Stand-in for the list library's default item animator: animates nothing.
package a1;

import androidx.recyclerview.widget.RecyclerView;

public class g_2 extends RecyclerView.ItemAnimator {
}
