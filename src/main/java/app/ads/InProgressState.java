/*
 * State whose string form is IN_PROGRESS, passing 0 to its base state.
 */
package app.ads;

public final class InProgressState extends BaseState {

    @Override
    public String toString() {
        return "IN_PROGRESS";
    }

    public InProgressState(StateOwner stateOwner) {
        super(0);
    }
}
