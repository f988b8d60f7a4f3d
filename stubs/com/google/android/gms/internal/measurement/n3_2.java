// Stand-in for the measurement consent-policy reader (obfuscated name in the first commit): which
// content (a resolver, b table URI) to query, i the two columns read: origin and policy.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class n3_2 {
    public static final String[] i = {"origin", "policy"};

    public final ContentResolver a;
    public final Uri b;

    public n3_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
