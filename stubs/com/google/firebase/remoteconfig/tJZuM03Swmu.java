// Stand-in for Firebase Remote Config's remote-config instance (not served): its fetched and
// activated config stores and the executor continuations run on.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.kJvIscpw4OU;

import java.util.concurrent.Executor;

public class tJZuM03Swmu {
    /** The activated configs. */
    public final ConfigStore O70n7ly7VLYg74 = new ConfigStore();
    /** The fetched configs that wait for activation. */
    public final ConfigStore fetched = new ConfigStore();
    public final Executor bHAVvVgH9Qvy2Uk5hY;

    public tJZuM03Swmu(Executor executor) {
        this.bHAVvVgH9Qvy2Uk5hY = executor;
    }

    /**
     * Holds one config container.
     */
    public static final class ConfigStore {
        private kJvIscpw4OU value;

        public synchronized kJvIscpw4OU get() {
            return value;
        }

        /** Stores the container and gives a task resolved with it. */
        public synchronized app.ads.Task bHAVvVgH9Qvy2Uk5hY(kJvIscpw4OU container) {
            value = container;
            return app.ads.Tasks.forResult(container);
        }

        public synchronized void clear() {
            value = null;
        }
    }
}
