package sec.sms.ringtones;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
