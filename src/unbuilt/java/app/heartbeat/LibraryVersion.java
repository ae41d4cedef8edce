/*
 * Holds an immutable pair of library name and version, with equality, hashing and text built from
 * both fields so that equal pairs collapse in sets.
 */
package app.heartbeat;

import app.util.CommonUtils;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked, and the exception is thrown before that field is assigned.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            if (this.libraryName.equals(that.libraryName) && this.version.equals(that.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds both field hashes together, so objects equal under equals always get equal hash
        // codes.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // The helper receives the version and the closing brace to finish text of the form
        // LibraryVersion{libraryName=x, version=y}.
        return CommonUtils.appendTwoToBuilder(sb, this.version, "}");
    }
}
