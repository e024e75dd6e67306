/*
 * Reports the current platform target as the fixed string "neoforge"; nothing is detected at
 * runtime.
 */
package architectury_inject_spellblades_common_e4b6c9f6719e49d2811973d3e7aecc05_33d09ecd818c20c88c09ca2e86aaffaaa84447e9f3f9862de57db94da238e30cspellbladescommon0111211devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "neoforge";
    }
}
