package a.varzesh.t.d;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
