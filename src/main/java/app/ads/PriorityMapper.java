/*
 * The stored number is the enum's ordinal (DEFAULT 0, VERY_LOW 1, HIGHEST 2), so reordering the
 * constants changes stored values.
 */
package app.ads;

/**
 * Maps an event priority to the number stored in transport_contexts.priority.
 */
public final class PriorityMapper {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    private PriorityMapper() {
    }

    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
