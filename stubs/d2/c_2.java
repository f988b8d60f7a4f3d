// Stand-in for Play services' service request (obfuscated name in the first commit): holds what
// a client sends to the service broker. x and y are the empty scope and feature arrays.
package d2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class c_2 {
    public static final Scope[] x = new Scope[0];
    public static final Feature[] y = new Feature[0];

    public final int j;
    public final int k;
    public final int l;
    public String m;
    public final IBinder n;
    public Scope[] o;
    public Bundle p;
    public final Account q;
    public Feature[] r;
    public Feature[] s;
    public final boolean t;
    public final int u;
    public final boolean v;
    public final String w;

    public c_2(int version, int serviceId, int clientVersion, String callingPackage,
            IBinder accountAccessor, Scope[] scopes, Bundle extras, Account account,
            Feature[] apiFeatures, Feature[] supportedFeatures, boolean requestingTelemetry,
            int connectionId, boolean attributionSet, String attributionTag) {
        this.j = version;
        this.k = serviceId;
        this.l = clientVersion;
        this.m = callingPackage;
        this.n = accountAccessor;
        this.o = scopes;
        this.p = extras;
        this.q = account;
        this.r = apiFeatures;
        this.s = supportedFeatures;
        this.t = requestingTelemetry;
        this.u = connectionId;
        this.v = attributionSet;
        this.w = attributionTag;
    }
}
