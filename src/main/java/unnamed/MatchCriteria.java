package unnamed;

/**
 * One bounds test of a child against its parent: start and end are the parent's, childStart and
 * childEnd the child's. mode holds four 4-bit groups (from the low bits: child start vs parent
 * start, child start vs parent end, child end vs parent start, child end vs parent end), each a
 * set of the allowed outcomes 1 greater, 2 equal, 4 less. A group left 0 is not tested.
 * For example 24579 (0x6003) asks for a child start at or after the parent start and a child end
 * at or before the parent end: a fully visible child.
 */
public final class MatchCriteria {
    public int mode;
    public int start;
    public int end;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public boolean matches() {
        if ((mode & 7) != 0 && (mode & compare(childStart, start)) == 0) {
            return false;
        }
        if ((mode & (7 << 4)) != 0 && (mode & (compare(childStart, end) << 4)) == 0) {
            return false;
        }
        if ((mode & (7 << 8)) != 0 && (mode & (compare(childEnd, start) << 8)) == 0) {
            return false;
        }
        return (mode & (7 << 12)) == 0 || (mode & (compare(childEnd, end) << 12)) != 0;
    }
}
