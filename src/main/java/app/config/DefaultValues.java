/*
 * Holds a single shared integer constant, VALUE, which is zero.
 */
package app.config;

public class DefaultValues {
    public static final int VALUE = 0;
}
