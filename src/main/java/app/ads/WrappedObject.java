/*
 * Wraps one object, which may be null, as an IObjectWrapper binder stub; the value is fixed once
 * constructed.
 */
package app.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Passes a local object over a binder interface. Its one private field lets
 * ObjectWrapper.unwrap give the object back.
 */
public final class WrappedObject extends IObjectWrapper.Stub {
    private final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
