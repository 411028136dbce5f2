/*
 * Runnable bound to a RecyclerView that does one of two jobs chosen by kind. Kind 0 checks l0 and
 * any pending layout, then requests a layout, sets n0 or calls p(). Any other kind starts the
 * pending animations of the ListItemAnimator held in D0, chaining the batches with
 * postOnAnimationDelayed on the first item view of each batch, and then clears b1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewRunnable implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;

    public RecyclerViewRunnable(int i, RecyclerView recyclerView) {
        this.kind = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        switch (this.kind) {
            case 0:
                // Nothing happens unless l0 is set and no layout is pending. Then a false j0
                // requests a layout, j0 together with o0 only sets n0, and otherwise p() runs at
                // once.
                if (recyclerView.l0 && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.j0) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.o0) {
                        recyclerView.n0 = true;
                    } else {
                        recyclerView.p();
                    }
                }
                return;
            default:
                // Runs pending animations: removals first, then moves and changes, then additions.
                ItemAnimator itemAnimator = recyclerView.D0;
                if (itemAnimator != null) {
                    ListItemAnimator animator = (ListItemAnimator) itemAnimator;
                    ArrayList arrayList = animator.pendingRemovals;
                    boolean hasRemovals = !arrayList.isEmpty();
                    ArrayList arrayList2 = animator.pendingMoves;
                    boolean hasMoves = !arrayList2.isEmpty();
                    ArrayList arrayList3 = animator.pendingChanges;
                    boolean hasChanges = !arrayList3.isEmpty();
                    ArrayList arrayList4 = animator.pendingAdditions;
                    boolean hasAdditions = !arrayList4.isEmpty();
                    // With all four lists empty nothing starts, but b1 is still cleared below.
                    if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ViewHolder holder = (ViewHolder) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            // Each removal is tracked in removeAnimations and fades its view to
                            // alpha 0 over removeDuration.
                            animator.removeAnimations.add(holder);
                            animate.setDuration(animator.removeDuration).alpha(0.0f).setListener(new ViewAlphaAnimatorListener(animator, holder, animate, view)).start();
                        }
                        // Cleared after starting, so removals queued later form a new batch.
                        arrayList.clear();
                        if (hasMoves) {
                            // Moves are copied into a batch kept in movesList before the pending
                            // list is cleared, and that copy is what the runner animates.
                            ArrayList arrayList5 = new ArrayList();
                            arrayList5.addAll(arrayList2);
                            animator.movesList.add(arrayList5);
                            arrayList2.clear();
                            AnimationBatchRunner movesRunner = new AnimationBatchRunner(animator, arrayList5, 0);
                            // After removals, moves wait removeDuration (120 ms of removals means
                            // moves begin 120 ms later); otherwise they start immediately.
                            if (hasRemovals) {
                                View view2 = ((PendingMove) arrayList5.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = AccessibilityUtils.viewMap;
                                view2.postOnAnimationDelayed(movesRunner, animator.removeDuration);
                            } else {
                                movesRunner.run();
                            }
                        }
                        if (hasChanges) {
                            ArrayList arrayList6 = new ArrayList();
                            arrayList6.addAll(arrayList3);
                            animator.changesList.add(arrayList6);
                            arrayList3.clear();
                            // Changes follow the same pattern as moves: they are batched into
                            // changesList and delayed by removeDuration only when removals ran.
                            DispatchRunnable changesRunner = new DispatchRunnable(5, animator, arrayList6, false);
                            if (hasRemovals) {
                                View view3 = ((PendingChange) arrayList6.get(0)).holder.itemView;
                                WeakHashMap weakHashMap2 = AccessibilityUtils.viewMap;
                                view3.postOnAnimationDelayed(changesRunner, animator.removeDuration);
                            } else {
                                changesRunner.run();
                            }
                        }
                        if (hasAdditions) {
                            ArrayList arrayList7 = new ArrayList();
                            arrayList7.addAll(arrayList4);
                            animator.additionsList.add(arrayList7);
                            arrayList4.clear();
                            AnimationBatchRunner additionsRunner = new AnimationBatchRunner(animator, arrayList7, 1);
                            // Additions start at once only when no removal, move or change is
                            // running.
                            if (!hasRemovals && !hasMoves && !hasChanges) {
                                additionsRunner.run();
                            } else {
                                // Otherwise they wait for removals plus the longer of the move and
                                // change durations; for example, removeDuration 120, moveDuration
                                // 250 and no changes give 120 + max(250, 0) = 370 ms.
                                long removeDelay = !hasRemovals ? 0L : animator.removeDuration;
                                long max = Math.max(hasMoves ? animator.moveDuration : 0L, hasChanges ? animator.changeDuration : 0L);
                                View view4 = ((ViewHolder) arrayList7.get(0)).itemView;
                                WeakHashMap weakHashMap3 = AccessibilityUtils.viewMap;
                                view4.postOnAnimationDelayed(additionsRunner, removeDelay + max);
                            }
                        }
                    }
                }
                // Cleared in every case, including when D0 is null.
                recyclerView.b1 = false;
                return;
        }
    }
}
