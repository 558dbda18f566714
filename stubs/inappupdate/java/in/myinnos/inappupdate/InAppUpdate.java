// Stand-in for the myinnos InAppUpdate helper (not served), on Play's real AppUpdateManager: when Play
// offers an update that may be immediate, or one such is under way, it starts the immediate update flow.
// Without Play services (here) the update info never arrives and nothing happens.
package in.myinnos.inappupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdate {
    public static final int REQUEST_CODE = 1730;

    public static void setImmediateUpdate(AppUpdateManager manager, Activity activity) {
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            boolean offered = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
            if (offered || info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    Log.w("InAppUpdate", "update flow not started", e);
                }
            }
        }).addOnFailureListener(e -> Log.i("InAppUpdate", "no update info: " + e.getMessage()));
    }
}
