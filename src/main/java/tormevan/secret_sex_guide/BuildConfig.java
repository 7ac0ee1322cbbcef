package tormevan.secret_sex_guide;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
