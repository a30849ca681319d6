/*
 * Builds one mail Session at construction and authenticates through itself: the session calls
 * getPasswordAuthentication for the stored account whenever the server asks for a login. sendText
 * builds a message on that session and sends it with Transport.send, which blocks until the server
 * answers or fails. sendText is synchronized, so one instance sends one message at a time.
 */
package app.mail;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text mail over SMTP with the given account. The server comes from the system
 * properties "app.mail.smtp.host" and "app.mail.smtp.port" (default: Gmail's submission port with
 * STARTTLS).
 */
public class GmailSender extends Authenticator {
    private final String user;
    private final String password;
    private final Session session;

    public GmailSender(String user, String password) {
        this.user = user;
        this.password = password;
        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.smtp.host", System.getProperty("app.mail.smtp.host", "smtp.gmail.com"));
        props.setProperty("mail.smtp.port", System.getProperty("app.mail.smtp.port", "587"));
        props.setProperty("mail.smtp.auth", "true");
        // The connection starts in plain text and is upgraded with STARTTLS, which fits the
        // default port 587.
        props.setProperty("mail.smtp.starttls.enable", "true");
        // 20000 ms caps both connecting and each socket read, so a stalled server fails the send
        // after about 20 seconds instead of hanging.
        props.setProperty("mail.smtp.connectiontimeout", "20000");
        props.setProperty("mail.smtp.timeout", "20000");
        session = Session.getInstance(props, this);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /** recipients: one address or several separated by commas. */
    public synchronized void sendText(String subject, String body, String sender, String recipients)
            throws MessagingException {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        // InternetAddress.parse splits the list on commas and throws an AddressException, which is
        // a MessagingException, on a malformed address.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        Transport.send(message);
    }
}
