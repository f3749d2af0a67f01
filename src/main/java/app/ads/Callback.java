package app.ads;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Receives the data of a load, or the reason it failed.
 */
public interface Callback extends DataFetcher.DataCallback<Object> {
}
