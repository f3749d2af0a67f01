package app.ads;

import com.bumptech.glide.kJvIscpw4OU;
import com.bumptech.glide.load.tJZuM03Swmu;

/**
 * One load of a getResourceClass() resource, identified by getKey().
 */
public interface LoadRequest {
    Class getResourceClass();

    tJZuM03Swmu getKey();

    void start(kJvIscpw4OU priority, Callback callback);

    void cancel();

    void recycle();
}
