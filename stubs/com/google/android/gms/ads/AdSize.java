// Stand-in for Google's ads SDK (no reachable registry serves it): the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
