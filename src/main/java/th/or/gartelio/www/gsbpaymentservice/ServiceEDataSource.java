/*
 * Adapts a GSBPaymentServiceStub.ServiceE to Axis2's ADBDataSource, so that an Axiom element can
 * write its XML on demand by delegating to the ServiceE.
 */
package th.or.gartelio.www.gsbpaymentservice;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class ServiceEDataSource extends ADBDataSource {
    final GSBPaymentServiceStub.ServiceE serviceE;

    private final OMFactory factory;

    ServiceEDataSource(GSBPaymentServiceStub.ServiceE serviceE, ADBBean bean, QName qName, OMFactory factory) {
        super(bean, qName);
        this.serviceE = serviceE;
        this.factory = factory;
    }

    @Override
    public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        // The element name is always ServiceE.MY_QNAME; the qName passed to the constructor
        // reaches only the superclass and does not change what is written here.
        serviceE.serialize(GSBPaymentServiceStub.ServiceE.MY_QNAME, factory, xmlWriter);
    }
}
