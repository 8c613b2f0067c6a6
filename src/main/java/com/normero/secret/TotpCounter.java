package com.normero.secret;

/**
 * Counts whole time steps since the Unix epoch: the moving factor of a time-based one-time code.
 */
public class TotpCounter {

    private final long timeStepSeconds;

    public TotpCounter(long timeStepSeconds) {
        if (timeStepSeconds < 1) {
            throw new IllegalArgumentException("Time step must be positive: " + timeStepSeconds);
        }
        this.timeStepSeconds = timeStepSeconds;
    }

    /**
     * @param seconds time since the epoch in seconds
     * @return the number of the step that holds that time (steps before the epoch are negative)
     */
    public long getValueAtTime(long seconds) {
        // rounds down also before the epoch (Math.floorDiv needs API 24)
        return seconds >= 0 ? seconds / timeStepSeconds : (seconds + 1) / timeStepSeconds - 1;
    }
}
