// Stand-in for okpermission's PermissionLauncher (com.melritor.app.okpermission, not served here),
// written from the app's calls: checks the permissions, shows the rationale, asks through a headless
// fragment and reports granted or denied on the main thread.
package com.melritor.app.okpermission;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionLauncher {

    private static final String TAG = "okpermission.PermissionLauncher";

    public interface Granted {
        void onGranted();
    }

    public interface Denied {
        void onDenied(List<String> deniedPermissions);
    }

    private FragmentActivity activity;
    private Fragment fragment;
    private Granted granted;
    private Denied denied;

    public PermissionLauncher with(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionLauncher with(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public PermissionLauncher granted(Granted granted) {
        this.granted = granted;
        return this;
    }

    public PermissionLauncher denied(Denied denied) {
        this.denied = denied;
        return this;
    }

    /** names and rationales go together and may be fewer than the permissions. */
    public void request(String[] permissions, String[] names, String[] rationales) {
        if (activity == null) {
            activity = fragment.requireActivity();
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            done(missing);
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 0; rationales != null && i < rationales.length; i++) {
            if (message.length() > 0) {
                message.append('\n');
            }
            if (names != null && i < names.length) {
                message.append(names[i]).append("：");
            }
            message.append(rationales[i]);
        }
        final String[] asking = missing.toArray(new String[0]);
        if (message.length() == 0) {
            ask(asking);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> ask(asking))
                .setNegativeButton("取消", (dialog, which) -> done(missing))
                .show();
    }

    private void ask(String[] permissions) {
        RequestFragment request = new RequestFragment();
        request.launcher = this;
        request.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(request, TAG).commitAllowingStateLoss();
    }

    private void done(List<String> deniedPermissions) {
        if (deniedPermissions.isEmpty()) {
            if (granted != null) {
                granted.onGranted();
            }
        } else if (denied != null) {
            denied.onDenied(deniedPermissions);
        }
    }

    /** Headless fragment that asks for the missing permissions once and removes itself with the answer. */
    public static class RequestFragment extends Fragment {

        PermissionLauncher launcher;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> deniedPermissions = new ArrayList<>(Arrays.asList(permissions));
            for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.remove(asked[i]);
                }
            }
            launcher.done(deniedPermissions);
        }
    }
}
