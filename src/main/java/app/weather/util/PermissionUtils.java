package app.weather.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.fragment.app.DialogFragment;

import com.selderex.guroomcat.R;

/**
 * A utility class for requesting runtime permissions.
 */
public class PermissionUtils {

    /**
     * Shows a rationale dialog if one should be shown for the permission, otherwise requests the permission.
     * @param activity a calling activity if the dialog is to be displayed.
     * @param requestId the permission request code.
     * @param permission a single permission to be requested.
     * @param finish whether the calling activity is finished when the dialog is dismissed without pressing OK.
     */
    public static void requestPermissionWithRationale(AppCompatActivity activity, final int requestId,
                                                      String permission, boolean finish) {
        // This is true only after the user has denied the permission before; on the first request
        // it is false, so the system prompt is shown directly.
        final boolean shouldProvideRationale =
                ActivityCompat
                .shouldShowRequestPermissionRationale(activity, permission);

        if (shouldProvideRationale) {
            // Show the rationale dialog.
            PermissionRationaleDialog.newInstance(requestId, finish).show(activity.getSupportFragmentManager(), "dialog");
        } else {
            // Request the permission. No rationale is needed.
            ActivityCompat.requestPermissions(
                    activity, new String[]{permission}, requestId);
        }
    }

    /**
     * Dialog with rationale for the use of permission.
     */
    public static class PermissionRationaleDialog extends DialogFragment {

        /**
         * Set from the arguments when the dialog is built and cleared when OK is pressed, so only
         * a dismissal without OK runs the finish branch.
         */
        private boolean finishOnDismiss = false;
        private static final String ARGUMENT_PERMISSION_REQUEST_CODE = "requestCode";

        private static final String ARGUMENT_FINISH = "finish";

        /**
         * The request code and finish flag travel in a Bundle under the keys below and are read
         * back when the dialog is built.
         */
        public static PermissionRationaleDialog newInstance(int requestCode, boolean finish) {
            Bundle arguments = new Bundle();
            arguments.putInt(ARGUMENT_PERMISSION_REQUEST_CODE, requestCode);
            arguments.putBoolean(ARGUMENT_FINISH, finish);
            PermissionRationaleDialog dialog = new PermissionRationaleDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        // Builds the rationale dialog.
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            final int requestCode = arguments.getInt(ARGUMENT_PERMISSION_REQUEST_CODE);

            finishOnDismiss = arguments.getBoolean(ARGUMENT_FINISH);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.permission_rationale_location);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This always requests ACCESS_FINE_LOCATION, whatever permission was passed to
                    // requestPermissionWithRationale. requestCode is carried through so the result
                    // matches the caller's code.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            requestCode);
                    // Cleared so that the dismissal following OK skips the finish branch in
                    // onDismiss.
                    finishOnDismiss = false;
                }
            });
            // Cancel has no listener and only dismisses, so finishOnDismiss keeps the value read
            // from the arguments.
            builder.setNegativeButton(android.R.string.cancel, null);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (finishOnDismiss) {
                Toast.makeText(getActivity(), R.string.permission_required_toast, Toast.LENGTH_SHORT)
                        .show();
                getActivity().finish();
            }
        }
    }

}
