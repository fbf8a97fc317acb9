/*
 * Shows a main screen that loads one day's services from a remote endpoint, lists them in a
 * searchable list, opens other sections through popup menus, and logs the user out. ui() reads the
 * stored ids and token, wires every listener, sets xfecha to today through fecha() and then calls
 * gmenu(). gmenu() sends an asynchronous request with the token, company id, user id and xfecha.
 * On HTTP 200 it stores the location, loads the profile image and builds a fresh adapter. On any
 * other status or a failed call it clears SP_MANAGER_TM and returns to ValidacionActivity. The
 * calendar picker and the refresh button both call gmenu() again, so xfecha is the shared state
 * that decides which day is shown.
 */
package com.pelrarex.tmmanager.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.adapter.AdapterRecycleServicios;
import com.pelrarex.tmmanager.data.Get.Servicios.AServicio;
import com.pelrarex.tmmanager.data.Get.Servicios.OAgente;
import com.pelrarex.tmmanager.data.Get.Servicios.OSistema;
import com.pelrarex.tmmanager.data.Get.Servicios.Servicios;
import com.pelrarex.tmmanager.fragment.CodigovalidacionFragment;
import com.pelrarex.tmmanager.fragment.ComercialFragment;
import com.pelrarex.tmmanager.fragment.FlotamovilesFragment;
import com.pelrarex.tmmanager.fragment.ParaderoFragment;
import com.pelrarex.tmmanager.fragment.ServiciosacumuladosFragment;
import com.pelrarex.tmmanager.fragment.ServiciosmovilesmapaFragment;
import com.pelrarex.tmmanager.item.ServicioMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuActivity extends AppCompatActivity {

    /**
     * CERO left-pads a day or month below 10 to two digits. BARRA joins day, month and year,
     * matching the dd-MM-yyyy pattern used in fecha().
     */
    private static final String CERO = "0";
    private static final String BARRA = "-";

    /**
     * Replaced by the list from each successful response, and each new adapter is built over it.
     */
    ArrayList<AServicio> aServicios = new ArrayList<>();
    /**
     * The calendar dialog is kept in a field so the date listener can dismiss it after a pick.
     */
    AlertDialog alert;
    CalendarView cv_calendario;
    EditText et_consultar;
    ImageView iv_calendario, iv_refresh, iv_perfil;
    LinearLayout ly_sistemas, ly_servicios, ly_flota, ly_salir, ly_comunidad;
    RecyclerView rv_servicios;
    /**
     * Stays null until the first successful response. The text watcher checks for null, so typing
     * before then filters nothing.
     */
    AdapterRecycleServicios adapterRecycleServicios;
    /**
     * These three are placeholders that gmenu() overwrites with the parts of each response body.
     */
    OAgente oAgente = new OAgente();
    Servicios servicios = new Servicios();
    OSistema oSistema = new OSistema();

    /**
     * Read from preferences in ui(). Missing keys give 0 and an empty token, and those values are
     * still sent in the request.
     */
    int xidusario, xidempresas;
    String xtoken;
    /**
     * The date sent with every request, in dd-MM-yyyy form. fecha() sets it at start and the
     * calendar picker changes it later.
     */
    String xfecha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_menu);
        // Asks for location and phone-call permissions with request code 1. The request is
        // asynchronous, so ui() runs right away without waiting for the user's answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE}, 1);

        ui();
    }

    void ui() {

        // The company id comes from a different preferences file than the user id and token. The
        // logout and error paths clear only SP_MANAGER_TM, so this value survives them.
        SharedPreferences preferences2 = getSharedPreferences("SP_MANAGER_VALIDA", MODE_PRIVATE);
        xidempresas = preferences2.getInt("sptm_idempresas", 0);

        SharedPreferences preferences = getSharedPreferences("SP_MANAGER_TM", MODE_PRIVATE);
        xidusario = preferences.getInt("sptm_idusuario", 0);
        xtoken = preferences.getString("sptm_token", "");

        iv_calendario = findViewById(R.id.iv_calendario);
        iv_refresh = findViewById(R.id.iv_refresh);
        iv_perfil = findViewById(R.id.iv_perfil);
        et_consultar = findViewById(R.id.et_consultar);
        rv_servicios = findViewById(R.id.rv_servicios);

        ly_sistemas = findViewById(R.id.ly_sistemas);
        ly_servicios = findViewById(R.id.ly_servicios);
        ly_flota = findViewById(R.id.ly_flota);
        ly_salir = findViewById(R.id.ly_salir);
        ly_comunidad = findViewById(R.id.ly_comunidad);

        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a full
        // re-layout.
        rv_servicios.setHasFixedSize(true);

        ly_comunidad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler below returns true for every item without doing anything, so
                // choosing an entry only closes the menu.
                PopupMenu popup = new PopupMenu(MenuActivity.this, ly_comunidad);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.mnu_scomunidad, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });

        ly_salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerrarsesion();
            }
        });

        ly_sistemas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MenuActivity.this, ly_sistemas);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.mnu_ssistemas, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title text, so renaming or
                        // translating the menu resource breaks the match without error, and an
                        // unmatched title does nothing. Each branch swaps the content of rl_login
                        // and adds the change to the back stack, so Back returns to this screen.
                        if (item.getTitle().equals("Generar codigos")) {
                            CodigovalidacionFragment fragment = new CodigovalidacionFragment();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.rl_login, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else if (item.getTitle().equals("Comercial")) {
                            ComercialFragment fragment = new ComercialFragment();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.rl_login, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });

        ly_servicios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MenuActivity.this, ly_servicios);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.mnu_sservicios, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Uses the same title matching and back-stack replacement into rl_login as
                        // the sistemas menu.
                        if (item.getTitle().equals("Próximos servicios")) {
                            ServiciosacumuladosFragment fragment = new ServiciosacumuladosFragment();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.rl_login, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else if (item.getTitle().equals("Mapa moviles servicios")) {
                            ServiciosmovilesmapaFragment fragment = new ServiciosmovilesmapaFragment();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.rl_login, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }

                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });

        ly_flota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MenuActivity.this, ly_flota);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.mnu_sflota, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Uses the same title matching and back-stack replacement into rl_login as
                        // the other menus.
                        if (item.getTitle().equals("Paradero")) {
                            ParaderoFragment fragment = new ParaderoFragment();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.rl_login, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        } else if (item.getTitle().equals("Moviles")) {
                            FlotamovilesFragment fragment = new FlotamovilesFragment();
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.rl_login, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads for the current xfecha, so a date picked earlier is kept rather than
                // reset to today.
                gmenu();
            }
        });

        iv_calendario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llamfecha();
            }
        });

        et_consultar.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapterRecycleServicios != null) {
                    // Filters with the whole current text on every keystroke, not just the changed
                    // part.
                    adapterRecycleServicios.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Must run before gmenu() so the first request already carries today's date instead of a
        // null xfecha.
        fecha();

        gmenu();
    }

    void cerrarsesion() {

        // Only the "Si" action logs out. "Cancelar" just closes the dialog.
        final AlertView alertView = new AlertView("Sesión", "Deseas cerrar sesion?", AlertStyle.DIALOG);
        alertView.setTheme(AlertTheme.LIGHT);
        alertView.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            // commit() writes synchronously, so the cleared preferences are on disk before the
            // next activity starts.
            getSharedPreferences("SP_MANAGER_TM", MODE_PRIVATE).edit().clear().commit();

            // With CLEAR_TOP and SINGLE_TOP, if ValidacionActivity is already in the task, the
            // activities above it are removed and the existing instance gets the intent instead of
            // a new one. finish() closes this screen in either case.
            startActivity(new Intent(getBaseContext(), ValidacionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }));
        alertView.addAction(new AlertAction("Cancelar", AlertActionStyle.NEGATIVE, action -> {
        }));

        alertView.show(this);
    }

    void llamfecha() {
        // The view is inflated with a null parent because the dialog supplies its own container
        // when setView is used.
        View v1 = LayoutInflater.from(this).inflate(R.layout.view_calendar, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v1);
        alert = builder.create();
        alert.show();

        cv_calendario = v1.findViewById(R.id.cv_calendario);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The minimum is now minus one second, so today stays selectable while every earlier day
        // is blocked.
        cv_calendario.setMinDate(System.currentTimeMillis() - 1000);

        cv_calendario.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                // CalendarView months are zero-based. For example, month index 8 becomes 9 and is
                // padded to "09", day 5 becomes "05" and day 12 stays "12".
                month = month + 1;

                String dia = dayOfMonth < 10 ? CERO + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                String mes = month < 10 ? CERO + String.valueOf(month) : String.valueOf(month);

                xfecha = dia + BARRA + mes + BARRA + year;

                // The request starts before the calendar closes, so gmenu()'s progress dialog is
                // already showing as it goes away.
                gmenu();
                alert.dismiss();
            }
        });


    }

    void fecha() {
        // Builds today's date in the same dd-MM-yyyy form the picker produces, so both paths send
        // one format.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date = new Date();
        xfecha = simpleDateFormat.format(date).replace(".", BARRA);
    }

    public void gmenu() {

        // A non-cancelable progress dialog blocks the screen until one of the callbacks dismisses
        // it.
        ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        progressDoalog.setCancelable(false);

        // The token is sent with a "bearer " prefix. enqueue runs the call off the main thread,
        // and Retrofit on Android delivers the callbacks back on the main thread, so they can
        // touch views.
        Call<Servicios> call = ServiceFactory.createService(GetRequest.class).Servicios("bearer " + xtoken, xidempresas, xidusario, xfecha);
        call.enqueue(new Callback<Servicios>() {
            @Override
            public void onResponse(Call<Servicios> call, Response<Servicios> response) {
                progressDoalog.dismiss();
                // Any status other than exactly 200, including other 2xx codes, is treated like a
                // lost session: stored login data is cleared and the user goes back to
                // ValidacionActivity.
                if (response.code() != 200) {

                    getSharedPreferences("SP_MANAGER_TM", MODE_PRIVATE).edit().clear().commit();

                    startActivity(new Intent(getBaseContext(), ValidacionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    // The three parts of the body replace the activity fields, so later code reads
                    // the latest response.
                    servicios = response.body();
                    aServicios = servicios.getAServicios();
                    oAgente = servicios.getOAgente();
                    oSistema = servicios.getOSistema();

                    // The system's latitude and longitude are saved to SP_MANAGER_UBICACION.
                    // apply() writes in the background, unlike the commit() used when clearing.
                    SharedPreferences preferences2 = getSharedPreferences("SP_MANAGER_UBICACION", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences2.edit();

                    editor.putFloat("sptm_latitude", oSistema.getLatitude());
                    editor.putFloat("sptm_longitude", oSistema.getLongitude());
                    editor.apply();

                    // Picasso fetches the profile image URL from the agent and sets it into
                    // iv_perfil asynchronously.
                    Picasso.get().load(oAgente.getImagenusuario()).into(iv_perfil);

                    // A new adapter is built on each load, so any earlier filter is dropped with
                    // the old one. Both item callbacks are empty, so taps and deletes do nothing
                    // here.
                    adapterRecycleServicios = new AdapterRecycleServicios(aServicios, new ServicioMainItem() {
                        @Override
                        public void deleteItem(AServicio aServicios, int pos) {
                        }

                        @Override
                        public void clickItem(AServicio aServicios) {
                        }
                    });

                    // A GridLayoutManager with a span count of 1 lays the items out in a single
                    // column.
                    rv_servicios.setLayoutManager(new GridLayoutManager(MenuActivity.this, 1));
                    rv_servicios.setAdapter(adapterRecycleServicios);

                    // Clearing the search box fires onTextChanged, which runs the new adapter's
                    // filter with an empty string.
                    et_consultar.setText("");
                }
            }

            @Override
            public void onFailure(Call<Servicios> call, Throwable t) {
                // A network or parsing failure is handled the same way as a non-200 status: stored
                // login data is cleared and the screen returns to ValidacionActivity.
                getSharedPreferences("SP_MANAGER_TM", MODE_PRIVATE).edit().clear().commit();

                startActivity(new Intent(getBaseContext(), ValidacionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

                progressDoalog.dismiss();
            }
        });
    }
}
