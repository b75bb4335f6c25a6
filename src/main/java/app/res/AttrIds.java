/*
 * Holds int constants named after alpha and font attributes. As static final primitives they are
 * inlined into calling classes at compile time, so a changed value only takes effect once those
 * callers are recompiled.
 */
package app.res;

public final class AttrIds {

    public static final int alpha = 2130903082;

    public static final int font = 2130903293;

    /**
     * The six fontProvider entries, then fontStyle through fontWeight, take the consecutive values
     * 2130903295 to 2130903303.
     */
    public static final int fontProviderAuthority = 2130903295;

    public static final int fontProviderCerts = 2130903296;

    public static final int fontProviderFetchStrategy = 2130903297;

    public static final int fontProviderFetchTimeout = 2130903298;

    public static final int fontProviderPackage = 2130903299;

    public static final int fontProviderQuery = 2130903300;

    public static final int fontStyle = 2130903301;

    public static final int fontVariationSettings = 2130903302;

    public static final int fontWeight = 2130903303;

    public static final int ttcIndex = 2130903638;
}
