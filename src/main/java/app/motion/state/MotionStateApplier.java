/*
 * Holds pending start and target states plus progress and velocity for one MotionLayout, and
 * pushes them in a single apply call. The public fields are set directly, with -1 marking an unset
 * state and NaN an unset float. apply first handles states: start alone goes to r, target alone is
 * applied through the layout's ConstraintLayoutStates, and both go to q, each branch ending in the
 * SETUP phase. It then applies motion: with a velocity it calls p and clears all four fields, and
 * with only a progress it calls setProgress and clears nothing.
 */
package app.motion.state;

import constraints.ConstraintLayoutStates;
import constraints.ConstraintSetData;
import constraints.StateGroup;
import constraints.StateVariant;

import listeners.Listeners;

import android.util.Log;
import android.util.SparseArray;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class MotionStateApplier {
    public final MotionLayout layout;
    public float progress;
    public float velocity;
    public int targetState = -1;
    public int startState = -1;

    public MotionStateApplier(MotionLayout motionLayout) {
        this.layout = motionLayout;
        // NaN serves as unset because any finite float can be a real progress or velocity.
        float f = Float.NaN;
        this.progress = f;
        this.velocity = f;
    }

    // Applies the cached states to the layout, then the cached progress.
    public final void apply() {
        int target = this.targetState;
        MotionLayout motionLayout = this.layout;
        int start = this.startState;
        if (target != -1 || start != -1) {
            MotionPhase motionPhase = MotionPhase.SETUP;
            if (target == -1) {
                motionLayout.r(start);
            } else if (start == -1) {
                // The phase is set to SETUP before the target's fields are written, and again
                // after the branch ends.
                motionLayout.setState(motionPhase);
                motionLayout.n0 = target;
                motionLayout.m0 = -1;
                motionLayout.o0 = -1;
                // With no ConstraintLayoutStates, only the fields above change.
                ConstraintLayoutStates constraintLayoutStates = motionLayout.d0;
                if (constraintLayoutStates != null) {
                    // -1 is passed as both width and height to every matches call, which the log
                    // below echoes as dim =-1.0, -1.0.
                    float f = -1;
                    int current = constraintLayoutStates.currentState;
                    ConstraintLayout constraintLayout = constraintLayoutStates.layout;
                    int index = 0;
                    // Target differs from the current state: currentState switches at once, then
                    // the first matching variant of the target's group is used, or the group's own
                    // set if none matches (index -1). The target must have a StateGroup registered
                    // in stateGroups for this to run.
                    if (current != target) {
                        constraintLayoutStates.currentState = target;
                        StateGroup stateGroup = (StateGroup) ((SparseArray) constraintLayoutStates.stateGroups).get(target);
                        while (true) {
                            ArrayList variants = stateGroup.variants;
                            if (index >= variants.size()) {
                                index = -1;
                                break;
                            }
                            if (((StateVariant) variants.get(index)).matches(f, f)) {
                                break;
                            }
                            index++;
                        }
                        ArrayList variants = stateGroup.variants;
                        ConstraintSetData constraintSetData = index == -1 ? stateGroup.constraintSet : ((StateVariant) variants.get(index)).constraintSet;
                        if (index != -1) {
                            int id = ((StateVariant) variants.get(index)).id;
                        }
                        // With no set found, only a message is logged; currentState has already
                        // moved to target, while variantIndex and the layout stay as they were.
                        if (constraintSetData == null) {
                            Log.v("ConstraintLayoutStates", "NO Constraint set found ! id=" + target + ", dim =-1.0, -1.0");
                        } else {
                            constraintLayoutStates.variantIndex = index;
                            // Listeners are notified before and after the set is applied, and the
                            // constraint layout is then given a null set and asked to lay out
                            // again.
                            Listeners.notifyListener(constraintLayoutStates.listener);
                            constraintSetData.applyTo(constraintLayout);
                            constraintLayout.setConstraintSet(null);
                            constraintLayout.requestLayout();
                            Listeners.notifyListener(constraintLayoutStates.listener);
                        }
                    } else {
                        StateGroup stateGroup;
                        if (target == -1) {
                            stateGroup = (StateGroup) ((SparseArray) constraintLayoutStates.stateGroups).valueAt(0);
                        } else {
                            stateGroup = (StateGroup) ((SparseArray) constraintLayoutStates.stateGroups).get(current);
                        }
                        int variantIndex = constraintLayoutStates.variantIndex;
                        // Same state: the saved variant is kept if it still matches. Otherwise the
                        // variants are rescanned, falling back to defaultSet when none match, and
                        // a set is applied only when the index changed and the set is non-null.
                        if (variantIndex == -1 || !((StateVariant) stateGroup.variants.get(variantIndex)).matches(f, f)) {
                            while (true) {
                                ArrayList variants = stateGroup.variants;
                                if (index >= variants.size()) {
                                    index = -1;
                                    break;
                                }
                                if (((StateVariant) variants.get(index)).matches(f, f)) {
                                    break;
                                }
                                index++;
                            }
                            if (constraintLayoutStates.variantIndex != index) {
                                ArrayList variants = stateGroup.variants;
                                ConstraintSetData constraintSetData2 = index == -1 ? (ConstraintSetData) (Object) constraintLayoutStates.defaultSet : ((StateVariant) variants.get(index)).constraintSet;
                                if (index != -1) {
                                    int id = ((StateVariant) variants.get(index)).id;
                                }
                                if (constraintSetData2 != null) {
                                    constraintLayoutStates.variantIndex = index;
                                    Listeners.notifyListener(constraintLayoutStates.listener);
                                    constraintSetData2.applyTo(constraintLayout);
                                    constraintLayout.setConstraintSet(null);
                                    constraintLayout.requestLayout();
                                    Listeners.notifyListener(constraintLayoutStates.listener);
                                }
                            }
                        }
                    }
                }
            } else {
                // Both states set: both go to q, target first.
                motionLayout.q(target, start);
            }
            motionLayout.setState(motionPhase);
        }
        // A velocity takes priority: progress and velocity go to p together and all four fields
        // reset, so the next apply does nothing until new values are set.
        if (!Float.isNaN(this.velocity)) {
            motionLayout.p(this.progress, this.velocity);
            this.progress = Float.NaN;
            this.velocity = Float.NaN;
            this.targetState = -1;
            this.startState = -1;
        } else if (!Float.isNaN(this.progress)) {
            // Progress alone is applied without clearing anything, so another apply sets the same
            // states and progress again.
            motionLayout.setProgress(this.progress);
        }
    }
}
