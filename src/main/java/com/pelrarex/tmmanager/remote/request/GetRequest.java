/*
 * Declares the read-only HTTP calls of the manager API as a Retrofit interface. Retrofit builds
 * the implementation, and each method only returns an unsent Call that the caller must execute or
 * enqueue. Every call takes the Authorization header value as its first argument, so the caller
 * supplies the credential on each request; it is not fixed here. The remaining int and String
 * arguments become URL query parameters, and the JSON reply is converted into the matching data
 * class from the Get packages. Paths have no leading slash, so Retrofit resolves them against the
 * base URL it was built with.
 */
package com.pelrarex.tmmanager.remote.request;

import com.pelrarex.tmmanager.data.Get.Clientes.Clientes;
import com.pelrarex.tmmanager.data.Get.Flotamoviles.Flotamoviles;
import com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles.Serviciosmoviles;
import com.pelrarex.tmmanager.data.Get.Paradero.Paradero;
import com.pelrarex.tmmanager.data.Get.Paraderoregistrados.Paraderoregistrados;
import com.pelrarex.tmmanager.data.Get.Personal.Personal;
import com.pelrarex.tmmanager.data.Get.Servicios.Servicios;
import com.pelrarex.tmmanager.data.Get.Serviciosacumulado.Serviciosacumulado;
import com.pelrarex.tmmanager.data.Get.Serviciosasignacion.Serviciosasignacion;
import com.pelrarex.tmmanager.data.Get.Servicioscancelar.Servicioscancelar;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.Serviciosdatos;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.Serviciosmonitoreo;
import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.Serviciosprocesos;
import com.pelrarex.tmmanager.data.Get.Serviciosretirar.Serviciosretirar;
import com.pelrarex.tmmanager.data.Get.Serviciosseguimiento.Serviciosseguimiento;
import com.pelrarex.tmmanager.data.Get.Serviciosverifica.Serviciosverifica;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Servicios, the first call, is the only one filtered by date: fecha goes out as an unparsed
 * string alongside the company and user ids.
 */
public interface GetRequest {


    /*
    * Get
    * */
    @GET("api/AppManager/Servicios")
    Call<Servicios> Servicios(@Header("Authorization") String Authorization,
                              @Query("idempresas") int idempresa,
                              @Query("idusuario") int idusuario,
                              @Query("fecha") String fecha);

    /**
     * Per-reservation details keyed by idreserva alone, the same shape as the tracking,
     * verification and process calls below.
     */
    @GET("api/AppManager/Serviciosdatos")
    Call<Serviciosdatos> Serviciosdatos(@Header("Authorization") String Authorization,
                                        @Query("idreserva") int idreserva);

    @GET("api/AppManager/Serviciosseguimiento")
    Call<Serviciosseguimiento> Serviciosseguimiento(@Header("Authorization") String Authorization,
                                                    @Query("idreserva") int idreserva);


    /**
     * This and the company-wide lists that follow take only the idempresas query parameter besides
     * the header.
     */
    @GET("api/AppManager/Serviciosretirar")
    Call<Serviciosretirar> Serviciosretirar(@Header("Authorization") String Authorization,
                                            @Query("idempresas") int idempresas);

    @GET("api/AppManager/Clientes")
    Call<Clientes> Clientes(@Header("Authorization") String Authorization,
                            @Query("idempresas") int idempresas);

    @GET("api/AppManager/Servicioscancelar")
    Call<Servicioscancelar> Servicioscancelar(@Header("Authorization") String Authorization,
                                              @Query("idempresas") int idempresas);

    @GET("api/AppManager/Flotamoviles")
    Call<Flotamoviles> Flotamoviles(@Header("Authorization") String Authorization,
                                    @Query("idempresas") int idempresas);

    /**
     * Verification data is looked up per reservation, not per company.
     */
    @GET("api/AppManager/Serviciosverifica")
    Call<Serviciosverifica> Serviciosverifica(@Header("Authorization") String Authorization,
                                              @Query("idreserva") int idreserva);

    /**
     * Returns the Serviciosmoviles type from the map package, although the path names the mobile
     * services map endpoint.
     */
    @GET("api/AppManager/Serviciosmovilesmapa")
    Call<Serviciosmoviles> Serviciosmovilesmapa(@Header("Authorization") String Authorization,
                                                @Query("idempresas") int idempresas);


    @GET("api/AppManager/Serviciosacumulado")
    Call<Serviciosacumulado> Serviciosacumulado(@Header("Authorization") String Authorization,
                                                @Query("idempresas") int idempresas);

    @GET("api/AppManager/Paradero")
    Call<Paradero> Paradero(@Header("Authorization") String Authorization,
                            @Query("idempresas") int idempresas);

    /**
     * Needs both a company and a stop id; the Java parameter idempresa is still sent under the
     * query key idempresas.
     */
    @GET("api/AppManager/Paraderoregistrados")
    Call<Paraderoregistrados> Paraderoregistrados(@Header("Authorization") String Authorization,
                                                  @Query("idempresas") int idempresa,
                                                  @Query("idparadero") int idparadero);

    /**
     * Monitoring needs both the reservation and the company id, each sent as a separate query
     * parameter.
     */
    @GET("api/AppManager/Monitoreo")
    Call<Serviciosmonitoreo> Monitoreo(@Header("Authorization") String Authorization,
                                       @Query("idreserva") int idreserva,
                                       @Query("idempresas") int idempresas);

    /**
     * Keyed by client id rather than company, unlike the other list calls.
     */
    @GET("api/AppManager/Personal")
    Call<Personal> Personal(@Header("Authorization") String Authorization,
                            @Query("idcliente") int idcliente);

    /**
     * Assignment data is requested for one reservation within one company, so both ids must be
     * supplied.
     */
    @GET("api/AppManager/Serviciosasignacion")
    Call<Serviciosasignacion> Serviciosasignacion(@Header("Authorization") String Authorization,
                                                  @Query("idreserva") int idreserva,
                                                  @Query("idempresas") int idempresas);

    /**
     * Process entries for one reservation, requested by idreserva alone.
     */
    @GET("api/AppManager/Serviciosprocesos")
    Call<Serviciosprocesos> Serviciosprocesos(@Header("Authorization") String Authorization,
                                              @Query("idreserva") int idreserva);

    /*
     * Get
     * */


}
