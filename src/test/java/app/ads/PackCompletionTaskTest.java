/*
 * Runs PackCompletionTask against a PackDatabase backed by real storage. On success it sets the
 * pack's in-memory state and writes a "complete" file containing the size at <pack>/<current
 * number>/<version>/. When a pack cannot be completed, a message is logged under the
 * AssetPackDatabase tag, but the file is still written.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.assetpacks.gLJKeof8gA15KYa;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PackCompletionTaskTest {

    @Test
    public void marksThePackCompleteAndLogsPacksItCannotComplete() throws Exception {
        gLJKeof8gA15KYa storage = new gLJKeof8gA15KYa(RuntimeEnvironment.getApplication());
        PackDatabase db = new PackDatabase(storage);
        // level1 starts in state 2.
        PackInfo pack = new PackInfo(new PackStatus(2));
        db.packs.put("level1", pack);
        File versionDir = new File(storage.root, "level1/" + storage.eZ4L5iim.FL0hCGsQ());

        // Completing version 3 with size 1024 moves the state to 4, writes the text "1024", and
        // logs nothing.
        new PackCompletionTask(db, "level1", 3, 1024L).execute();
        assertEquals(4, pack.details.state);
        assertEquals("1024", new String(Files.readAllBytes(new File(versionDir, "3/complete").toPath())));
        assertTrue(ShadowLog.getLogsForTag("AssetPackDatabase").isEmpty());

        // An already complete pack is logged and still stored.
        new PackCompletionTask(db, "level1", 4, 8L).execute();
        // A pack already in state 4 is reported as not found. Logs build up within the test, so
        // each message is checked by its index.
        assertEquals("Could not find pack level1 while trying to complete it",
                ShadowLog.getLogsForTag("AssetPackDatabase").get(0).msg);
        assertTrue(new File(versionDir, "4/complete").exists());

        // A missing pack is logged and stored; it has no in-memory state to set.
        new PackCompletionTask(db, "missing", 1, 5L).execute();
        assertEquals("Could not find pack missing while trying to complete it",
                ShadowLog.getLogsForTag("AssetPackDatabase").get(1).msg);
        // "missing" has no database entry, yet its complete file is still written using the same
        // path layout.
        assertTrue(new File(storage.root, "missing/" + storage.eZ4L5iim.FL0hCGsQ() + "/1/complete").exists());
    }
}
