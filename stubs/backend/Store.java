// Stand-in for the app's backend server (with AppManagerServer): its data, in memory, loaded from
// the one seed file /backend/seed.json on the class path and changed only by the server's rules.
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data: the companies with their agents, clients and personal, fleet, community
 * mobiles, stops and reasons, and the reservations with their route, passengers, follow-ups and
 * history. Field names are the seed file's keys. Not thread-safe: the server locks around it.
 */
final class Store {
    static final class Agente { String id, clave, nom; int idusuario; }
    static final class Persona { int id; String dni, nom, email, perfil, estado, tel, tel2; }
    static final class Cliente { int id; String ruc, nom, pago, estado, cc, area; List<Persona> personal; }
    static final class Movil {
        String movil, asoc, dni, tel, tel2, placa, veh, lan, turno;
        int ida, est, gps, cta;
        double lat, lng, ang, vel, prod;
        transient int auto, prop; // idauto and idpropietario: ida + 100 and ida + 200
    }
    static final class Comunidad { String m; double lat, lng, ang; }
    static final class Parada { int id; String nom; List<List<String>> moviles; }
    static final class Empresa {
        int id; String nom, desktop, manager; double lat, lng;
        List<Agente> agentes; List<String> retiros, cancelaciones;
        List<Cliente> clientes; List<Movil> moviles; List<Comunidad> comunidad; List<Parada> paraderos;
    }
    /** A follow-up: text, detail, timer and the answer (null while pending). */
    static final class Seg { int id; String t, m, timer, r; }
    static final class Proceso { String estado, movil, obs, agente, fechor, ip; }
    static final class Lugar { String dir, ref, zona; double lat, lng; }
    static final class Reserva {
        int id, emp, dia, cli, sol, est;
        String hora, movil, ag, cat, pri, mot, det, vuelo, aero, proc, vale, obs;
        List<Integer> pax; List<String> ruta; List<Seg> seg;
        transient LocalDateTime cuando;
        transient String tokenvalida, tokenreserva;
        transient List<Lugar> puntos;
        transient List<Proceso> procesos;
    }

    Map<String, List<Object>> lugares;
    List<Empresa> empresas;
    List<Reserva> reservas;

    /** States 9..21 as the app colours them; Estado moves an assigned reservation from 10 to 15. */
    private static final String[] ESTADOS = {"Pendiente", "Asignado", "Confirmado", "En camino", "En punto de recojo",
            "En ruta", "Finalizado", "", "", "", "Anulado", "Cancelado", "No se presentó"};

    static String desEstado(int e) { return e >= 9 && e <= 21 ? ESTADOS[e - 9] : "Estado " + e; }

    static String desMovil(int e) { return e == 1 ? "Libre" : e == 2 ? "Ocupado" : "Fuera de servicio"; }

