// Stand-in for Firebase Remote Config's config container (not served): here only the time its
// configs were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class kJvIscpw4OU {
    /** When the configs were fetched; two containers with the same time hold the same fetch. */
    public final Date bHAVvVgH9Qvy2Uk5hY;

    public kJvIscpw4OU(Date fetchTime) {
        this.bHAVvVgH9Qvy2Uk5hY = fetchTime;
    }
}
