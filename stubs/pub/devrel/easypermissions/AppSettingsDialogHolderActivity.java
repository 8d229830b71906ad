// Stand-in for EasyPermissions' holder activity: shows the app-settings dialog and hands back its result.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import t7.b_2;

public class AppSettingsDialogHolderActivity extends Activity implements DialogInterface.OnClickListener {
    static final int SETTINGS_REQUEST = 7534;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2 settings = getIntent().getParcelableExtra("extra_app_settings");
        new AlertDialog.Builder(this).setCancelable(false).setTitle(settings.title).setMessage(settings.rationale)
                .setPositiveButton(settings.positiveText, this).setNegativeButton(settings.negativeText, this).show();
    }

    /** OK opens this app's page in the system settings; Cancel gives up. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button but the positive one cancels here, and no theme or intent flags are applied;
        // EasyPermissions throws IllegalStateException for an unknown button.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, SETTINGS_REQUEST);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
