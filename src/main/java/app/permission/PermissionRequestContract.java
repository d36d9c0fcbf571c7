/*
 * Converts a permission array into a system permission request and reads the result back as a map
 * from permission name to granted flag. b is asked first: it returns an immediate result when
 * nothing needs asking, and null when the request intent from a must be launched. c then turns the
 * returned intent into the map. Any failed or incomplete reply gives an empty map.
 */
package app.permission;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.permission.a_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PermissionRequestContract extends a_2 {
    public PermissionRequestContract() {
    }

    @Override
    public final Intent a(Object input) {
        String[] permissions = (String[]) input;
        // The permissions travel in the same extra that c reads back from the result intent.
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    // Returns an immediate result only when every permission is already granted (or none was asked for).
    @Override
    public final a_2.a_3 b(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        a_2.a_3 result = null;
        // A null or empty input is answered at once with an empty map, so no request is launched.
        if (permissions != null && permissions.length != 0) {
            boolean allGranted = true;
            r.b_2 granted = new r.b_2();
            int length = permissions.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String permission = permissions[i];
                // A check result of 0 counts as granted; every permission is checked, even after
                // one has been found missing.
                boolean isGranted = d0.a_2.a(
                        context, permission) == 0;
                granted.put(permission, isGranted);
                if (!isGranted) {
                    allGranted = false;
                }
                i++;
            }
            // For example, with two permissions and the second not granted, allGranted is false
            // and null is returned, so the caller launches the request instead.
            if (allGranted) {
                result = new a_2.a_3(granted);
            }
        } else {
            result = new a_2.a_3(Collections.emptyMap());
        }
        return result;
    }

    @Override
    public final Object c(Intent intent, int resultCode) {
        Map<String, Boolean> emptyMap;
        // -1 is the success result code; any other code, such as a cancelled request, gives an
        // empty map.
        if (resultCode != -1) {
            emptyMap = Collections.emptyMap();
        } else if (intent == null) {
            emptyMap = Collections.emptyMap();
        } else {
            String[] permissions2 = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Either extra being missing gives an empty map rather than a partial one.
            if (grantResults == null || permissions2 == null) {
                emptyMap = Collections.emptyMap();
            } else {
                HashMap map = new HashMap();
                int length = permissions2.length;
                // Entries are paired by index, so the grant array must be at least as long as the
                // permission array. A repeated permission keeps its last result; for example,
                // results {0, -1} for "A" and "B" give A=true and B=false.
                for (int i = 0; i < length; i++) {
                    map.put(permissions2[i], grantResults[i] == 0);
                }
                return map;
            }
        }
        return emptyMap;
    }
}
