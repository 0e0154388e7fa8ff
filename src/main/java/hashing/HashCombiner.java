package hashing;

import org.jetbrains.annotations.NotNull;

/**
 * One step of a data-class hash: adds the string's hash to the running hash, then multiplies.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(@NotNull String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