    static boolean activa(Reserva r) { return r.est >= 10 && r.est <= 14; }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            s.init(LocalDate.now());
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns day offsets into dates, places into route points, and the state into a history. */
    private void init(LocalDate hoy) {
        int segId = 7001;
        for (Empresa e : empresas) for (Movil m : e.moviles) { if (m.lan == null) m.lan = ""; m.auto = m.ida + 100; m.prop = m.ida + 200; }
        for (Reserva r : reservas) {
            r.cuando = hoy.plusDays(r.dia).atTime(LocalTime.parse(r.hora));
            r.tokenvalida = UUID.nameUUIDFromBytes(("valida-" + r.id).getBytes(StandardCharsets.UTF_8)).toString();
            r.tokenreserva = UUID.nameUUIDFromBytes(("vale-" + r.id).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            if (r.movil == null) r.movil = "";
            if (r.vale == null) r.vale = "";
            if (r.obs == null) r.obs = "";
            if (r.seg == null) r.seg = new ArrayList<>();
            for (Seg g : r.seg) g.id = segId++;
            r.puntos = new ArrayList<>();
            for (String k : r.ruta) {
                List<Object> p = lugares.get(k);
                Lugar l = new Lugar();
                l.dir = (String) p.get(0); l.ref = (String) p.get(1); l.zona = (String) p.get(2);
                l.lat = (Double) p.get(3); l.lng = (Double) p.get(4);
                r.puntos.add(l);
            }
            r.procesos = new ArrayList<>();
            Agente a = agente(r.ag);
            LocalDateTime t = r.cuando.minusHours(3), antes = LocalDateTime.now().minusHours(2);
            if (t.isAfter(antes)) t = antes; // the history is in the past
            String ip = "192.168.10.25";
            historia(r, "Registrado", "", "Reserva registrada: " + r.mot, a.nom, t, ip);
            if (!r.movil.isEmpty()) historia(r, "Asignado", r.movil, "Asignación desde la central", a.nom, t = t.plusMinutes(20), ip);
            for (int e = 11; e <= Math.min(r.est, 15); e++)
                historia(r, desEstado(e), r.movil, "Actualizado por el conductor", "Aplicativo conductor", t = t.plusMinutes(15), "10.20.0.7");
            if (r.est >= 19) historia(r, desEstado(r.est), r.movil,
                    r.est == 20 ? empresa(r.emp).cancelaciones.get(0) : r.obs, a.nom, t = t.plusMinutes(10), ip);
            for (Seg g : r.seg) if (g.r != null) historia(r, "Atención de seguimiento", r.movil, g.r, a.nom, t = t.plusMinutes(5), ip);
        }
    }

    static void historia(Reserva r, String estado, String movil, String obs, String agente, LocalDateTime t, String ip) {
        Proceso p = new Proceso();
        p.estado = estado; p.movil = movil; p.obs = obs; p.agente = agente;
        p.fechor = AppManagerServer.DT.format(t); p.ip = ip;
        r.procesos.add(p);
    }

    Empresa empresa(int id) {
        for (Empresa e : empresas) if (e.id == id) return e;
        return null;
    }

    Agente agente(String id) {
        for (Empresa e : empresas) for (Agente a : e.agentes) if (a.id.equals(id)) return a;
        return null;
    }

    Empresa empresaDe(Agente a) {
        for (Empresa e : empresas) if (e.agentes.contains(a)) return e;
        return null;
    }

    Movil movil(String code) {
        for (Empresa e : empresas) for (Movil m : e.moviles) if (m.movil.equals(code)) return m;
        return null;
    }

    Cliente cliente(int id) {
        for (Empresa e : empresas) for (Cliente c : e.clientes) if (c.id == id) return c;
        return null;
    }

    static Persona persona(Cliente c, int id) {
        for (Persona p : c.personal) if (p.id == id) return p;
        return null;
    }

    Reserva reserva(int id) {
        for (Reserva r : reservas) if (r.id == id) return r;
        return null;
    }

    /** A mobile is busy while it holds a reservation in an active state (10 to 14). */
    boolean ocupado(Movil m) {
        for (Reserva r : reservas) if (activa(r) && m.movil.equals(r.movil)) return true;
        return false;
    }

    /** 1 Libre, 2 Ocupado (its own state, or busy with a reservation), 3 Fuera de servicio. */
    int estadoMovil(Movil m) { return m.est == 1 && ocupado(m) ? 2 : m.est; }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Road distance of the route: the straight legs between its points times 1.3. */
    static double kmRuta(Reserva r) {
        double d = 0;
        for (int i = 1; i < r.puntos.size(); i++) {
            Lugar a = r.puntos.get(i - 1), b = r.puntos.get(i);
            d += km(a.lat, a.lng, b.lat, b.lng);
        }
        return d * 1.3;
    }

    private static final List<String> CATEGORIAS = Arrays.asList("BASICO", "REGULAR", "VIP", "ELITE", "PREMIUN", "MOTO", "VAN");
    private static final double[][] TARIFA = {{6, 1.6}, {7, 1.8}, {10, 2.4}, {12, 2.8}, {15, 3.2}, {5, 1.2}, {14, 3.0}};

    /** Fare in soles: the category's base plus its rate per km of the route. */
    static double monto(Reserva r) {
        double[] t = TARIFA[Math.max(0, CATEGORIAS.indexOf(r.cat))];
        return Math.round((t[0] + t[1] * kmRuta(r)) * 100) / 100.0;
    }
}
