// Small replacement for the Leonids particle library's scale modifier (not served by any
// registry here): a particle's scale goes from initial to end between startMillis and endMillis
// of its life, and holds the nearer value outside that span.
package com.plattysoft.leonids.modifiers;

public class ScaleModifier {

    private final float initialValue;
    private final float finalValue;
    private final long startMillis;
    private final long endMillis;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public float scaleAt(long millis) {
        if (millis <= startMillis) {
            return initialValue;
        }
        if (millis >= endMillis) {
            return finalValue;
        }
        float progress = (float) (millis - startMillis) / (endMillis - startMillis);
        return initialValue + (finalValue - initialValue) * progress;
    }
}
