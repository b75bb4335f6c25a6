// Stand-in for the AndroidX NonNull annotation: a marker only.
package androidx.annotation;

public @interface NonNull {
}
