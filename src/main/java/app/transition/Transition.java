package app.transition;

import filter.TransitionFilter;
import render.Geometry;

/**
 * Subclasses assign filter in createProgram; applyUniforms casts it, so createProgram must run
 * first and on a thread with a current GL context.
 */
public abstract class Transition {
    public final String mName;
    public final int mType;
    public float progress;
    public Geometry geometry;
    public TransitionFilter filter;

    public Transition(String mName, int mType) {
        this.mName = mName;
        this.mType = mType;
    }

    // Creates the filter that renders this transition
    public abstract void createProgram();

    // Uploads the transition's parameters to the filter's shader uniforms
    public void applyUniforms() {}

    @Override
    public String toString() {
        // Example output: "AbstractTransition{mName='PlainTransition', mType=40}".
        return "AbstractTransition{" +
                "mName='" + mName + '\'' +
                ", mType=" + mType +
                '}';
    }
}
