/*
 * Reports whether the app holds both the camera and audio-recording permissions, checking each
 * name from getRequiredPermissions against the application context.
 */
package app.data.prefs;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PermissionChecker {
   public final Context context;

   public final String notificationPermission = "android.permission.POST_NOTIFICATIONS";

   public PermissionChecker(Application context) {
      super();
      this.context = (Context)context;
   }

   public static String[] getRequiredPermissions() {
      return new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
   }

   public final boolean hasRequiredPermissions() {
      String[] requiredPermissions = getRequiredPermissions();
      List<Boolean> permissionGranted = new ArrayList(requiredPermissions.length);
      int count = requiredPermissions.length;

      for(int i = 0; i < count; ++i) {
         permissionGranted.add(this.context.checkSelfPermission(requiredPermissions[i]) == 0);
      }

      // The result is true only when no entry is false, that is, every listed permission returned
      // PERMISSION_GRANTED (0); an empty list would also give true.
      return permissionGranted.contains(false) ^ true;
   }
}
