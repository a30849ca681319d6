/*
 * Runs a minimal SMTP listener on a free loopback port and publishes its address through the
 * app.mail.smtp.host and app.mail.smtp.port system properties, so mail code under test connects
 * here. A daemon thread serves one connection at a time. It answers QUIT with 221, DATA with 354
 * and any other command with 250. It collects RCPT TO lines and the DATA body up to the lone "."
 * line, then queues that text for take(). close() clears the properties and closes the socket,
 * which ends the accept loop.
 */
package app.mail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Test SMTP server on 127.0.0.1: takes each mail and queues "RCPT TO lines + raw DATA". */
public class LocalSmtpServer implements AutoCloseable {
    private final ServerSocket server;
    private final LinkedBlockingQueue<String> mails = new LinkedBlockingQueue<>();

    public LocalSmtpServer() throws Exception {
        // Port 0 lets the OS pick a free port, so parallel test runs do not collide; the backlog
        // is 5 and the socket is bound to the loopback address only.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // The properties are set before the thread starts, so they already hold the real port once
        // the constructor returns.
        System.setProperty("app.mail.smtp.host", "127.0.0.1");
        System.setProperty("app.mail.smtp.port", String.valueOf(server.getLocalPort()));
        Thread t = new Thread(this::serve);
        // A daemon thread does not keep the test JVM alive if close() is never called.
        t.setDaemon(true);
        t.start();
    }

    private void serve() {
        while (!server.isClosed()) {
            // When close() closes the server socket, accept() throws, the catch swallows it and
            // the while condition then ends the loop.
            try (Socket s = server.accept();
                 BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                 PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
                StringBuilder mail = new StringBuilder();
                out.print("220 localhost\r\n"); out.flush();
                for (String line; (line = in.readLine()) != null; ) {
                    // Upper-casing only the copy makes command matching case-insensitive while the
                    // recorded RCPT line keeps its original text.
                    String cmd = line.toUpperCase();
                    // There is no continue here, so a RCPT line still falls through to the 250
                    // reply below.
                    if (cmd.startsWith("RCPT TO")) mail.append(line).append('\n');
                    if (cmd.startsWith("QUIT")) { out.print("221 bye\r\n"); out.flush(); break; }
                    // Only a line that is exactly DATA gets past this check, so HELO, MAIL FROM
                    // and RCPT TO all get 250 with no further handling.
                    if (!cmd.equals("DATA")) { out.print("250 ok\r\n"); out.flush(); continue; }
                    out.print("354 go\r\n"); out.flush();
                    while (!(line = in.readLine()).equals(".")) mail.append(line).append('\n');
                    // Each queued entry is the RCPT TO lines followed by the message lines, each
                    // ending in '\n'; lines are kept as sent, with no removal of leading dots.
                    mails.add(mail.toString());
                    out.print("250 queued\r\n"); out.flush();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** The next mail received, or null after 10 s. */
    public String take() throws InterruptedException {
        // poll gives null if nothing arrives within the timeout, so a test can assert a mail was
        // sent without blocking forever.
        return mails.poll(10, TimeUnit.SECONDS);
    }

    @Override
    public void close() throws Exception {
        // Both properties are removed, so later tests do not connect to a port that is about to
        // close.
        System.clearProperty("app.mail.smtp.host");
        System.clearProperty("app.mail.smtp.port");
        server.close();
    }
}
