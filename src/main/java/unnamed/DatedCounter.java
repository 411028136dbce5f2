/*
 * Plain mutable holder pairing an int count with a Date.
 */
package unnamed;

import java.util.Date;

public final class DatedCounter {
    public int count;
    public Date date;
}
