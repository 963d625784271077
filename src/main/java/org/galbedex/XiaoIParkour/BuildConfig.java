package org.galbedex.XiaoIParkour;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
