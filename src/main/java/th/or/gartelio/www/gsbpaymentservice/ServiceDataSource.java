/*
 * Adapts a GSBPaymentServiceStub.Service to Axis2's ADBDataSource, so that an Axiom element can
 * write its XML on demand by delegating to the Service.
 */
package th.or.gartelio.www.gsbpaymentservice;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.writer.MTOMAwareXMLStreamWriter;

class ServiceDataSource extends ADBDataSource {
    final GSBPaymentServiceStub.Service service;

    private final OMFactory factory;

    ServiceDataSource(GSBPaymentServiceStub.Service service, ADBBean bean, QName qName, OMFactory factory) {
        super(bean, qName);
        this.service = service;
        this.factory = factory;
    }

    @Override
    public void serialize(MTOMAwareXMLStreamWriter xmlWriter)
            throws XMLStreamException {
        // parentQName holds the qName passed to the constructor, so the Service is written under
        // that caller-chosen element name rather than a fixed one.
        service.serialize(parentQName, factory, xmlWriter);
    }
}
