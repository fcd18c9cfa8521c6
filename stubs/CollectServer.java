// Stand-in for the statistics collect server: prints each request's path and body on one line, answers 200.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CollectServer {
  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      System.out.println(exchange.getRequestURI().getPath() + " " + body);
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
  }
}
