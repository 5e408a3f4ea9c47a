/*
 * Data binding field-ID table holding only the catch-all _all entry, ID 0.
 */
package dog.abcd.nicedialog;

public class BR {
    public static final int _all = 0;
}
