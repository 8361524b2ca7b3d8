/*
 * If the camera is already granted, request() calls back at once. Otherwise it adds a
 * RequestFragment with no view, which asks the system and calls back only when a recheck finds
 * every permission granted. A denial gets no callback at all. The fragment removes itself after
 * any answer.
 */
package com.garvaria.apppublicmodule.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the camera; the callback hears once it may be used.
 */
public class PermissionRequester {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    public static void request(FragmentActivity activity, PermissionCallback callback) {
        if (granted(activity)) {
            callback.onRequestSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitNow() adds the fragment synchronously, and its onCreate starts the system request.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    private static boolean granted(FragmentActivity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the user, tells the callback if every permission was granted, then goes. */
    public static class RequestFragment extends Fragment {

        private PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Request code 1 is never checked in the result; the result is rechecked with
            // checkSelfPermission, and grantResults is not read.
            requestPermissions(PERMISSIONS, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // callback is null if the system recreated this fragment, because only request() sets
            // it; in that case nothing is called.
            if (callback != null && granted(requireActivity())) {
                callback.onRequestSuccess();
            }
            // Removed after any answer, so a later request() adds a fresh fragment.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
