/*
 * Path helpers that work on ByteString bytes and accept both '/' and '\\' as separators.
 * rootLength measures a path's root prefix. resolve joins a parent and a child and passes the
 * joined bytes to normalize. normalize rebuilds the path from its root prefix and segments,
 * dropping "." and empty segments and, when asked, collapsing "..". The separator written between
 * segments is taken from the path when one occurs; otherwise it comes from k_2.s through
 * separatorForString.
 */
package app.files.io;

import F7.n_2;
import F7.o_2;

import T7.f_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.menu.CompatHelpers;

import java.util.ArrayList;

import okio.ByteString;

import app.io.a_2;
import app.io.k_2;

public abstract class PathUtil {
  @NonNull
  public static final ByteString PATH_SLASH_LENGTH;

  static {
    ByteString u = ByteString.u;
    PATH_SLASH_LENGTH = CompatHelpers.toByteString("/");
    BACKSLASH = CompatHelpers.toByteString("\\");
    SLASHES = CompatHelpers.toByteString("/\\");
    DOT = CompatHelpers.toByteString(".");
    DOT_DOT = CompatHelpers.toByteString("..");
  }

  @NonNull
  public static final ByteString BACKSLASH;
  @NonNull
  public static final ByteString SLASHES;
  @NonNull
  public static final ByteString DOT;
  @NonNull
  public static final ByteString DOT_DOT;

  // Length of the root prefix ("/", "\\", "\\\\server", "C:\\"), or -1 for a relative path
  public static final int rootLength(@NonNull k_2 path) {
    ByteString bytes = path.r;
    if (bytes.c() == 0) {
      return -1;
    } else if (bytes.h(0) == '/') {
      return 1;
    } else if (bytes.h(0) == '\\') {
      if (bytes.c() > 2 && bytes.h(1) == '\\') {
        int uncRootEnd = bytes.e(2, BACKSLASH.g());
        if (uncRootEnd == -1) {
          uncRootEnd = bytes.c();
        }
        return uncRootEnd;
      } else {
        return 1;
      }
    } else if (bytes.c() > 2 && bytes.h(1) == ':' && bytes.h(2) == '\\') {
      char letter = (char) bytes.h(0);
      // '{' and '[' are the characters just past 'z' and 'Z', so only ASCII letters qualify; "1:\"
      // falls through and returns -1.
      if ('a' <= letter && '{' > letter || 'A' <= letter && '[' > letter) {
        return 3;
      }
    }
    return -1;
  }

  /**
   * A child that has its own root, or whose f() is non-null, replaces the parent outright.
   * Otherwise the separator is taken from the parent, then from the child, then from k_2.s, and
   * the joined bytes are normalized with the same flag.
   */
  @NonNull
  public static final k_2 resolve(@NonNull k_2 path,
      @NonNull k_2 child, boolean normalize) {
    f_2.e("child", child);
    if (rootLength(child) != -1) {
      return child;
    } else if (child.f() != null) {
      return child;
    } else {
      ByteString firstSlash = findRootSeparator(path);
      if (firstSlash == null) {
        firstSlash = findRootSeparator(child);
        if (firstSlash == null) {
          firstSlash = separatorForString(k_2.s);
        }
      }
      a_2 buffer = new a_2();
      buffer.K(path.r);
      // An empty parent gets no separator, so resolving "a" against it yields "a" rather than the
      // rooted "/a".
      if (buffer.s > 0L) {
        buffer.K(firstSlash);
      }
      buffer.K(child.r);
      return normalize(buffer, normalize);
    }
  }

  /**
   * When both separators occur, '/' wins. A null result means neither occurs, and resolve then
   * tries the other path.
   */
  @Nullable
  public static final ByteString findRootSeparator(@NonNull k_2 path) {
    ByteString separator;
    if (ByteString.f(path.r, PATH_SLASH_LENGTH) != -1) {
      separator = PATH_SLASH_LENGTH;
    } else if (ByteString.f(path.r, BACKSLASH) != -1) {
      separator = BACKSLASH;
    } else {
      separator = null;
    }
    return separator;
  }

