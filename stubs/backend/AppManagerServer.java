// Stand-in for the app's backend server (the "token" endpoint and api/AppManager/*) and for the
// Google Directions web service; it also serves the voucher file and the images its data names.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pelrarex.tmmanager.data.Get.Clientes.*;
import com.pelrarex.tmmanager.data.Get.Flotamoviles.*;
import com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles.*;
import com.pelrarex.tmmanager.data.Get.Paradero.*;
import com.pelrarex.tmmanager.data.Get.Paraderoregistrados.*;
import com.pelrarex.tmmanager.data.Get.Personal.*;
import com.pelrarex.tmmanager.data.Get.Servicios.*;
import com.pelrarex.tmmanager.data.Get.Serviciosacumulado.*;
import com.pelrarex.tmmanager.data.Get.Serviciosasignacion.*;
import com.pelrarex.tmmanager.data.Get.Servicioscancelar.*;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.*;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.*;
import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.*;
import com.pelrarex.tmmanager.data.Get.Serviciosretirar.*;
import com.pelrarex.tmmanager.data.Get.Serviciosseguimiento.*;
import com.pelrarex.tmmanager.data.Get.Serviciosverifica.*;
import com.pelrarex.tmmanager.data.Post.AsignacionServicio.*;
import com.pelrarex.tmmanager.data.Post.CancelarServicio.*;
import com.pelrarex.tmmanager.data.Post.Codigos.*;
import com.pelrarex.tmmanager.data.Post.EstadoServicio.*;
import com.pelrarex.tmmanager.data.Post.Login.*;
import com.pelrarex.tmmanager.data.Post.Mensaje.*;
import com.pelrarex.tmmanager.data.Post.Registro.*;
import com.pelrarex.tmmanager.data.Post.Retiromovil.*;
import com.pelrarex.tmmanager.data.Post.SeguimientoAtencion.*;
import com.pelrarex.tmmanager.data.Post.Token.*;
import com.pelrarex.tmmanager.data.Post.Validar.*;
import backend.Store.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The replacement of the TM Manager backend, on loopback, with its state in memory (see Store).
 * Tokens come from POST token (password grant, username "3-" + agent id) and are checked on every
 * api/AppManager call but Validar and Registro, the licence check, which always refuses. A token
 * belongs to one agent and company: lists are that company's, reservations of another company are
 * not found. The POSTs change the state the GETs show, and each adds a row to the reservation's
 * processes. Answers are the app's own data classes, serialised by Gson.
 */
public final class AppManagerServer {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final DateTimeFormatter H = DateTimeFormatter.ofPattern("HH:mm");
    private static final String API = "/api/AppManager/";
    private static final long VIGENCIA_S = 86399;
    private static final double KMH = 25.0; // average speed in Lima traffic

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store db = Store.load();
    private final Map<String, Sesion> tokens = new HashMap<>();
    private final Map<String, byte[]> imagenes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;
    private String base;

    private static final class Sesion { Agente ag; Empresa emp; long vence; }

