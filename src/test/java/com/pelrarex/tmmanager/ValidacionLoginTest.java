package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.activity.ValidacionActivity;

import org.junit.Test;

import java.util.List;

/** Device check, registration, login, the day's services and logout (J1-J5). */
public class ValidacionLoginTest extends AppTestBase {

    @Test
    public void launcherChecksTheDeviceAndShowsTheRefusal() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(ValidacionActivity.class.getName(), found.get(0).activityInfo.name);

        ValidacionActivity activity = start(ValidacionActivity.class, main);
        assertTrue(activity.findViewById(R.id.et_codigo) instanceof EditText);
        assertTrue(activity.findViewById(R.id.btn_valida) instanceof Button);
        waitFor(() -> toast() != null);
        assertEquals("Equipo no registrado", toast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
