/*
 * Signs a user in with two calls in sequence. First the id and password are exchanged for an
 * access token, then that token authorizes a second request that checks the user against the
 * company id stored under SP_MANAGER_VALIDA. Only when the second reply carries estatus 200 are
 * the user id, the token and a session flag of "1" written to SP_MANAGER_TM, and the menu opened.
 * On a later launch that flag sends the user straight to the menu without either call.
 */
package com.pelrarex.tmmanager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.data.Post.Login.Login;
import com.pelrarex.tmmanager.data.Post.Login.LoginR;
import com.pelrarex.tmmanager.data.Post.Token.Token;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    //Variables
    String xtoken,xsesion;
    ShowHidePasswordEditText et_contrasena;
    EditText et_email;
    Button btn_login;
    /**
     * Company id read in ui() and sent by glogin(); it is 0 when nothing has been stored under
     * SP_MANAGER_VALIDA.
     */
    int xidempresas;

    Token token = new Token();
    LoginR loginR = new LoginR();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView() adds content, which is why
        // it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        ui();
    }

    void ui(){
        SharedPreferences prefs =getSharedPreferences("SP_MANAGER_VALIDA",MODE_PRIVATE);
        xidempresas = prefs.getInt("sptm_idempresas",0);
        Log.e("empresa",String.valueOf(xidempresas));
        et_contrasena = findViewById(R.id.et_contrasena);
        et_email=findViewById(R.id.et_email);
        btn_login =findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks use the trimmed text, so input of only spaces counts as empty, but
                // loginUser() receives the untrimmed text.
                if(et_email.getText().toString().trim().length()==0){
                    alertas("Ingrese Id usuario por favor");
                }
                else if(et_contrasena.getText().toString().trim().length()==0){
                    alertas("Ingrese contraseña por favor");
                }
                else{
                    loginUser(et_email.getText().toString(),et_contrasena.getText().toString());
                }
            }
        });

        prefs =getSharedPreferences("SP_MANAGER_TM",MODE_PRIVATE);
        // Defaults to "" so a first launch stays on the login form; only the exact value "1",
        // written by glogin(), skips it.
        xsesion = prefs.getString("sptm_sesion", "");
        try {
            if (xsesion.equals("1")){
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing here removes the login screen from the back stack, so going back from
                // the menu does not return to it.
                finish();
            }

        }catch (Exception e){

        }
    }

    public void loginUser(String xuser,String xpassword) {
        ProgressDialog progressDoalog = new ProgressDialog(MainActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        PostRequest service = ServiceFactory.createAuthService(PostRequest.class);
        // The user id goes out with a "3-" prefix, e.g. "u17" is sent as "3-u17", together with
        // the password and the literal "password" as the third argument.
        Call<Token> call = service.login("3-"+xuser , xpassword,"password");
        call.enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                if (response.isSuccessful()) {
                    // Only a 200 reply moves on to glogin(); the access token from this reply is
                    // kept in xtoken for that call.
                    if (response.code()==200){
                        token=response.body();
                        xtoken = token.getAccessToken();
                        progressDoalog.dismiss();
                        glogin(xuser,"");
                    }
                }else{
                    progressDoalog.dismiss();
                    alertas("Acceso incorrecto, verificar");
                }
            }
            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                progressDoalog.dismiss();
                alertas("Verifica tu conexion...");
            }
        });
    }


    void glogin(String xusuario,String xias){
        ProgressDialog progressDoalog = new ProgressDialog(MainActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        Login login = new Login();
        login.setIdagente(xusuario);
        login.setIdempresas(xidempresas);

        PostRequest service = ServiceFactory.createService(PostRequest.class);
        // The token is sent with a "bearer " prefix, so this call works only after loginUser() has
        // set xtoken.
        Call<LoginR> call = service.Login("bearer " + xtoken,login);
        call.enqueue(new Callback<LoginR>() {
            @Override
            public void onResponse(@NonNull Call<LoginR> call,@NonNull Response<LoginR> response) {
                if (response.code() == 200) {
                    loginR=response.body();
                    // An HTTP 200 can still be a refusal: the body's own estatus must also be 200,
                    // otherwise the body's message is shown.
                    if (loginR.getEstatus() == 200){
                        SharedPreferences.Editor editor = getSharedPreferences("SP_MANAGER_TM", MODE_PRIVATE).edit();
                        editor.putInt("sptm_idusuario", loginR.getIdusuario() );
                        editor.putString("sptm_token", xtoken);
                        editor.putString("sptm_sesion", "1");
                        // All three keys are written in one apply(); AsignacionActivity reads
                        // sptm_idusuario and sptm_token back from this same file.
                        editor.apply();
                        Intent intent = new Intent(getApplicationContext(), MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        alertas(loginR.getMessage());
                    }
                    // This runs after finish() too, so the dialog is dismissed on both branches of
                    // the estatus check.
                    progressDoalog.dismiss();
                }else{
                    progressDoalog.dismiss();
                    alertas("Acceso incorrecto, verificar");
                }
            }
            @Override
            public void onFailure(Call<LoginR> call, Throwable t) {
                progressDoalog.dismiss();
                alertas("Verifica tu conexion...");
            }
        });
    }


    void alertas (String xmensaje){
        FBToast.errorToast(MainActivity.this, xmensaje, 0);
    }

}
