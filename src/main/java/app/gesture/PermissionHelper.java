/*
 * Runs runtime permission requests with a callback for each request. requestPermissions gives each
 * call a new request code and stores its HomeActivityHandler in pendingRequests. It then either
 * delivers an all-granted result at once or asks the system through ActivityCompat.
 * handlePermissionResult takes the result for a code, removes the entry and splits permissions
 * into granted and denied. On a full grant it opens FlowerThemeActivity for handler index 0 or
 * MyFlowerBouquetsActivity for any other index. Otherwise it calls onNotificationPermissionDenied
 * when POST_NOTIFICATIONS was denied.
 */
package app.gesture;

import app.ui.HomeActivityHandler;

import app.view.HomeCallback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import lantavan.flowerlanguage.flowerkeyandtheme.FlowerThemeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PermissionHelper {

    /**
     * Keyed by request code, and each entry is removed by its first result, so a repeated result
     * for the same code does nothing.
     */
    public static final SparseArray<HomeCallback> pendingRequests = new SparseArray<HomeCallback>();
    /**
     * Pre-incremented before use, so the first code issued is 1001.
     */
    public static int nextRequestCode = 1000;

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        HomeCallback homeCallback = pendingRequests.get(requestCode);
        if (homeCallback != null) {
            pendingRequests.remove(requestCode);

            // Phân loại quyền
            ArrayList<String> grantedPermissions = new ArrayList<String>();
            ArrayList<String> deniedPermissions = new ArrayList<String>();

            // When permissions is null or the lengths differ, both lists stay empty and no denial
            // callback can fire, though allGranted is still computed from grantResults.
            if (permissions != null && permissions.length == grantResults.length) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        grantedPermissions.add(permissions[i]);
                    else
                        deniedPermissions.add(permissions[i]);
                }
            }

            // An empty grantResults array is a cancelled request and counts as refused.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

			// Entries added by requestPermissions are always HomeActivityHandler instances, which
			// this cast relies on.
			HomeActivityHandler homeActivityHandler = (HomeActivityHandler)homeCallback;
			HomeActivity homeActivity = homeActivityHandler.activity;

			switch(homeActivityHandler.index) {
				case 0:
					if (allGranted) {
						homeActivity.startActivity(new Intent(homeActivity, FlowerThemeActivity.class));
						// The return skips the denial check after a full grant.
						return;
					}
					
					if (deniedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
						homeActivity.onNotificationPermissionDenied();
					}
					break;
				default:
					if (allGranted) {
						homeActivity.startActivity(new Intent(homeActivity, MyFlowerBouquetsActivity.class));
						return;
					}
					
					if (deniedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
						homeActivity.onNotificationPermissionDenied();
					}
			}
        }
    }

    public static void requestPermissions(HomeActivity activity, String[] permissions, HomeActivityHandler callback) {
        // The code is registered before the check, so the synchronous path below finds its
        // callback.
        final int requestCode = ++nextRequestCode;
        pendingRequests.put(requestCode, callback);

        // Kiểm tra xem tất cả permissions đã được cấp chưa
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            // Giả lập kết quả nếu đã cấp
            final int[] grantResults = new int[permissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            handlePermissionResult(requestCode, permissions, grantResults);
        } else {
            // Yêu cầu các quyền
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
