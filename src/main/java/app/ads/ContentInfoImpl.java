/*
 * Read-only view of committed content, plus a call that requests read access to it.
 */
package app.ads;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by an input method: its uri, description, optional link and the read
 * permission on it.
 */
public interface ContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
