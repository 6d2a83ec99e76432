/*
 * Runs the stub against a local echo server started as a child process, and checks the XML that
 * each request bean writes.
 */
package th.or.gartelio.www.gsbpaymentservice;

import static org.junit.Assert.assertEquals;

import java.util.Scanner;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.junit.Test;

public class GSBPaymentServiceStubTest {
    @Test
    public void startserviceAnswersTheHandler() throws Exception {
        // With port 0 the server picks a free port, which it prints as its first output line; that
        // line becomes the stub's URL.
        Process server = new ProcessBuilder("java", "stubs/GSBPaymentServer.java", "0").start();
        try {
            GSBPaymentServiceStub stub = new GSBPaymentServiceStub("http://localhost:" + new Scanner(server.getInputStream()).nextLine());
            LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            // The three calls share one stub and one queue. Each handler adds its clientData,
            // which the test expects to be the "paid" passed to its constructor.
            for (int call = 0; call < 3; call++) {
                stub.startservice(new GSBPaymentServiceStub.ServiceE(), new GSBPaymentServiceCallbackHandler("paid") {
                    public void receiveResultservice(GSBPaymentServiceStub.ServiceE result) {
                        answers.add(clientData);
                    }
                });
            }
            for (int call = 0; call < 3; call++) {
                // poll returns null if no answer arrives within 30 seconds, so the test fails
                // instead of hanging.
                assertEquals("paid", answers.poll(30, TimeUnit.SECONDS));
            }
        } finally {
            // The server is destroyed even when an assertion fails, so the child process does not
            // outlive the test.
            server.destroy();
        }
    }

    @Test
    public void serviceAndServiceEWriteTheirElements() {
        QName name = new QName("urn:example", "payment");
        assertEquals("<ns1:payment xmlns:ns1=\"urn:example\" />",
                new GSBPaymentServiceStub.Service().getOMElement(name, OMAbstractFactory.getOMFactory()).toString());
        // ServiceE ignores the name passed in and writes its fixed service element.
        assertEquals("<ns1:service xmlns:ns1=\"http://www.gartelio.or.th/GSBPaymentService/\" />",
                new GSBPaymentServiceStub.ServiceE().getOMElement(name, OMAbstractFactory.getOMFactory()).toString());
    }
}
