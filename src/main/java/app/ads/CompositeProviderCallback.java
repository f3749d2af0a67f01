/*
 * Creates the parts CompositeProvider builds itself, chosen by an int id.
 */
package app.ads;

/**
 * Makes the parts a CompositeProvider builds itself, by id; 150 is the pack state part.
 */
public final class CompositeProviderCallback {
    public final CompositeProvider owner;

    public CompositeProviderCallback(CompositeProvider owner) {
        this.owner = owner;
    }

    public Object create(int id) {
        switch (id) {
            case 150:
                // Returns a new object on each call.
                return new com.google.android.play.core.assetpacks.t9SIR1x5ndQEkoRmy();
            default:
                // Any other id fails at once, with the id as the error's message.
                throw new AssertionError(id);
        }
    }
}
