/*
 * Theme choices Dark and Light, carrying integer codes 1 and 2.
 */
package app.theme;

public enum ThemeMode {
    Dark(1),
    Light(2);

    public final int value;

    ThemeMode(int value) {
        this.value = value;
    }
}
