package contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import result.ResultContractBase;

/**
 * Kind 0 turns a permission request result into a map. Any other kind wraps the intent and result
 * code in an ActivityResult.
 */
public final class ResultContract extends ResultContractBase {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        switch (this.kind) {
            case 0: {
                Map<String, Boolean> dest;
                // A result code other than RESULT_OK, a null intent or missing extras all yield an
                // empty immutable map, never null.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null && permissions != null) {
                        dest = new HashMap<>();
                        int index = 0;

                        for (int size = permissions.length; index < size; ++index) {
                            // PERMISSION_GRANTED maps to true and any other grant result to false.
                            // A repeated permission name keeps its last entry.
                            dest.put(permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED);
                        }

                        return dest;
                    }
                }

                dest = Collections.emptyMap();
                return dest;
            }
            case 1: {
                switch (this.kind) {
                    case 1: {
                        return new ActivityResult(resultCode, intent);
                    }
                    default: {
                        return new ActivityResult(resultCode, intent);
                    }
                }
            }

        }

        // Reached for every kind other than 0 and 1. Both branches build the same wrapper.
        switch (this.kind) {
            case 1: {
                return new ActivityResult(resultCode, intent);
            }
            default: {
                return new ActivityResult(resultCode, intent);
            }
        }

    }
}
