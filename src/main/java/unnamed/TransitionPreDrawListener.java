/*
 * Listener added to a scene root that starts a pending transition on the root's next pre-draw, or
 * abandons it if the root leaves the window first. Either way it first removes itself from the
 * view tree and the root, and takes the root out of TransitionManager's pending set. On pre-draw
 * it adds the transition to the root's shared list of running transitions and captures values. It
 * then pairs the start and end value records according to the transition's match order. Running
 * animators on the same window whose transition needs to change are cancelled or dropped, and the
 * new animators are created and run.
 */
package unnamed;

import androidx.collection.ArrayMap;

import androidx.collection.SimpleArrayMap;
import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewGroup sceneRoot;
    public Transition transition;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Removes both registrations so neither callback fires again for this scene root.
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingTransitions.remove(this.sceneRoot);
        ArrayList arrayList = (ArrayList) TransitionManager.getRunningTransitions().get(this.sceneRoot);
        // Resumes every transition still listed for the root, then drops this transition's
        // captured values through clearValues(true).
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(this.sceneRoot);
            }
        }
        this.transition.clearValues(true);
    }

    @Override
    public final boolean onPreDraw() {
        // Removes itself before any other work, so the transition starts at most once per
        // registration.
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // If the root was no longer pending, the detach path or another listener already handled
        // it. Returning true lets the frame draw unchanged.
        if (!TransitionManager.pendingTransitions.remove(this.sceneRoot)) {
            return true;
        }
        ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList arrayList = (ArrayList) runningTransitions.get(this.sceneRoot);
        ArrayList arrayList2 = null;
        // Creates the root's running list the first time. Otherwise, when other transitions are
        // running, it copies the list before adding this one.
        if (arrayList == null) {
            arrayList = new ArrayList();
            runningTransitions.put(this.sceneRoot, arrayList);
        } else if (arrayList.size() > 0) {
            // The copy holds only the earlier transitions. The resume loop below therefore skips
            // the new one and is unaffected if the live list changes while it runs.
            arrayList2 = new ArrayList(arrayList);
        }
        Transition transition2 = this.transition;
        arrayList.add(transition2);
        // The listener holds the shared running-transitions map, so it can act on this root's
        // entry later.
        transition2.addListener(new TransitionRemovalListener(this, runningTransitions));
        // Runs before the record maps below are copied and paired.
        transition2.captureValues(this.sceneRoot, false);
        if (arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(this.sceneRoot);
            }
        }
        // Fresh parallel lists, where entry i of the start list pairs with entry i of the end
        // list, and null marks a side with no record.
        transition2.mStartValuesList = new ArrayList<>();
        transition2.mEndValuesList = new ArrayList<>();
        CarAnimationHeaderBinding carAnimationHeaderBinding = transition2.mStartValues;
        CarAnimationHeaderBinding carAnimationHeaderBinding2 = transition2.mEndValues;
        // Works on copies of the record maps keyed by view, so removing paired entries does not
        // change the transition's own stored values.
        SimpleArrayMap simpleArrayMap = new ArrayMap((ArrayMap) carAnimationHeaderBinding.parent);
        SimpleArrayMap simpleArrayMap2 = new ArrayMap((ArrayMap) carAnimationHeaderBinding2.parent);
        // Each match type in order pairs what earlier types left over, since paired views are
        // removed from both copies. Type 1 matches the same view on both sides, types 2, 3 and 4
        // match by key in a map, an int SparseArray and a LongSparseArray, and any other value is
        // ignored.
        for (int i = 0; i < transition2.mMatchOrder.length; i++) {
            int matchType = transition2.mMatchOrder[i];
            if (matchType != 1) {
                if (matchType == 2) {
                    // Looks up each start-side key in the end side's map of the same kind. A pair
                    // is kept only when both views are valid targets and both have records.
                    ArrayMap nameMap = (ArrayMap) carAnimationHeaderBinding.constants;
                    int count = nameMap.mSize;
                    for (int index = 0; index < count; index++) {
                        View view = (View) nameMap.valueAt(index);
                        if (view != null && transition2.isValidTarget(view)) {
                            View view2 = (View) ((ArrayMap) carAnimationHeaderBinding2.constants).get(nameMap.keyAt(index));
                            if (view2 != null && transition2.isValidTarget(view2)) {
                                TransitionValuesRecord startRecord = (TransitionValuesRecord) simpleArrayMap.get(view);
                                TransitionValuesRecord endRecord = (TransitionValuesRecord) simpleArrayMap2.get(view2);
                                if (!(startRecord == null || endRecord == null)) {
                                    transition2.mStartValuesList.add(startRecord);
                                    transition2.mEndValuesList.add(endRecord);
                                    simpleArrayMap.remove(view);
                                    simpleArrayMap2.remove(view2);
                                }
                            }
                        }
                    }
                } else if (matchType != 3) {
                    if (matchType == 4) {
                        // Same pairing as the map case, keyed by long.
                        LongSparseArray longSparseArray = (LongSparseArray) carAnimationHeaderBinding.values;
                        int count = longSparseArray.size();
                        for (int index = 0; index < count; index++) {
                            View view3 = (View) longSparseArray.valueAt(index);
                            if (view3 != null && transition2.isValidTarget(view3)) {
                                View view = (View) ((LongSparseArray) carAnimationHeaderBinding2.values).get(longSparseArray.keyAt(index));
                                if (view != null && transition2.isValidTarget(view)) {
                                    TransitionValuesRecord startRecord = (TransitionValuesRecord) simpleArrayMap.get(view3);
                                    TransitionValuesRecord endRecord = (TransitionValuesRecord) simpleArrayMap2.get(view);
                                    if (!(startRecord == null || endRecord == null)) {
                                        transition2.mStartValuesList.add(startRecord);
                                        transition2.mEndValuesList.add(endRecord);
                                        simpleArrayMap.remove(view3);
                                        simpleArrayMap2.remove(view);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Same pairing again, keyed by int.
                    SparseArray sparseArray = (SparseArray) carAnimationHeaderBinding.handler;
                    SparseArray sparseArray2 = (SparseArray) carAnimationHeaderBinding2.handler;
                    int size = sparseArray.size();
                    for (int index = 0; index < size; index++) {
                        View view4 = (View) sparseArray.valueAt(index);
                        if (view4 != null && transition2.isValidTarget(view4)) {
                            View view = (View) sparseArray2.get(sparseArray.keyAt(index));
                            if (view != null && transition2.isValidTarget(view)) {
                                TransitionValuesRecord startRecord = (TransitionValuesRecord) simpleArrayMap.get(view4);
                                TransitionValuesRecord endRecord = (TransitionValuesRecord) simpleArrayMap2.get(view);
                                if (!(startRecord == null || endRecord == null)) {
                                    transition2.mStartValuesList.add(startRecord);
                                    transition2.mEndValuesList.add(endRecord);
                                    simpleArrayMap.remove(view4);
                                    simpleArrayMap2.remove(view);
                                }
                            }
                        }
                    }
                }
            } else {
                // Walks backwards because removeAt shifts later entries. Going downward keeps
                // every unvisited index valid.
                for (int index = simpleArrayMap.mSize - 1; index >= 0; index--) {
                    View view5 = (View) simpleArrayMap.keyAt(index);
                    if (view5 != null && transition2.isValidTarget(view5)) {
                        // The end record is removed even when its view then fails isValidTarget,
                        // so that view is no longer left over as an end-only entry.
                        TransitionValuesRecord endRecord = (TransitionValuesRecord) simpleArrayMap2.remove(view5);
                        if (endRecord != null && transition2.isValidTarget(endRecord.view)) {
                            transition2.mStartValuesList.add((TransitionValuesRecord) simpleArrayMap.removeAt(index));
                            transition2.mEndValuesList.add(endRecord);
                        }
                    }
                }
            }
        }
        // Start records still unpaired mean the view has no end side. Each one becomes a pair with
        // a null end. Example: start {A, B} and end {B, C}, matched by instance, give start [B, A,
        // null] and end [B, null, C].
        for (int index = 0; index < simpleArrayMap.mSize; index++) {
            TransitionValuesRecord startRecord = (TransitionValuesRecord) simpleArrayMap.valueAt(index);
            if (transition2.isValidTarget(startRecord.view)) {
                transition2.mStartValuesList.add(startRecord);
                transition2.mEndValuesList.add(null);
            }
        }
        // Leftover end records become pairs with a null start, so the two lists always stay the
        // same length.
        for (int index = 0; index < simpleArrayMap2.mSize; index++) {
            TransitionValuesRecord endRecord = (TransitionValuesRecord) simpleArrayMap2.valueAt(index);
            if (transition2.isValidTarget(endRecord.view)) {
                transition2.mEndValuesList.add(endRecord);
                transition2.mStartValuesList.add(null);
            }
        }
        SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
        int animatorCount = runningAnimators.mSize;
        WindowId windowId = this.sceneRoot.getWindowId();
        // Walks backwards because entries may be removed from runningAnimators during the loop.
        for (int i = animatorCount - 1; i >= 0; i--) {
            Animator animator = (Animator) runningAnimators.keyAt(i);
            if (animator != null) {
                AnimationInfo animationInfo = (AnimationInfo) runningAnimators.get(animator);
                if (animationInfo != null) {
                    View view6 = animationInfo.mView;
                    // Only animators on a view in this root's window are considered.
                    if (view6 != null && windowId.equals(animationInfo.mWindowId)) {
                        TransitionValuesRecord startRecord = transition2.getTransitionValues(view6, true);
                        TransitionValuesRecord endRecord = transition2.getMatchedTransitionValues(view6, true);
                        // Falls back to the record stored for the view in the end-values map when
                        // neither lookup finds one.
                        if (startRecord == null && endRecord == null) {
                            endRecord = (TransitionValuesRecord) ((ArrayMap) transition2.mEndValues.parent).get(view6);
                        }
                        if (startRecord != null || endRecord != null) {
                            TransitionValuesRecord oldValues = animationInfo.mValues;
                            Transition transition3 = animationInfo.mTransition;
                            // When the old animator's transition reports a change is needed, an
                            // animator that has not started is simply forgotten, and a started or
                            // running one is cancelled.
                            if (transition3.isTransitionRequired(oldValues, endRecord)) {
                                transition3.getRootTransition().getClass();
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Creates animators from the paired lists built above, then runs them.
        transition2.createAnimators(this.sceneRoot, transition2.mStartValues, transition2.mEndValues, transition2.mStartValuesList, transition2.mEndValuesList);
        transition2.getClass();
        transition2.runAnimators();
        return true;
    }
}
