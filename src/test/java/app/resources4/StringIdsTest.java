package app.resources4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringIdsTest {
    /** The numbers in the id tables are the ids the built resources carry. */
    @Test
    public void tableIdResolvesToTheResourceOfThatName() {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("IDS_Btn_Retry", res.getResourceEntryName(StringIds.IDS_Btn_Retry));
        assertEquals(res.getString(StringIds.IDS_Btn_Retry), res.getString(app.resources2.StringIds.IDS_Btn_Retry));
    }
}
