/*
 * Sends a service request to a GSBPaymentService endpoint through Axis2 without blocking and
 * reports the outcome to a GSBPaymentServiceCallbackHandler. The constructor sets the target
 * address on _serviceClient, which startservice then uses. On either outcome, the transport behind
 * the outgoing message is freed first and the handler is called after that. Service writes itself
 * as an empty element in its parent's namespace under the prefix ns1, and ServiceE always names
 * that element MY_QNAME.
 */
package th.or.gartelio.www.gsbpaymentservice;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.impl.llom.OMSourcedElementImpl;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.client.async.AsyncResult;
import org.apache.axis2.client.async.Callback;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

/**
 * Client for the GSBPaymentService web service.
 */
public class GSBPaymentServiceStub extends Stub {
    public GSBPaymentServiceStub(String targetEndpoint) throws AxisFault {
        _serviceClient = new ServiceClient();
        _serviceClient.getOptions().setTo(new EndpointReference(targetEndpoint));
    }

    public void startservice(ServiceE service, final GSBPaymentServiceCallbackHandler callback) throws AxisFault {
        _serviceClient.sendReceiveNonBlocking(service.getOMElement(ServiceE.MY_QNAME, OMAbstractFactory.getOMFactory()), new Callback() {
            public void onComplete(AsyncResult result) {
                // Cleanup comes before the handler call, so this call's transport is freed even if
                // the handler throws. The handler is given a newly built ServiceE.
                release(result.getResponseMessageContext());
                callback.receiveResultservice(new ServiceE());
            }

            public void onError(Exception e) {
                // Only a fault that carries a message context has a transport to free; any other
                // exception goes straight to the handler.
                if (e instanceof AxisFault && ((AxisFault) e).getFaultMessageContext() != null) {
                    release(((AxisFault) e).getFaultMessageContext());
                }
                callback.receiveErrorservice(e);
            }
        });
    }

    /**
     * Finds the request as the operation context's "Out" message and asks its transport sender to
     * clean up. An AxisFault here becomes an IllegalStateException, so inside a callback the
     * handler is then not reached.
     */
    private static void release(MessageContext response) {
        try {
            MessageContext request = response.getOperationContext().getMessageContext("Out");
            request.getTransportOut().getSender().cleanup(request);
        } catch (AxisFault e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Service implements ADBBean {
        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            return new OMSourcedElementImpl(parentQName, factory, new ServiceDataSource(this, this, parentQName, factory));
        }

        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter)
                throws XMLStreamException {
            xmlWriter.writeStartElement("ns1", parentQName.getLocalPart(), parentQName.getNamespaceURI());
            xmlWriter.writeNamespace("ns1", parentQName.getNamespaceURI());
            xmlWriter.writeEndElement();
        }

        /**
         * serializeType is not used, so the output is the same as the three-argument form.
         */
        public void serialize(QName parentQName, OMFactory factory, MTOMAwareXMLStreamWriter xmlWriter, boolean serializeType)
                throws XMLStreamException {
            serialize(parentQName, factory, xmlWriter);
        }

        public XMLStreamReader getPullParser(QName qName) {
            // Both arrays are empty because the bean has no properties or attributes to read.
            return new ADBXMLStreamReaderImpl(qName, new Object[0], new Object[0]);
        }
    }

    public static class ServiceE extends Service {
        public static final QName MY_QNAME = new QName("http://www.gartelio.or.th/GSBPaymentService/", "service");

        public OMElement getOMElement(QName parentQName, OMFactory factory) {
            // parentQName is ignored. For example, urn:example/payment still yields ns1:service in
            // the service namespace.
            return new OMSourcedElementImpl(MY_QNAME, factory, new ServiceEDataSource(this, this, MY_QNAME, factory));
        }
    }
}
