/*
 * Declares the write calls of the manager API and the token and login exchange as a Retrofit
 * interface; each method returns an unsent Call that the caller must run. Most calls send a
 * request object serialized as the body and get a matching reply type whose name ends in R, with
 * the Authorization header passed on each call. Registro and Validar send no Authorization header.
 * The token call posts form-encoded username, password and grant_type fields instead of a body
 * object and returns a Token.
 */
package com.pelrarex.tmmanager.remote.request;

import com.pelrarex.tmmanager.data.Post.AsignacionServicio.Asignacion;
import com.pelrarex.tmmanager.data.Post.AsignacionServicio.AsignacionR;
import com.pelrarex.tmmanager.data.Post.CancelarServicio.Cancelar;
import com.pelrarex.tmmanager.data.Post.CancelarServicio.CancelarR;
import com.pelrarex.tmmanager.data.Post.Codigos.Codigos;
import com.pelrarex.tmmanager.data.Post.Codigos.CodigosR;
import com.pelrarex.tmmanager.data.Post.EstadoServicio.Estado;
import com.pelrarex.tmmanager.data.Post.EstadoServicio.EstadoR;
import com.pelrarex.tmmanager.data.Post.Login.Login;
import com.pelrarex.tmmanager.data.Post.Login.LoginR;
import com.pelrarex.tmmanager.data.Post.Mensaje.Mensaje;
import com.pelrarex.tmmanager.data.Post.Mensaje.MensajeR;
import com.pelrarex.tmmanager.data.Post.Registro.Registro;
import com.pelrarex.tmmanager.data.Post.Registro.RegistroR;
import com.pelrarex.tmmanager.data.Post.Retiromovil.Retirar;
import com.pelrarex.tmmanager.data.Post.Retiromovil.RetirarR;
import com.pelrarex.tmmanager.data.Post.SeguimientoAtencion.Atencionseguimiento;
import com.pelrarex.tmmanager.data.Post.SeguimientoAtencion.AtencionseguimientoR;
import com.pelrarex.tmmanager.data.Post.Token.Token;
import com.pelrarex.tmmanager.data.Post.Validar.Validar;
import com.pelrarex.tmmanager.data.Post.Validar.ValidarR;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Estado, the first call below, has the header-plus-body shape that every call up to Asignacion
 * shares.
 */
public interface PostRequest {

    /*
    * Post
    * */
    @POST("api/AppManager/Estado")
    Call<EstadoR> Estado(@Header("Authorization") String Authorization,
                                              @Body Estado estado);

    @POST("api/AppManager/Atencionseguimiento")
    Call<AtencionseguimientoR> Atencionseguimiento(@Header("Authorization") String Authorization,
                                              @Body Atencionseguimiento atencionseguimiento);


    @POST("api/AppManager/Retirar")
    Call<RetirarR> Retirar(@Header("Authorization") String Authorization,
                           @Body Retirar retirar);

    @POST("api/AppManager/Cancelar")
    Call<CancelarR> Cancelar(@Header("Authorization") String Authorization,
                           @Body Cancelar cancelar);

    @POST("api/AppManager/Asignacion")
    Call<AsignacionR> Asignacion(@Header("Authorization") String Authorization,
                             @Body Asignacion asignacion);

    /**
     * Takes no Authorization argument, so it can be issued without a token.
     */
    @POST("api/AppManager/Registro")
    Call<RegistroR> Registro(@Body Registro registro);
    /*
     * Post
     * */




    /*
     * Token
     * */
    @FormUrlEncoded
    @POST("token")
    Call<Token> login(@Field("username")    String username,
                      @Field("password")    String password,
                      @Field("grant_type")  String grant_type);

    /*
     * Token
     * */


    /*
    Login
     */

    @POST("api/AppManager/Mensaje")
    Call<MensajeR> Mensaje(@Header("Authorization") String Authorization,
                             @Body Mensaje mensaje);

    /**
     * Login requires an Authorization argument, unlike Registro and Validar, which send only their
     * body.
     */
    @POST("api/AppManager/Login")
    Call<LoginR> Login(@Header("Authorization") String Authorization,
                             @Body Login login);

    /**
     * Body-only call with no Authorization header, replying with ValidarR.
     */
    @POST("api/AppManager/Validar")
    Call<ValidarR> Validar(@Body Validar validar);

    /**
     * Returns to the header-plus-body shape, with the codes reply parsed into CodigosR.
     */
    @POST("api/AppManager/Codigos")
    Call<CodigosR> Codigos(@Header("Authorization") String Authorization,
                           @Body Codigos codigos);


    /*
   Login
    */
}
