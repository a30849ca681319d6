package app.mail;

import static org.junit.Assert.assertTrue;

import app.core.TemplateUtils;
import org.junit.Test;

public class GmailSenderTest {
    @Test
    public void recoveryMailReachesLocalSmtpServer() throws Exception {
        try (LocalSmtpServer smtp = new LocalSmtpServer()) {
            new GmailSender("me@mailer.example", "pw").sendText("Request For Password Recovery",
                    TemplateUtils.buildSecurityQuestionEmail("owner@example.org", "Pet?", "Rex", "link"),
                    "me@mailer.example", "owner@example.org");
            String mail = smtp.take();
            assertTrue(mail, mail.contains("RCPT TO:<owner@example.org>"));
            assertTrue(mail, mail.contains("Subject: Request For Password Recovery"));
            assertTrue(mail, mail.contains("Security question: Pet?") && mail.contains("Answer: Rex"));
        }
    }
}
