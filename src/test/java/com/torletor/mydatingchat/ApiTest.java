/*
 * Starts a JDK HttpServer on a free local port and points a Retrofit client with Gson at it. It
 * then checks that ApiService and ZagAPIServises parse the answers into IPGeo and DataModel. The
 * handler picks its body by the exact request URI, so the test also pins the path and query each
 * interface requests.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.torletor.mydatingchat.stub.ApiService;
import com.torletor.mydatingchat.stub.DataModel;
import com.torletor.mydatingchat.stub.IPGeo;
import com.torletor.mydatingchat.stub.ZagAPIServises;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The web API interfaces against a local server that answers by request path. */
public class ApiTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // Stopped with no delay after each test, including a failing one. The field is null if the
        // server was never created.
        if (server != null) server.stop(0);
    }

    @Test
    public void interfacesParseTheServersAnswers() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String json = "/json?token=YOUR_API_TOKEN".equals(exchange.getRequestURI().toString())
                    ? "{\"ip\":\"1.2.3.4\",\"city\":\"Oslo\",\"region\":\"Viken\",\"country\":\"NO\"}"
                    : "/".equals(exchange.getRequestURI().toString())
                    ? "[{\"reg\":\"r1\",\"time1\":\"t1\",\"time2\":\"t2\",\"url\":\"u\",\"pow\":5,\"id\":7,\"model\":\"m\"}]"
                    : null;
            // String.valueOf turns a null json into the text "null", so an unknown path gets a 404
            // whose body is that text.
            byte[] body = String.valueOf(json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent here is fixed as the Content-Length, so it must equal the byte count
            // written below.
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Retrofit accepts the base URL only if it ends in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        IPGeo where = retrofit.create(ApiService.class).getIPLocation().execute().body();
        assertEquals("1.2.3.4", where.ip);
        assertEquals("Oslo", where.city);
        assertEquals("Viken", where.region);
        assertEquals("NO", where.country);

        List<DataModel> data = retrofit.create(ZagAPIServises.class).getAllData().execute().body();
        assertEquals(1, data.size());
        DataModel d = data.get(0);
        // Joining all seven fields into one string checks them in a single assertion. pow and id
        // are numbers in the JSON, hence String.valueOf.
        assertEquals("r1 t1 t2 u 5 7 m", String.join(" ", d.reg, d.time1, d.time2, d.url,
                String.valueOf(d.pow), String.valueOf(d.id), d.model));
    }
}
