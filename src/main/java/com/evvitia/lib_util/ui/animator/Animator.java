/*
 * Animates a value of type T by running a float position and turning each position into a value
 * and view params through a ValueGenerator. setValue jumps straight to a value. animateValue runs
 * a ValueAnimator from the current position to the target's position. Each accepted frame stores
 * the position and params, notifies the DataSet observers, then tells the value listeners. A
 * request made while an animation runs only replaces targetValue, and AnimatorStateListener chains
 * the next run. The generator field must be set before either entry point is called.
 */
package com.evvitia.lib_util.ui.animator;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.database.DataSetObservable;
import android.os.Build;

import com.evvitia.lib_util.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Animator is class wrapping ValueAnimator. It remembers last value.
 * ValueGenerator for T generates position, value and params
 */
public class Animator<T, K extends ViewParams> extends DataSetObservable {

    /**
     *
     * @param <T> Value type
     */
    public interface ValueAnimatorListener<T>{
        /**
         *
         * @param value current value
         * @param end invoked on last animation step
         */
        void onValueUpdated(T value, boolean end);
    }

    ////////////////////////////////
    // Changing values
    ////////////////////////////////
    /**
     * Set value for position animator
     */
    public synchronized void setValue(T value){
        // value must be non-null, because its toString is called for logging first.
        Tracer.logVerbose("animator_debug", "setValue " + value.toString());
        this.position = generator.positionOf(value);
        this.params = generator.paramsOf(value);

        // Observers are notified before value listeners; end is true because the jump is already
        // complete.
        notifyChanged();
        notifyListeners(value, true);
    }

    @TargetApi(11)
    public synchronized void animateValue(T value) {
        Tracer.logVerbose("animator_debug", "animateValue " + value.toString());
        // Below API 11 there is no ValueAnimator, so the value is applied at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            setValue(value);
        } else {
            // This is recorded even while a run is active, so the run's end handler can chain
            // toward the newest request.
            targetValue = value;
            // A new run starts only if none exists or the last one has ended, because
            // onAnimationEnd clears animating.
            if (valueAnimator == null|| animating == false) {
                animating = true;
                // get position
                float start = this.position;
                float end = generator.positionOf(value);
                // generate animation
                if (animatorCreator == null) {
                    animatorCreator = new DefaultValueAnimatorCreator();
                }
                if (animatorListener == null) {
                    AnimatorStateListener stateListener = new AnimatorStateListener();
                    stateListener.animator = this;
                    animatorListener = stateListener;
                }
                valueAnimator = animatorCreator.createAnimator(start, end);
                // create invalidate listener
                invalidateListener = new AnimatorInvalidateUpdateListener(start, end);
                valueAnimator.addUpdateListener(invalidateListener);
                valueAnimator.addListener(animatorListener);
                valueAnimator.start();
            }
        }
    }


    ////////////////////////////////
    // Value animator listeners
    ////////////////////////////////

    private List<ValueAnimatorListener<T>> listeners = new ArrayList<ValueAnimatorListener<T>>();

    final void notifyListeners(T value, boolean end){
        Tracer.logVerbose("animator_debug", "updateListeners " + value.toString());
        for(ValueAnimatorListener<T> listener: listeners){
            listener.onValueUpdated(value, end);
        }
    }

    /**
     * True from the start of a run until AnimatorStateListener.onAnimationEnd clears it.
     */
    boolean animating = false;

    // Animator value update listener
    @TargetApi(11)
    class AnimatorInvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private float start;
        private float end;
        private float current;

        AnimatorInvalidateUpdateListener(float start, float end){
            this.start = start;
            this.end = end;
            current = start;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Frames outside the run's range, or frames that move back behind the last accepted
            // one, are dropped.
            Float value = (Float) animation.getAnimatedValue();
            if (isValidValue(this.start, this.end, this.current, value)) {

                position = value;
                current = value;

                params = generator.paramsAt(position);

                notifyChanged();

                // Listeners get the value regenerated from the position, with end false for
                // intermediate frames.
                notifyListeners(generator.valueAt(position), false);
                Tracer.logVerbose("animator_debug", "onAnimationUpdate " + position);
            }
        }

        void reset(){
            this.current = this.start;
        }

    }

    /**
     * Accepts value only inside the range between start and end, and only if it is not behind
     * current in the direction of travel. For example, with start 0, end 10 and current 4, the
     * value 5 passes and 3 fails; with start 10, end 0 and current 6, the value 5 passes and 7
     * fails.
     */
    private boolean isValidValue(float start, float end, float current, float value) {
        Tracer.logVerbose("animator_debug", String.format("isValidValue %f %f %f %f", start, end, current, value));
        boolean result = false;
        if (start <= end) {
            if ((value >= start) && (value <= end)) {
                if (current <= value)
                    result = true;
            }
        } else {
            if ((value <= start) && (value >= end)) {
                if (current >= value)
                    result = true;
            }
        }
        return result;
    }

    public static interface ValueAnimatorCreator{
        ValueAnimator createAnimator(float start, float end);
    }


    ////////////////////////////////
    // Setting and getting params
    ////////////////////////////////
    private K params;
    public K getParams(){
        return params;
    }

    ValueGenerator<T, K> generator;
    float position;
    T targetValue;

    ValueAnimator valueAnimator;
    Animator<T, K>.AnimatorInvalidateUpdateListener invalidateListener;
    private android.animation.Animator.AnimatorListener animatorListener;
    private Animator.ValueAnimatorCreator animatorCreator;
}
