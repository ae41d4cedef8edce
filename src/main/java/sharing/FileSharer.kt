package sharing

import android.content.Intent
import android.net.Uri
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.provider.FsFileUriProvider

/**
 * Builds the share intent for local files (the file browser's "share" after caching), with their
 * content URIs from the app's file provider.
 */
class FileSharer(private val uriProvider: FsFileUriProvider) {
    fun share(urls: List<FsUrl>): Intent {
        val uris = ArrayList<Uri>(urls.map { uriProvider.toUri(it) })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(intent, null)
    }
}
