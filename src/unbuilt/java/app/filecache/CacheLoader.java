package app.filecache;

import com.evvitia.filesystems.file.cache.CachedDocument;
import com.evvitia.lib_util.SibErrorInfo;

import kotlin.coroutines.Continuation;

public interface CacheLoader {
    void clear();

    /**
     * The Continuation parameter and the Object return make this the Java form of a Kotlin suspend
     * call.
     */
    Object fetchFile(String str, CachedDocument.Type type, Continuation continuation) throws SibErrorInfo;

    Long getCacheSize();
}
