/*
 * Collects the fields for a StorageMode and builds one only when flags is 3 and both owner and
 * purpose are non-null.
 */
package unnamed;

public final class FilePolicyBuilder {
    public String fileOwner;
    public boolean hasDifferentDmaOwner;
    public FilePurpose filePurpose;
    public byte flags;

    public final StorageMode build() {
        if (this.flags == 3 && this.fileOwner != null && this.filePurpose != null) {
            return new StorageMode(this.fileOwner, this.hasDifferentDmaOwner, this.filePurpose);
        }
        // Otherwise every missing part is named, bit 1 meaning hasDifferentDmaOwner and bit 2
        // skipChecks; e.g. flags 1 with owner and purpose set gives "Missing required properties:
        // skipChecks".
        StringBuilder sb = new StringBuilder();
        if (this.fileOwner == null) {
            sb.append(" fileOwner");
        }
        if ((this.flags & 1) == 0) {
            sb.append(" hasDifferentDmaOwner");
        }
        if ((this.flags & 2) == 0) {
            sb.append(" skipChecks");
        }
        if (this.filePurpose == null) {
            sb.append(" filePurpose");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
