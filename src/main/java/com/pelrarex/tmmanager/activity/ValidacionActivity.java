/*
 * Checks on start whether this device is already registered, and registers it with a code if it is
 * not. pvalidar() posts the device's ANDROID_ID; if the reply status is 200, it stores the company
 * id in SP_MANAGER_VALIDA and opens MainActivity. Otherwise it shows the server's message as an
 * error toast. The button trims the typed code, rejects an empty one and asks for confirmation in
 * vregistro(). pregistro() then posts the code with the device details and handles the reply the
 * same way.
 */
package com.pelrarex.tmmanager.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.MainActivity;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Post.Registro.Registro;
import com.pelrarex.tmmanager.data.Post.Registro.RegistroR;
import com.pelrarex.tmmanager.data.Post.Validar.Validar;
import com.pelrarex.tmmanager.data.Post.Validar.ValidarR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidacionActivity extends AppCompatActivity {

    EditText et_codigo;
    Button btn_valida;

    /**
     * Both requests send this value to identify the device.
     */
    String android_id;
    /**
     * Replaced by each 200 response body before any field is read.
     */
    ValidarR validarR = new ValidarR();
    RegistroR registroR = new RegistroR();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_validacion);

        ui();
    }

    void ui() {
        et_codigo = findViewById(R.id.et_codigo);
        btn_valida = findViewById(R.id.btn_valida);

        // obtener id del dispositivo
        android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        btn_valida.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The trimmed text is written back, so the empty check and pregistro() both use
                // it; "  " becomes "" and gets the error toast.
                et_codigo.setText(et_codigo.getText().toString().trim());

                if (et_codigo.getText().toString().length() == 0){
                    vmensaje("Debe ingresar código de validación",0);
                }else{
                    // Only a non-empty code reaches the confirmation dialog.
                    vregistro();
                }

            }

        });

        // Validation runs every time the activity is created, before the user can type anything.
        pvalidar();

    }

    void vregistro() {

        AlertView alert = new AlertView("Registro","Deseas registrar tu equipo?", AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);

        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            pregistro();
        }));

        // The "No" action is empty, so the dialog just closes and nothing is sent.
        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {}));

        alert.show(this);

    }

    void pvalidar() {
        ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(ValidacionActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        Validar validar = new Validar();
        validar.setIdequipo(android_id);

        PostRequest request = ServiceFactory.createService(PostRequest.class);
        Call<ValidarR> call = request.Validar(validar);
        call.enqueue(new Callback<ValidarR>() {
            @Override
            public void onResponse(Call<ValidarR> call, Response<ValidarR> response) {
                progressDoalog.dismiss();

                // Success needs two checks: HTTP 200 and also an estatus of 200 in the body.
                if(response.code()==200) {
                    validarR = response.body();
                    int xestado = validarR.getEstatus();

                    if(xestado==200){
                        SharedPreferences.Editor editor = getSharedPreferences ("SP_MANAGER_VALIDA", Context.MODE_PRIVATE).edit();
                        // ServiciodatosActivity reads this company id from the same preferences
                        // file and key.
                        editor.putInt("sptm_idempresas",validarR.getIdempresas());
                        editor.apply();

                        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack;
                        // finish() then removes this screen so Back does not return to it.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();

                    }else{
                        String xmensaje = validarR.getMessage();
                        // Any estatus other than 200 shows the server's message as an error toast,
                        // and the user stays here to enter a code.
                        vmensaje(xmensaje,0);
                    }

                }
            }

            @Override
            public void onFailure(Call<ValidarR> call, Throwable t) {
                // A network failure only closes the dialog; the user can still register with a
                // code.
                progressDoalog.dismiss();
            }
        });

    }

    void pregistro() {
        ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(ValidacionActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        Registro registro = new Registro();
        // The code field was already trimmed by the button handler before this runs.
        registro.setLicencia(et_codigo.getText().toString());
        registro.setIdequipo(android_id);
        // Brand, OS release and model come from android.os.Build for the device registering.
        registro.setMarca(Build.BRAND);
        registro.setTipo("Android");
        registro.setVersionso(Build.VERSION.RELEASE);
        registro.setModelo(Build.MODEL);

        PostRequest request = ServiceFactory.createService(PostRequest.class);
        Call<RegistroR> call = request.Registro(registro);
        call.enqueue(new Callback<RegistroR>() {
            @Override
            public void onResponse(Call<RegistroR> call, Response<RegistroR> response) {
                progressDoalog.dismiss();

                if(response.code()==200) {
                    registroR = response.body();
                    int xestado = registroR.getEstatus();

                    if(xestado==200){
                        SharedPreferences.Editor editor = getSharedPreferences ("SP_MANAGER_VALIDA", Context.MODE_PRIVATE).edit();
                        editor.putInt("sptm_idempresas",registroR.getIdempresas());
                        editor.apply();

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();

                    }else{
                        String xmensaje = registroR.getMessage();
                        vmensaje(xmensaje,0);
                    }

                }
            }

            @Override
            public void onFailure(Call<RegistroR> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });


    }

    /**
     * A type of 0 shows an error toast and any other value a success toast; every call in this
     * class passes 0.
     */
    void vmensaje(String xmensaje, int xtipomensaje){

        if (xtipomensaje == 0){
            FBToast.errorToast(ValidacionActivity.this,xmensaje, 1);
        }      else{
            FBToast.successToast(ValidacionActivity.this,xmensaje, 1);
        }

    }


}
