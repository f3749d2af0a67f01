/*
 * Single-method callback that is handed one Result value.
 */
package app.ads;

public interface ResultCallback {

    public void onResult(Result result);
}
