package com.evvitia.miravia.utils.logs;

import static com.evvitia.miravia.Await.await;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppContext;
import app.resources4.ViewIds;

import com.evvitia.miravia.api.dagger.Dependencies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logs screen shows the lines the app logged (its newest log file). */
@RunWith(RobolectricTestRunner.class)
public class LogsActivityTest {

    @Test
    public void showsTheAppLogLines() throws Exception {
        ((AppContext) RuntimeEnvironment.getApplication()).getInitializer().waitAsyncInit();
        // A line the app logs goes to its log file (the engine's logger writes it there).
        Dependencies.INSTANCE.getComponents().getLogger().get().logError("TEST", "logs screen test line", null);

        LogsActivity logs = Robolectric.buildActivity(LogsActivity.class).setup().get();
        RecyclerView list = logs.findViewById(ViewIds.rvLogs);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        // The newest line is the last: show the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown |= ((TextView) list.getChildAt(i)).getText().toString().contains("logs screen test line");
        }
        assertTrue(shown);
    }
}
