/*
 * Data binding id constants; the only id, _all, is 0.
 */
package es.zenvarex.meteocaha;

public class BR {
    public static final int _all = 0;
}
