/*
 * Abstract ImageSource subtype with no members, shared by the URI-based sources.
 */
package app.image.source;

import base.ImageSource;

public abstract class FileImageSource extends ImageSource {
}
