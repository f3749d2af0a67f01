/*
 * Contract for a cancellable load that is started at a priority with a callback.
 */
package app.ads;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;

public interface LoadRequest {
    Class getResourceClass();

    Key getKey();

    void start(Priority priority, Callback callback);

    void cancel();

    void recycle();
}