    /** A refusal: HTTP code, and the envelope's estatus and message. */
    private static final class Falla extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, estatus;
        Falla(int http, int estatus, String message) { super(message); this.http = http; this.estatus = estatus; }
    }

    private static final class Pedido { HttpExchange ex; String metodo, cuerpo, ip; Map<String, String> q; }

    public static AppManagerServer start(int port) {
        AppManagerServer s = new AppManagerServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::atender);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    public String url() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        System.out.println("AppManagerServer listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8088).url());
    }

    // ---------------------------------------------------------------- HTTP

    private void atender(HttpExchange ex) throws IOException {
        try {
            Pedido p = new Pedido();
            p.ex = ex;
            p.metodo = ex.getRequestMethod();
            p.ip = ex.getRemoteAddress().getAddress().getHostAddress();
            p.q = decode(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) b.write(buf, 0, n);
            p.cuerpo = new String(b.toByteArray(), StandardCharsets.UTF_8);
            String ruta = ex.getRequestURI().getPath();
            if (ruta.startsWith("/img/") && ruta.endsWith(".png")) {
                enviar(ex, 200, "image/png", imagenes.computeIfAbsent(ruta.substring(5), AppManagerServer::png));
            } else if (ruta.equals("/maps/api/directions/json")) {
                json(ex, 200, direcciones(p.q));
            } else if (ruta.equals("/VElectronico")) {
                vale(p);
            } else if (ruta.equals("/token")) {
                synchronized (db) { token(p); }
            } else if (ruta.startsWith(API)) {
                Object r;
                synchronized (db) { r = api(p, ruta.substring(API.length())); }
                json(ex, 200, r);
            } else {
                throw new Falla(404, 404, "Recurso no encontrado");
            }
        } catch (Falla f) {
            json(ex, f.http, mapa("detalle", "Solicitud rechazada", "estatus", f.estatus, "message", f.getMessage(), "msystem", "AppManager"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, mapa("estatus", 500, "message", "Error interno del servidor"));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> m = new HashMap<>();
        try {
            if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Falla(400, 400, "Parámetros no válidos");
        }
        return m;
    }

    private void json(HttpExchange ex, int code, Object o) throws IOException {
        enviar(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void enviar(HttpExchange ex, int code, String tipo, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, Object> mapa(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private String img(String nombre) { return base + "img/" + nombre + ".png"; }

    // ---------------------------------------------------------------- token and checks

    private void token(Pedido p) throws IOException {
        metodo(p, "POST");
        Map<String, String> f = decode(p.cuerpo);
        String u = f.get("username");
        Agente a = u != null && u.startsWith("3-") ? db.agente(u.substring(2)) : null;
        if (!"password".equals(f.get("grant_type"))) {
            json(p.ex, 400, mapa("error", "unsupported_grant_type"));
        } else if (a == null || !a.clave.equals(f.get("password"))) {
            json(p.ex, 400, mapa("error", "invalid_grant", "error_description", "El usuario o la contraseña no son correctos."));
        } else {
            byte[] b = new byte[32];
            random.nextBytes(b);
            Sesion s = new Sesion();
            s.ag = a;
            s.emp = db.empresaDe(a);
            s.vence = System.currentTimeMillis() + VIGENCIA_S * 1000;
            Token t = new Token();
            t.setAccessToken(Base64.getUrlEncoder().withoutPadding().encodeToString(b));
            tokens.put(t.getAccessToken(), s);
            JsonObject o = gson.toJsonTree(t).getAsJsonObject();
            o.addProperty("token_type", "bearer");
            o.addProperty("expires_in", VIGENCIA_S);
            json(p.ex, 200, o);
        }
    }

    /** The session of the "bearer <token>" header (scheme in any case), else HTTP 401. */
    private Sesion sesion(Pedido p) {
        String h = p.ex.getRequestHeaders().getFirst("Authorization");
        String t = h != null && h.regionMatches(true, 0, "bearer ", 0, 7) ? h.substring(7).trim() : "";
        Sesion s = tokens.get(t);
        if (s != null && s.vence < System.currentTimeMillis()) tokens.remove(t);
        else if (s != null) return s;
        throw new Falla(401, 401, "Authorization has been denied for this request.");
    }

    private static void metodo(Pedido p, String m) {
        if (!p.metodo.equals(m)) throw new Falla(405, 405, "Método no permitido");
    }

    private static int qi(Pedido p, String k) {
        try {
            return Integer.parseInt(p.q.get(k).trim());
        } catch (RuntimeException e) {
            throw new Falla(400, 400, "Parámetro no válido: " + k);
        }
    }

    private <T> T body(Pedido p, Class<T> c) {
        metodo(p, "POST");
        T t = null;
        try {
            t = gson.fromJson(p.cuerpo, c);
        } catch (RuntimeException e) {
            // refused below
        }
        if (t == null) throw new Falla(400, 400, "Cuerpo de la solicitud no válido");
        return t;
    }

    /** The company asked for must be the caller's. */
    private static Empresa empresa(Sesion s, Integer id) {
        if (id == null || id != s.emp.id) throw new Falla(403, 403, "La empresa no corresponde a la sesión");
        return s.emp;
    }

    /** A company id that may be absent or 0: the reservation decides. */
    private static void empresaOpcional(Sesion s, Integer id) {
        if (id != null && id != 0) empresa(s, id);
    }

    private Reserva reserva(Sesion s, Integer idempresas, Integer id) {
        empresaOpcional(s, idempresas);
        return reserva(s, id);
    }

    private Reserva reserva(Sesion s, Integer id) {
        Reserva r = id == null ? null : db.reserva(id);
        if (r == null || r.emp != s.emp.id) throw new Falla(404, 404, "Reserva no encontrada");
        return r;
    }

    /** Sets detalle, estatus, message and msystem on whichever of them the class has. */
    private static <T> T env(T o, int estatus, String message) {
        Object[][] v = {{"setDetalle", String.class, estatus == 200 ? "Operación realizada" : "Operación rechazada"},
                {"setEstatus", Integer.class, estatus}, {"setMessage", String.class, message}, {"setMsystem", String.class, "AppManager"}};
        for (Object[] x : v) {
            try {
                o.getClass().getMethod((String) x[0], (Class<?>) x[1]).invoke(o, x[2]);
            } catch (NoSuchMethodException e) {
                // the class has no such field
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return o;
    }

    private static String txt(String s) { return s == null ? "" : s.trim(); }

    private static <T> ArrayList<T> lista(Collection<T> c) { return new ArrayList<>(c); }

    private void proceso(Reserva r, Sesion s, Pedido p, String estado, String movil, String obs) {
        Store.historia(r, estado, movil, obs, s.ag.nom, LocalDateTime.now(), p.ip);
    }

    // ---------------------------------------------------------------- api/AppManager

    private Object api(Pedido p, String nombre) {
        if (nombre.equals("Validar")) {
            body(p, Validar.class);
            return env(new ValidarR(), 401, "Equipo no registrado");
        }
        if (nombre.equals("Registro")) {
            body(p, Registro.class);
            return env(new RegistroR(), 401, "Código de validación no válido");
        }
        Sesion s = sesion(p);
        switch (nombre) {
            case "Login": return login(s, body(p, Login.class));
            case "Codigos": {
                Empresa e = empresa(s, body(p, Codigos.class).getIdempresas());
                return env(new CodigosR().withCodigodesktop(e.desktop).withCodigomanager(e.manager), 200, "Códigos de " + e.nom);
            }
            case "Asignacion": return asignacion(s, p, body(p, Asignacion.class));
            case "Retirar": return retirar(s, p, body(p, Retirar.class));
            case "Cancelar": return cancelar(s, p, body(p, Cancelar.class));
            case "Estado": return estado(s, p, body(p, Estado.class));
            case "Atencionseguimiento": return atencion(s, p, body(p, Atencionseguimiento.class));
            case "Mensaje": return mensaje(s, p, body(p, Mensaje.class));
            default: break;
        }
        metodo(p, "GET");
        switch (nombre) {
            case "Servicios": return servicios(s, p);
            case "Serviciosverifica": return verifica(reserva(s, qi(p, "idreserva")));
            case "Serviciosdatos": return datos(reserva(s, qi(p, "idreserva")));
            case "Serviciosseguimiento": return seguimiento(reserva(s, qi(p, "idreserva")));
            case "Serviciosprocesos": return procesos(reserva(s, qi(p, "idreserva")));
            case "Monitoreo": return monitoreo(reserva(s, qi(p, "idempresas"), qi(p, "idreserva")));
            case "Serviciosasignacion": return candidatos(reserva(s, qi(p, "idempresas"), qi(p, "idreserva")));
            case "Personal": return personal(s, qi(p, "idcliente"));
            default: break;
        }
        Empresa e = empresa(s, qi(p, "idempresas"));
        switch (nombre) {
            case "Serviciosretirar": {
                ArrayList<ASRetiro> l = new ArrayList<>();
                for (String t : e.retiros) l.add(new ASRetiro().withDesretiro(t));
                return env(new Serviciosretirar().withASRetiro(l), 200, l.size() + " motivos");
            }
            case "Servicioscancelar": {
                ArrayList<ASCancelar> l = new ArrayList<>();
                for (String t : e.cancelaciones) l.add(new ASCancelar().withDescancelacion(t));
                return env(new Servicioscancelar().withASCancelar(l), 200, l.size() + " motivos");
            }
            case "Serviciosmovilesmapa": return mapaMoviles(e);
            case "Serviciosacumulado": return acumulado(e);
            case "Flotamoviles": return flota(e);
            case "Paradero": {
                ArrayList<AParadero> l = new ArrayList<>();
                for (Parada pa : e.paraderos) l.add(new AParadero().withIdparadero(pa.id).withDesparadero(pa.nom));
                return env(new Paradero().withAParadero(l), 200, l.size() + " paraderos");
            }
            case "Paraderoregistrados": return registrados(e, qi(p, "idparadero"));
            case "Clientes": {
                ArrayList<ACliente> l = new ArrayList<>();
                for (Cliente c : e.clientes)
                    l.add(new ACliente().withIdclienteempresa(c.id).withRucempresa(c.ruc).withNombrecomercial(c.nom)
                            .withLogoempresa(img("cliente_" + c.id)).withTipopagodetalle(c.pago).withEstado(c.estado)
                            .withIdcondicion(c.estado.equals("Activo")));
                return env(new Clientes().withAClientes(l), 200, l.size() + " clientes");
            }
            default: throw new Falla(404, 404, "Recurso no encontrado: " + nombre);
        }
    }

    private Object login(Sesion s, Login b) {
        LoginR r = new LoginR();
        Empresa e = b.getIdempresas() == null ? null : db.empresa(b.getIdempresas());
        Agente a = b.getIdagente() == null ? null : db.agente(b.getIdagente().trim());
        if (e == null || a == null || !e.agentes.contains(a)) return env(r, 400, "El agente no pertenece a la empresa");
        if (a != s.ag) return env(r, 400, "El acceso no corresponde al agente");
        r.setIdusuario(a.idusuario);
        return env(r, 200, "Bienvenido(a), " + a.nom);
    }

    private Object servicios(Sesion s, Pedido p) {
        Empresa e = empresa(s, qi(p, "idempresas"));
        if (qi(p, "idusuario") != s.ag.idusuario) throw new Falla(403, 403, "El usuario no corresponde a la sesión");
        LocalDate f;
        try {
            f = LocalDate.parse(p.q.get("fecha"), D);
        } catch (RuntimeException x) {
            throw new Falla(400, 400, "Fecha no válida, use dd-MM-yyyy");
        }
        OSistema si = new OSistema();
        si.setLatitude((float) e.lat);
        si.setLongitude((float) e.lng);
        ArrayList<AServicio> l = new ArrayList<>();
        for (Reserva x : ordenadas()) if (x.emp == e.id && x.cuando.toLocalDate().equals(f)) l.add(aservicio(x));
        ArrayList<ACancelacion> c = new ArrayList<>();
        for (String t : e.cancelaciones) c.add(new ACancelacion().withIdcancelacion(c.size() + 1).withDescancelacion(t));
        Servicios r = new Servicios().withOAgente(new OAgente().withIdacceso(s.ag.id).withImagenusuario(img("agente_" + s.ag.id))
                .withIdcondicion(true)).withOSistema(si).withAServicios(l).withACancelacion(c).withAAnulacion(new ArrayList<>());
        return env(r, 200, l.size() + " servicios el " + D.format(f));
    }

    private List<Reserva> ordenadas() {
        List<Reserva> l = lista(db.reservas);
        l.sort(Comparator.comparing((Reserva r) -> r.cuando).thenComparing(r -> r.id));
        return l;
    }

    private static Seg pendiente(Reserva r) {
        for (Seg g : r.seg) if (g.r == null) return g;
        return null;
    }

    private String gps(Movil m) { return DT.format(LocalDateTime.now().minusMinutes(m.gps)); }

    /** Time left before the pickup while the service is not yet under way, else "". */
    private static String vence(Reserva r) {
        Duration d = Duration.between(LocalDateTime.now(), r.cuando);
        return r.est < 9 || r.est > 12 || d.isNegative() ? "" : String.format("%d h %02d min", d.toHours(), d.toMinutes() % 60);
    }

    private String pasajeros(Reserva r) {
        StringBuilder b = new StringBuilder();
        for (Integer id : r.pax) b.append(b.length() > 0 ? ", " : "").append(Store.persona(db.cliente(r.cli), id).nom);
        return b.toString();
    }

    private AServicio aservicio(Reserva x) {
        Cliente c = db.cliente(x.cli);
        Movil m = db.movil(x.movil);
        Seg g = pendiente(x);
        double km = Store.kmRuta(x);
        return new AServicio().withIdreserva(x.id).withCliente(c.nom).withPersonaltraslado(pasajeros(x))
                .withFechareserva(D.format(x.cuando)).withHorareserva(H.format(x.cuando))
                .withDistanciareserva(String.format(Locale.US, "%.1f km", km))
                .withTiemporeserva(Math.max(1, Math.round(km / KMH * 60)) + " min").withTimerservicio(vence(x))
                .withModelonovil(m == null ? x.cat : m.veh).withMovil(x.movil)
                .withZorigen(x.puntos.get(0).zona).withZdestino(x.puntos.get(x.puntos.size() - 1).zona)
                .withIdasociado(m == null ? 0 : m.ida).withIdestado(x.est).withEstadoreserva(Store.desEstado(x.est))
                .withTokenvalida(x.tokenvalida).withTokenreserva(x.tokenreserva)
                .withImaasoc(m == null ? "" : img("asociado_" + m.ida)).withLogoempresa(img("cliente_" + c.id))
                .withPrioridad(x.pri).withAgente(db.agente(x.ag).nom)
                .withSeguimiento(g == null ? "" : g.t).withTimerseguimiento(g == null ? "" : g.timer);
    }

    private Object verifica(Reserva x) {
        int n = 0;
        for (Seg g : x.seg) if (g.r == null) n++;
        Movil m = db.movil(x.movil);
        return env(new Serviciosverifica().withOVerifica(new OVerifica().withIdestado(x.est)
                .withIdasociado(m == null ? 0 : m.ida).withSeguimiento(n)), 200, Store.desEstado(x.est));
    }

    private Object datos(Reserva x) {
        Cliente c = db.cliente(x.cli);
        Movil m = db.movil(x.movil);
        Seg g = pendiente(x);
        OSDServicios o = new OSDServicios().withIdreserva(x.id).withCliente(c.nom).withRazonsocial(c.nom)
                .withLogoempresa(img("cliente_" + c.id)).withFechareserva(D.format(x.cuando)).withHorareserva(H.format(x.cuando))
                .withPersonalsolicitante(Store.persona(c, x.sol).nom).withCentrocostos(c.cc).withArea(c.area)
                .withMotivoregistro(x.mot).withDetallemotivo(x.det).withPrioridad(x.pri)
                .withNvuelo(txt(x.vuelo)).withAerolinea(txt(x.aero)).withProcedenciavuelo(txt(x.proc))
                .withNlan(m == null ? "" : m.lan).withEslan(m == null || m.lan.isEmpty() ? "Sin pase" : "Vigente")
                .withAtlan(x.ruta.contains("aeropuerto") ? "Requiere pase LAN" : "No requiere")
                .withTipopago(c.pago).withNvale(x.vale).withMontofinalservicio(Store.monto(x))
                .withSeguimiento(g == null ? "" : g.t).withObservaciones(x.obs).withMovil(x.movil)
                .withIdestado(x.est).withDesestado(Store.desEstado(x.est));
        ArrayList<ASDPersonal> pl = new ArrayList<>();
        for (Integer id : x.pax) {
            Persona pe = Store.persona(c, id);
            pl.add(new ASDPersonal().withItem(pl.size() + 1).withFotourl(img("personal_" + pe.id)).withDatusuario(pe.nom)
                    .withTelefonoprincipal(pe.tel).withTelefonosecundario(txt(pe.tel2)));
        }
        ArrayList<ASDRutum> rl = new ArrayList<>();
        int n = x.puntos.size();
        for (int k = 0; k < n; k++) {
            Lugar l = x.puntos.get(k);
            StringBuilder pax = new StringBuilder(); // passenger j boards at point min(j, n-2); the last point is the destination
            for (int j = 0; j < x.pax.size(); j++)
                if (n == 1 || (k < n - 1 && Math.min(j, n - 2) == k))
                    pax.append(pax.length() > 0 ? ", " : "").append(Store.persona(c, x.pax.get(j)).nom);
            rl.add(new ASDRutum().withItem(k + 1).withDireccion(l.dir).withReferenciaruta(l.ref).withZona(l.zona)
                    .withLatitude(l.lat).withLongitude(l.lng).withPersonaltraslado(pax.toString()));
        }
        return env(new Serviciosdatos().withOSDServicios(o)
                .withOSDAsociado(new OSDAsociado().withImaasoc(img(m == null ? "sin_asociado" : "asociado_" + m.ida))
                        .withDatasociado(m == null ? "Sin movil asignada" : m.asoc)
                        .withTelefonop(m == null ? "" : m.tel).withTelefonos(m == null ? "" : txt(m.tel2)))
                .withOSDAsuto(new OSDAsuto().withPlaca(m == null ? "" : m.placa).withDatvehiculo(m == null ? "" : m.veh))
                .withASDPersonal(pl).withASDRuta(rl).withASDRequisitos(new ArrayList<>()), 200, "Reserva " + x.id);
    }

    private Object seguimiento(Reserva x) {
        Seg g = pendiente(x);
        return env(new Serviciosseguimiento().withOSeguimiento(new OSeguimiento().withIdreservaseguimiento(g == null ? 0 : g.id)
                        .withSeguimiento(g == null ? "" : g.t).withSeguimientomensaje(g == null ? "" : txt(g.m))),
                200, g == null ? "El seguimiento ha sido atendido" : "Seguimiento pendiente");
    }

    private Object procesos(Reserva x) {
        ArrayList<ASProceso> l = new ArrayList<>();
        for (Proceso pr : x.procesos)
            l.add(new ASProceso().withDesestado(pr.estado).withMovil(pr.movil).withObservaciones(pr.obs)
                    .withAgente(pr.agente).withFechor(pr.fechor).withIpregistro(pr.ip));
        return env(new Serviciosprocesos().withASProceso(l), 200, l.size() + " procesos");
    }

    private Object monitoreo(Reserva x) {
        Movil m = db.movil(x.movil);
        Empresa e = db.empresa(x.emp);
        ArrayList<AMRutum> ru = new ArrayList<>();
        for (Lugar l : x.puntos) {
            AMRutum p = new AMRutum();
            p.setItem(ru.size() + 1);
            p.setLatitude(l.lat);
            p.setLongitude(l.lng);
            ru.add(p);
        }
        OMSistema si = new OMSistema();
        si.setLatitude(e.lat);
        si.setLongitude(e.lng);
        return env(new Serviciosmonitoreo()
                .withOMAsociado(new OMAsociado().withImaasoc(img(m == null ? "sin_asociado" : "asociado_" + m.ida))
                        .withDatasociado(m == null ? "Sin movil asignada" : m.asoc)
                        .withTelefonop(m == null ? "" : m.tel).withTelefonos(m == null ? "" : txt(m.tel2)))
                .withOMAuto(new OMAuto().withPlaca(m == null ? "" : m.placa).withDatvehiculo(m == null ? "" : m.veh))
                .withOMLocalizacion(new OMLocalizacion().withVelocidad(m == null ? 0.0 : m.vel).withFechor(m == null ? "" : gps(m))
                        .withLatasoc((float) (m == null ? e.lat : m.lat)).withLatlong((float) (m == null ? e.lng : m.lng))
                        .withAngulo((float) (m == null ? 0 : m.ang)))
                .withOMServicio(new OMServicio().withEstadoreserva(Store.desEstado(x.est)).withMovil(x.movil).withIdestado(x.est))
                .withAMRuta(ru).withOMSistema(si),
                200, m == null ? "El servicio no cuenta con movil asignada" : "Monitoreo de la movil " + m.movil);
    }

    /** The company's free mobiles, nearest first to the reservation's first route point. */
    private Object candidatos(Reserva x) {
        Lugar o = x.puntos.get(0);
        ArrayList<ASAsignacion> l = new ArrayList<>();
        for (Movil m : db.empresa(x.emp).moviles)
            if (db.estadoMovil(m) == 1)
                l.add(new ASAsignacion().withIdasociado(m.ida).withIdauto(m.auto).withIdpropietario(m.prop).withMovil(m.movil)
                        .withPlaca(m.placa).withFechor(gps(m)).withDatasociado(m.asoc).withDatvehiculo(m.veh)
                        .withDesestado(Store.desMovil(1)).withPaselan(m.lan.isEmpty() ? "Sin pase LAN" : m.lan)
                        .withDistancia(Math.round(Store.km(m.lat, m.lng, o.lat, o.lng) * 100) / 100.0).withImaasoc(img("asociado_" + m.ida)));
        l.sort(Comparator.comparing(ASAsignacion::getDistancia));
        return env(new Serviciosasignacion().withASAsignacion(l), 200, l.size() + " moviles libres");
    }

    private Object asignacion(Sesion s, Pedido p, Asignacion b) {
        Reserva x = reserva(s, b.getIdempresas(), b.getIdreserva());
        AsignacionR r = new AsignacionR();
        if (!x.movil.isEmpty()) return env(r, 409, "El servicio ya cuenta con movil asignada");
        if (x.est != 9) return env(r, 409, "El servicio se encuentra " + Store.desEstado(x.est).toLowerCase());
        Movil m = null;
        for (Movil c : s.emp.moviles) if (b.getIdasociado() != null && c.ida == b.getIdasociado()) m = c;
        if (m == null) return env(r, 404, "Movil no encontrada");
        if ((b.getIdauto() != null && b.getIdauto() != m.auto) || (b.getIdpropietario() != null && b.getIdpropietario() != m.prop))
            return env(r, 400, "Los datos de la movil no coinciden");
        if (db.estadoMovil(m) != 1) return env(r, 409, "La movil " + m.movil + " no se encuentra libre");
        Lugar o = x.puntos.get(0);
        x.movil = m.movil;
        x.est = 10;
        proceso(x, s, p, Store.desEstado(10), m.movil, String.format(Locale.US,
                "Movil asignada a %.2f km del punto de recojo", Store.km(m.lat, m.lng, o.lat, o.lng)));
        return env(r.withAceptacion(1).withIdestador(10), 200, "Se asignó la movil " + m.movil + " al servicio " + x.id);
    }

    private Object retirar(Sesion s, Pedido p, Retirar b) {
        Reserva x = reserva(s, b.getIdempresas(), b.getIdreserva());
        RetirarR r = new RetirarR();
        String motivo = txt(b.getMotivo()), obs = txt(b.getObservaciones()), movil = x.movil;
        if (movil.isEmpty()) return env(r, 400, "El servicio no cuenta con movil asignada");
        if (x.est < 10 || x.est > 12) return env(r, 409, "No se puede retirar la movil: el servicio está " + Store.desEstado(x.est).toLowerCase());
        if (!s.emp.retiros.contains(motivo)) return env(r, 400, "Debe seleccionar un motivo de retiro válido");
        x.movil = "";
        x.est = 9;
        proceso(x, s, p, "Retiro de movil", movil, motivo + (obs.isEmpty() ? "" : ": " + obs));
        return env(r.withRestado(9), 200, "Se retiró la movil " + movil + " del servicio " + x.id);
    }

    private Object cancelar(Sesion s, Pedido p, Cancelar b) {
        Reserva x = reserva(s, b.getIdempresas(), b.getIdreserva());
        CancelarR r = new CancelarR();
        String motivo = txt(b.getCancelacion()), obs = txt(b.getObservaciones());
        if (x.est >= 15) return env(r, 409, "El servicio ya se encuentra " + Store.desEstado(x.est).toLowerCase());
        if (!s.emp.cancelaciones.contains(motivo)) return env(r, 400, "Debe seleccionar un motivo de cancelación válido");
        x.est = 20;
        proceso(x, s, p, Store.desEstado(20), x.movil, motivo + (obs.isEmpty() ? "" : ": " + obs));
        return env(r.withCondicion(20), 200, "Se canceló el servicio " + x.id);
    }

    /** Moves an assigned reservation to its next state: 10, 11, 12, 13, 14, 15 (Finalizado). */
    private Object estado(Sesion s, Pedido p, Estado b) {
        Reserva x = reserva(s, b.getIdempresas(), b.getIdreserva());
        EstadoR r = new EstadoR();
        String obs = txt(b.getObservaciones()), vale = txt(b.getNvale());
        if (x.movil.isEmpty() || x.est == 9) return env(r, 400, "El servicio no cuenta con movil asignada");
        if (x.est >= 15) return env(r, 409, "El servicio ya se encuentra " + Store.desEstado(x.est).toLowerCase());
        if (obs.isEmpty()) return env(r, 400, "Debe escribir el motivo del cambio de estado");
        x.est++;
        if (!vale.isEmpty()) x.vale = vale;
        x.obs = x.obs.isEmpty() ? obs : x.obs + "; " + obs;
        proceso(x, s, p, Store.desEstado(x.est), x.movil, obs + (vale.isEmpty() ? "" : " (vale " + vale + ")"));
        if (x.est == 15) { // the fare goes to the mobile's production
            Movil m = db.movil(x.movil);
            m.prod = Math.round((m.prod + Store.monto(x)) * 100) / 100.0;
            m.cta++;
        }
        return env(r.withIdestador(x.est), 200, "Estado actualizado a " + Store.desEstado(x.est));
    }

    private Object atencion(Sesion s, Pedido p, Atencionseguimiento b) {
        Reserva x = reserva(s, b.getIdempresas(), b.getIdreserva());
        AtencionseguimientoR r = new AtencionseguimientoR();
        String resp = txt(b.getSeguimientorespuesta());
        if (resp.isEmpty()) return env(r, 400, "Debe escribir la atención al seguimiento");
        Seg g = null;
        for (Seg c : x.seg) if (b.getIdseguimiento() != null && c.id == b.getIdseguimiento()) g = c;
        if (g == null) return env(r, 404, "Seguimiento no encontrado");
        if (g.r != null) return env(r, 409, "El seguimiento ya fue atendido");
        g.r = resp;
        proceso(x, s, p, "Atención de seguimiento", x.movil, g.t + ": " + resp);
        return env(r, 200, "Seguimiento atendido");
    }

    private Object mensaje(Sesion s, Pedido p, Mensaje b) {
        Reserva x = reserva(s, b.getIdempresas(), b.getIdreserva());
        MensajeR r = new MensajeR();
        String t = txt(b.getMensaje());
        if (x.movil.isEmpty()) return env(r, 400, "El servicio no cuenta con movil asignada");
        if (!Store.activa(x)) return env(r, 409, "El servicio se encuentra " + Store.desEstado(x.est).toLowerCase());
        if (t.isEmpty()) return env(r, 400, "Debe escribir el mensaje a enviar");
        proceso(x, s, p, "Mensaje al asociado", x.movil, t);
        return env(r, 200, "Mensaje enviado a la movil " + x.movil);
    }

    /** Today's open services (tipasig "1" with a mobile), the fleet by state, and the community. */
    private Object mapaMoviles(Empresa e) {
        ArrayList<AMServicio> sl = new ArrayList<>();
        for (Reserva x : ordenadas()) {
            if (x.emp != e.id || !x.cuando.toLocalDate().equals(LocalDate.now()) || x.est < 9 || x.est > 14) continue;
            AMServicio a = new AMServicio();
            a.setLatitude(x.puntos.get(0).lat);
            a.setLongitude(x.puntos.get(0).lng);
            a.setTipasig(x.movil.isEmpty() ? "0" : "1");
            a.setCategoriamovil(x.cat);
            sl.add(a);
        }
        ArrayList<AMMovile> ml = new ArrayList<>();
        for (Movil m : e.moviles)
            ml.add(new AMMovile().withMovil(m.movil).withDatasociado(m.asoc).withNdni(m.dni).withTelefonop(m.tel)
                    .withNplaca(m.placa).withDatmovil(m.veh).withIdestado(db.estadoMovil(m)).withLatasoc(m.lat)
                    .withLatlong(m.lng).withAngulo((float) m.ang).withImaasoc(img("asociado_" + m.ida)));
        ArrayList<AMComunidad> cl = new ArrayList<>();
        for (Comunidad c : e.comunidad)
            cl.add(new AMComunidad().withMovil(c.m).withLatasoc(c.lat).withLatlong(c.lng).withAngulo((float) c.ang));
        return env(new Serviciosmoviles().withAMServicios(sl).withAMMoviles(ml).withAMComunidad(cl),
                200, sl.size() + " servicios y " + ml.size() + " moviles");
    }

    /** Upcoming services (today onwards, not finished or cancelled) counted by hour, zone and category. */
    private Object acumulado(Empresa e) {
        Map<String, Aservicioacumulado> g = new TreeMap<>();
        for (Reserva x : db.reservas) {
            if (x.emp != e.id || x.cuando.toLocalDate().isBefore(LocalDate.now()) || x.est < 9 || x.est > 14) continue;
            String zona = x.puntos.get(0).zona, k = x.cuando.format(DateTimeFormatter.ofPattern("yyyyMMddHH")) + zona + x.cat;
            Aservicioacumulado a = g.get(k);
            if (a == null) g.put(k, a = new Aservicioacumulado().withCantserv(0).withZorigen(zona).withCategoriamovil(x.cat)
                    .withHora(x.cuando.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:00"))));
            a.setCantserv(a.getCantserv() + 1);
        }
        return env(new Serviciosacumulado().withAservicioacumulado(lista(g.values())), 200, g.size() + " grupos");
    }

    private Object flota(Empresa e) {
        ArrayList<AFMovile> l = new ArrayList<>();
        for (Movil m : e.moviles) {
            int est = db.estadoMovil(m);
            l.add(new AFMovile().withMovil(m.movil).withIdasociado(m.ida).withIdauto(m.auto).withIdpropietario(m.prop)
                    .withIdestado(est).withDesestado(Store.desMovil(est)).withDatasociado(m.asoc).withDatvehiculo(m.veh)
                    .withPlaca(m.placa).withPaselan(m.lan.isEmpty() ? "Sin pase LAN" : m.lan).withTurno(m.turno)
                    .withFechor(gps(m)).withProduccion(m.prod).withCuenta(m.cta).withImaasoc(img("asociado_" + m.ida)));
        }
        return env(new Flotamoviles().withAFMoviles(l), 200, l.size() + " moviles");
    }

    /** The free mobiles queued at the stop, in arrival order (a mobile taken by a service leaves the queue). */
    private Object registrados(Empresa e, int id) {
        Parada pa = null;
        for (Parada c : e.paraderos) if (c.id == id) pa = c;
        if (pa == null) throw new Falla(404, 404, "Paradero no encontrado");
        ArrayList<AParaderoregistrado> l = new ArrayList<>();
        for (List<String> reg : pa.moviles) {
            Movil m = db.movil(reg.get(0));
            if (db.estadoMovil(m) == 1)
                l.add(new AParaderoregistrado().withContar(l.size() + 1).withMovil(m.movil).withDatasoc(m.asoc)
                        .withHora(reg.get(1)).withImaasoc(img("asociado_" + m.ida)));
        }
        return env(new Paraderoregistrados().withAParaderoregistrados(l), 200, l.size() + " moviles en " + pa.nom);
    }

    private Object personal(Sesion s, int idcliente) {
        Cliente c = db.cliente(idcliente);
        if (c == null || !s.emp.clientes.contains(c)) throw new Falla(404, 404, "Cliente no encontrado");
        ArrayList<APersonal> l = new ArrayList<>();
        for (Persona pe : c.personal)
            l.add(new APersonal().withIdpersonalempresa(pe.id).withDni(pe.dni).withDatusuario(pe.nom).withEmail(pe.email)
                    .withPerfil(pe.perfil).withEstado(pe.estado).withIdcondicion(pe.estado.equals("Activo"))
                    .withFotourl(img("personal_" + pe.id)));
        return env(new Personal().withAPersonal(l), 200, l.size() + " personas de " + c.nom);
    }

    // ---------------------------------------------------------------- voucher

    /** GET /VElectronico?imei=<tokenreserva>: the reservation's electronic voucher, a one-page PDF. */
    private void vale(Pedido p) throws IOException {
        List<String> lineas = new ArrayList<>();
        Reserva x = null;
        synchronized (db) {
            for (Reserva r : db.reservas) if (r.tokenreserva.equals(p.q.get("imei"))) x = r;
            if (x != null) {
                Movil m = db.movil(x.movil);
                Collections.addAll(lineas, "Vale electronico " + (x.vale.isEmpty() ? "" : "N. " + x.vale), db.empresa(x.emp).nom,
                        "Reserva: " + x.id + "   " + D.format(x.cuando) + " " + H.format(x.cuando), "Cliente: " + db.cliente(x.cli).nom,
                        "Pasajeros: " + pasajeros(x), "Ruta: " + x.puntos.get(0).dir + " - " + x.puntos.get(x.puntos.size() - 1).dir,
                        "Movil: " + (m == null ? "sin asignar" : m.movil + " " + m.placa + " " + m.asoc),
                        "Estado: " + Store.desEstado(x.est), String.format(Locale.US, "Monto: S/ %.2f", Store.monto(x)));
            }
        }
        if (x == null) {
            enviar(p.ex, 404, "text/plain; charset=utf-8", "Vale no encontrado".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder c = new StringBuilder("BT /F1 11 Tf 40 260 Td 14 TL");
        for (String l : lineas) {
            String a = Normalizer.normalize(l, Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7e]", "");
            c.append(" (").append(a.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 300] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + (c.length() + 3) + " >>\nstream\n" + c + " ET\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append("xref\n0 6\n").append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        p.ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"vale-" + x.id + ".pdf\"");
        enviar(p.ex, 200, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    // ---------------------------------------------------------------- images

    /** A 32x32 PNG of one colour taken from the name, so any image name has a picture. */
    static byte[] png(String nombre) {
        int h = nombre.hashCode(), n = 32;
        byte[] raw = new byte[n * (1 + 3 * n)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * n); // byte 0 of each row is the filter type (0)
            raw[i] = x == 0 ? 0 : (byte) (64 + ((h >> (8 * ((x - 1) % 3))) & 0x7f));
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String tipo, byte[] data) throws IOException {
        byte[] t = tipo.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- Directions

    /**
     * GET /maps/api/directions/json: a driving route from origin to destination ("lat,lng"), first
     * along the parallel, then along the meridian; lengths by haversine, time at 25 km/h. The second
     * step has two sub-steps, so both of the app's ways of reading steps (step or sub-steps) get points.
     */
    private Object direcciones(Map<String, String> q) {
        double[] o = punto(q.get("origin")), d = punto(q.get("destination"));
        // geocoded_waypoints stays empty even on OK, whereas the Directions service lists a
        // geocoder status for each waypoint.
        Map<String, Object> r = mapa("geocoded_waypoints", new Object[0], "routes", new Object[0]);
        // Any non-empty key is accepted, unlike the Directions service, which also answers
        // REQUEST_DENIED for a key it does not recognise; mode, waypoints, language and other
        // parameters are ignored.
        if (q.get("key") == null || q.get("key").isEmpty()) {
            r.put("status", "REQUEST_DENIED");
            r.put("error_message", "You must use an API key to authenticate each request to Google Maps Platform APIs.");
        } else if (o == null || d == null) {
            // Only a "lat,lng" pair is read, so an address or place name, which the Directions
            // service would geocode, gives NOT_FOUND here.
            r.put("status", q.get("origin") == null || q.get("destination") == null ? "INVALID_REQUEST" : "NOT_FOUND");
        } else {
            // The route is two straight segments meeting at c, the origin's latitude with the
            // destination's longitude, instead of following roads as the Directions service does,
            // and its time takes no account of traffic or road speeds.
            double[] c = {o[0], d[1]}, mid = {(o[0] + d[0]) / 2, d[1]};
            String ns = d[0] >= o[0] ? "norte" : "sur";
            Map<String, Object> s1 = paso(o, c, "Dirígete hacia el <b>" + (d[1] >= o[1] ? "este" : "oeste") + "</b>", null);
            Map<String, Object> s2 = paso(c, d, "Gira hacia el <b>" + ns + "</b>", Arrays.asList(
                    paso(c, mid, "Continúa hacia el <b>" + ns + "</b>", null), paso(mid, d, "Llegas a tu destino", null)));
            long m = metros(o, c) + metros(c, d);
            List<double[]> todos = tramo(o, c);
            todos.addAll(tramo(c, d).subList(1, 5));
            Map<String, Object> leg = mapa("distance", distancia(m), "duration", duracion(m), "start_location", latlng(o),
                    "end_location", latlng(d), "start_address", "", "end_address", "", "steps", Arrays.asList(s1, s2));
            // The summary is a fixed text and both addresses are empty, where the Directions
            // service names the route's main road and gives formatted addresses.
            r.put("routes", Collections.singletonList(mapa("summary", "Ruta del servidor de reemplazo", "legs", Collections.singletonList(leg),
                    "overview_polyline", polilinea(todos), "bounds", mapa(
                            "northeast", latlng(new double[]{Math.max(o[0], d[0]), Math.max(o[1], d[1])}),
                            "southwest", latlng(new double[]{Math.min(o[0], d[0]), Math.min(o[1], d[1])})),
                    "warnings", new Object[0], "waypoint_order", new Object[0], "copyrights", "")));
            r.put("status", "OK");
        }
        return r;
    }

    private static double[] punto(String s) {
        try {
            String[] p = s.split(",");
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long metros(double[] a, double[] b) { return Math.round(Store.km(a[0], a[1], b[0], b[1]) * 1000); }

    private static Map<String, Object> paso(double[] a, double[] b, String html, List<Map<String, Object>> sub) {
        Map<String, Object> s = mapa("distance", distancia(metros(a, b)), "duration", duracion(metros(a, b)), "start_location", latlng(a),
                "end_location", latlng(b), "travel_mode", "DRIVING", "html_instructions", html, "polyline", polilinea(tramo(a, b)));
        if (sub != null) s.put("steps", sub);
        return s;
    }

    /** Five evenly spaced points from a to b. */
    private static List<double[]> tramo(double[] a, double[] b) {
        List<double[]> l = new ArrayList<>();
        for (int i = 0; i <= 4; i++) l.add(new double[]{a[0] + (b[0] - a[0]) * i / 4, a[1] + (b[1] - a[1]) * i / 4});
        return l;
    }

    private static Map<String, Object> distancia(long m) {
        return mapa("value", m, "text", m < 1000 ? m + " m" : String.format(Locale.US, "%.1f km", m / 1000.0));
    }

    private static Map<String, Object> duracion(long m) {
        long s = Math.round(m / (KMH / 3.6)), min = Math.max(1, Math.round(s / 60.0)), h = min / 60;
        String mins = min % 60 == 0 ? "" : min % 60 + (min % 60 == 1 ? " min" : " mins");
        return mapa("value", s, "text", h == 0 ? mins : h + (h == 1 ? " hour" : " hours") + (mins.isEmpty() ? "" : " " + mins));
    }

    private static Map<String, Object> latlng(double[] p) { return mapa("lat", p[0], "lng", p[1]); }

    /** The standard encoded-polyline algorithm: 1e-5 degrees, deltas, zig-zag, 5-bit chunks + 63. */
    static Map<String, Object> polilinea(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long[] prev = {0, 0};
        for (double[] p : pts)
            for (int i = 0; i < 2; i++) {
                long v = Math.round(p[i] * 1e5), dv = v - prev[i];
                prev[i] = v;
                for (dv = dv < 0 ? ~(dv << 1) : dv << 1; dv >= 0x20; dv >>= 5) sb.append((char) ((0x20 | (dv & 0x1f)) + 63));
                sb.append((char) (dv + 63));
            }
        return mapa("points", sb.toString());
    }
}