  @NonNull
  public static final k_2 normalize(@NonNull a_2 buffer, boolean normalize) {
    a_2 result = new a_2();
    ByteString firstSlash = null;

    int leadingSlashCount;
    int hasDriveRoot;
    int searchOffset;
    int root;
    // Consume the leading separators, remembering the first one seen
    for (leadingSlashCount = 0; buffer.s(PATH_SLASH_LENGTH) || buffer.s(BACKSLASH); ++leadingSlashCount) {
      byte nextByte = buffer.u();
      if (firstSlash == null) {
        firstSlash = separatorFor(nextByte);
      }
    }

    hasDriveRoot = 0;
    // Two or more leading separators starting with a backslash are kept as a doubled backslash.
    // Any other run keeps one separator, so "//a" becomes "/a".
    if (leadingSlashCount >= 2 && f_2.a(firstSlash, BACKSLASH)) {
      hasDriveRoot = 1;
    }

    if (hasDriveRoot != 0) {
      f_2.b(firstSlash);
      result.K(firstSlash);
      result.K(firstSlash);
    } else if (leadingSlashCount > 0) {
      f_2.b(firstSlash);
      result.K(firstSlash);
    } else {
      long needMoreIterations = buffer.o(SLASHES);
      if (firstSlash == null) {
        if (needMoreIterations == -1L) {
          firstSlash = separatorForString(k_2.s);
        } else {
          byte firstByte = buffer.k(needMoreIterations);
          firstSlash = separatorFor(firstByte);
        }
      }

      // With no leading separator, a drive letter followed by ':' passes 3 bytes to result when
      // needMoreIterations is 2, as in "C:\x", and 2 bytes otherwise, as in "C:x". This only
      // happens when the chosen separator is a backslash.
      if (f_2.a(firstSlash, BACKSLASH) && buffer.s >= 2L && buffer.k(1L) == ':') {
        char letter = (char) buffer.k(0L);
        if ('a' <= letter && '{' > letter || 'A' <= letter && '[' > letter) {
          if (needMoreIterations == 2L) {
            result.L(buffer, 3L);
          } else {
            result.L(buffer, 2L);
          }
        }
      }
    }

    // Any prefix written above marks the path as rooted. A leading ".." is then dropped, and
    // normalize may pop segments without checking the previous one.
    if (result.s > 0L) {
      root = 1;
    } else {
      root = 0;
    }

    ArrayList segments = new ArrayList();

    ByteString segment;
    segmentLoop:
    {
      while (true) {
        if (buffer.c()) {
          segment = DOT;
          break segmentLoop;
        }

        long segmentOffset = buffer.o(SLASHES);
        if (segmentOffset == -1L) {
          segment = buffer.y(buffer.s);
        } else {
          segment = buffer.y(segmentOffset);
          buffer.u();
        }

        ByteString dotDot = DOT_DOT;
        // With normalize on, ".." removes the previous segment, so "a/b/../c" gives "a/c". In a
        // relative path it is kept when nothing precedes it or the previous segment is "..", so
        // "../.." survives. When hasDriveRoot is set, the first segment is never removed.
        if (f_2.a(segment, dotDot)) {
          if (root != 0 && segments.isEmpty()) {
            continue;
          }

          if (normalize && (root != 0 || !segments.isEmpty() && !f_2.a(n_2.F0(segments), dotDot))) {
            if ((hasDriveRoot == 0 || segments.size() != 1) && !segments.isEmpty()) {
              segments.remove(o_2.g0(segments));
            }
            continue;
          }

          segments.add(segment);
          continue;
        }

        ByteString dot = DOT;
        // "." and empty segments are skipped, so "a//./b" becomes "a/b".
        if (!f_2.a(segment, dot) && !f_2.a(segment, ByteString.u)) {
          segments.add(segment);
        }
      }
    }

    for (searchOffset = 0; searchOffset < segments.size(); ++searchOffset) {
      if (searchOffset > 0) {
        result.K(firstSlash);
      }

      result.K((ByteString) segments.get(searchOffset));
    }

    // segment still holds DOT from the loop exit. A path that reduces to nothing, such as "" or
    // "a/.." with normalize on, therefore becomes ".".
    if (result.s == 0L) {
      result.K(segment);
    }

    return new k_2(result.y(result.s));
  }

  /**
   * Any byte other than '/' or '\\' is rejected with IllegalArgumentException.
   */
  @NonNull
  public static final ByteString separatorFor(byte separatorByte) {
    ByteString separator;
    if (separatorByte != '/') {
      if (separatorByte != '\\') {
        throw new IllegalArgumentException("not a directory separator: " + separatorByte);
      }

      separator = BACKSLASH;
    } else {
      separator = PATH_SLASH_LENGTH;
    }

    return separator;
  }

  /**
   * Only the exact one-character strings "/" and "\\" are accepted; anything else throws.
   */
  @NonNull
  public static final ByteString separatorForString(@NonNull String separatorText) {
    ByteString separator;
    if (f_2.a(separatorText, "/")) {
      separator = PATH_SLASH_LENGTH;
    } else {
      if (!f_2.a(separatorText, "\\")) {
        throw new IllegalArgumentException(
            "not a directory separator: " + separatorText);
      }

      separator = BACKSLASH;
    }

    return separator;
  }
}
