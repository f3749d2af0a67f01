/*
 * Covers the asset-pack storage side of OfferwallHolder. onSuccess deletes pack directories under
 * storage.root unless they are listed or hold a subdirectory matching the current number, and
 * produce wraps whatever a Producer returns in an AssetPackHolder.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.assetpacks.gLJKeof8gA15KYa;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferwallHolderPacksTest {

    @Test
    public void onSuccessRemovesStalePacksAndKeepsListedOrCurrentOnes() {
        gLJKeof8gA15KYa storage = new gLJKeof8gA15KYa(RuntimeEnvironment.getApplication());
        // current is what storage.eZ4L5iim.FL0hCGsQ() returns, and each pack directory below is
        // laid out as <pack>/<number>/1.
        int current = storage.eZ4L5iim.FL0hCGsQ();
        File listed = new File(storage.root, "listed");
        File stale = new File(storage.root, "stale");
        File fresh = new File(storage.root, "fresh");
        // listed and stale have only the number current + 1, and stale also has a tmp directory;
        // fresh has the number current.
        new File(listed, (current + 1) + "/1").mkdirs();
        new File(stale, (current + 1) + "/1").mkdirs();
        new File(stale, "tmp").mkdirs();
        new File(fresh, current + "/1").mkdirs();

        new OfferwallHolder(storage).onSuccess(Arrays.asList("listed"));

        // Listed with only "listed": that pack survives by name, fresh survives through its
        // current number, and stale is deleted with its whole tree.
        assertTrue(listed.exists());
        assertFalse(stale.exists());
        assertTrue(fresh.exists());
    }

    @Test
    public void produceWrapsTheProducedStorage() {
        gLJKeof8gA15KYa storage = new gLJKeof8gA15KYa(RuntimeEnvironment.getApplication());
        Producer producer = new Producer() {
            @Override
            public Object produce() {
                return storage;
            }
        };
        // The holder built from a Producer calls produce() and keeps the returned storage object
        // itself in the AssetPackHolder.
        assertSame(storage, ((AssetPackHolder) new OfferwallHolder(producer).produce()).storage);
    }
}
