// Stand-in for Google's ads SDK (no reachable registry serves it): an ad request that carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
