// Stand-in for Google Play services base: Api, the token of one service API added to a
// GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    /**
     * Takes only a name, where the library's constructor also takes a client builder and a client
     * key.
     */
    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
