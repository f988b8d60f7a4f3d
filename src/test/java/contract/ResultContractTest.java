/*
 * Checks how ResultContract.parseResult turns an activity result into a value for each kind it is
 * built with. Kind 0 yields a permission-to-granted map. Kinds 1 and 2 wrap the result code and
 * the same Intent instance in an ActivityResult.
 */
package contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultContractTest {

    @Test
    public void permissionsBecomeAMapOnlyForOkWithExtras() {
        Intent i = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"a", "b", "b"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, 0, -1});
        ResultContract c = new ResultContract(0);
        // With result code -1 (RESULT_OK), grant 0 becomes true and -1 becomes false. The repeated
        // "b" ends up false.
        assertEquals(Map.of("a", true, "b", false), c.parseResult(i, -1));
        // A code other than -1, an intent without the extras, or a null intent each give an empty
        // map rather than null.
        assertEquals(Map.of(), c.parseResult(i, 0));
        assertEquals(Map.of(), c.parseResult(new Intent(), -1));
        assertEquals(Map.of(), c.parseResult(null, -1));
    }

    @Test
    public void otherKindsWrapIntentAndCode() {
        Intent i = new Intent("x");
        for (int kind : new int[] {1, 2}) {
            ActivityResult r = (ActivityResult) new ResultContract(kind).parseResult(i, 5);
            assertEquals(5, r.getResultCode());
            assertSame(i, r.getData());
        }
    }
}
