/*
 * Builds the multi-line details text for a file or folder: size, modification time, location and
 * full URL, each under a localized caption. The constructor takes the file operations API and the
 * logger from the application-wide injector and opens a task scope from the inherited task runner.
 * The info LiveData is the same object as mutableInfo, so values set on one are observed through
 * the other.
 */
package app.files;

import app.filesystem2.FileOperations;
import app.base.BaseViewModel;
import app.core.AppContext;
import app.di.AppComponent;
import app.inject.AppInjector;
import app.logging.Logger;
import app.resources4.StringIds;
import app.network.metrics.MessageBuilder;
import app.util.DateFormats;

import android.app.Application;
import android.content.Context;
import android.text.format.Formatter;

import androidx.lifecycle.MutableLiveData;

import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.util.async.TaskScope;

public final class FileDetailsViewModel extends BaseViewModel {
    public final Application application;
    public final TaskScope asyncExecutor;
    public final FileOperations api;
    public final MutableLiveData mutableInfo;
    public final MutableLiveData info;
    public final Logger logger;

    public FileDetailsViewModel(Application application) {
        super(application);
        this.application = application;
        this.asyncExecutor = taskRunner.createTaskScope();
        MutableLiveData mutableInfo = new MutableLiveData();
        this.mutableInfo = mutableInfo;
        this.info = mutableInfo;
        AppInjector injector = AppContext.injector;
        // The global injector is assumed to be the app component; any other implementation makes
        // this cast throw ClassCastException.
        AppComponent appComponent = (AppComponent) injector;
        api = (FileOperations) appComponent.apiProvider.get();
        logger = (Logger) appComponent.loggerProvider.get();
    }

    public final String buildFileInfo(FsFile file, Long size) {
        // Folders keep the size passed in by the caller, files report their own.
        if (!file.isFolderOrFolderLink()) {
            size = file.getSizeBytes();
        }
        Context context = application;
        String stringSize = "";
        String sizeDetails;
        String modTime;
        // A null size gets the computing text and a negative size gets the no-size text; in both
        // cases stringSize stays empty, so the first line is only the caption and two spaces.
        if (size == null) {
            sizeDetails = context.getString(StringIds.IDS_Android_computing);
        } else if (size < 0L) {
            sizeDetails = context.getString(StringIds.IDS_Str_NoSize);
        } else {
            // Example: a size of 2048 puts Formatter's human-readable size on the first line and
            // passes the exact value "2048" as text into the accurate-size string on the second.
            stringSize = Formatter.formatFileSize(context, size);
            sizeDetails = context.getString(StringIds.IDS_Android_accurate_file_size, size.toString());
        }

        modTime = DateFormats.formatDateTime(file.getModificationTimeSecs(), context);
        String displayUrl = file.getUrl().getDisplayUrl();
        String fullUrl = file.getUrl().getFullUrl();
        String sizeCaption = context.getString(StringIds.IDS_Str_Size);
        String modTimeCaption = context.getString(StringIds.IDS_Str_ModTime);
        String locationCaption = context.getString(StringIds.IDS_Str_Location);
        String urlCaption = context.getString(StringIds.IDS_Str_URL);
        // The caption and human-readable size come first, then the size details, then
        // blank-line-separated caption and value blocks, ending with the full URL.
        StringBuilder sb = new StringBuilder();
        sb.append(sizeCaption);
        sb.append(":  ");
        sb.append(stringSize);
        sb.append("\n");
        sb.append(sizeDetails);
        MessageBuilder.appendAll(sb, "\n\n", modTimeCaption, ":\n", modTime);
        MessageBuilder.appendAll(sb, "\n\n", locationCaption, ":\n", displayUrl);
        sb.append("\n\n");
        sb.append(urlCaption);
        sb.append(":\n");
        sb.append(fullUrl);
        return sb.toString();
    }

}
