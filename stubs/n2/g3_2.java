// Stand-in for Play services' client base (obfuscated name in the first commit): what a client
// needs to send a service request: its context (b), API version (p), the broker (h) guarded by
// lock g, the connection id (s), the main-thread handler (e) and the failed-connection listener (o).
package n2;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.Feature;

import java.util.concurrent.atomic.AtomicInteger;

public final class g3_2 {
    public static final Feature[] t = new Feature[0];

    public final Context b;
    public final int p;
    public final Handler e;
    public final Object g = new Object();
    public d2.g_2 h;
    public o5 o;
    public final AtomicInteger s = new AtomicInteger();

    public g3_2(Context context, int apiVersion) {
        this.b = context;
        this.p = apiVersion;
        this.e = new Handler(context.getMainLooper());
    }
}
