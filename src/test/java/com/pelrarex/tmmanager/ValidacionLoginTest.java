package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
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

    @Test
    public void logoutAfterConfirmationClearsTheSession() {
        MenuActivity menu = login();
        View row = row(menu, 5007);
        assertTrue(texts(row).contains("# Reserva: 5007"));
        menu.findViewById(R.id.ly_salir).performClick();
        answer("Si");
        assertEquals("", app().getSharedPreferences("SP_MANAGER_TM", 0).getString("sptm_sesion", ""));
        assertEquals(ValidacionActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
