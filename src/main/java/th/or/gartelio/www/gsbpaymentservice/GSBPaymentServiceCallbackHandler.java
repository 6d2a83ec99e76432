package th.or.gartelio.www.gsbpaymentservice;

/**
 *  GSBPaymentServiceCallbackHandler Callback class, Users can extend this
 * class and implement their own receiveResult and receiveError methods.
 */
public abstract class GSBPaymentServiceCallbackHandler {

/**
 * Set once by the constructor and never replaced by this class; subclasses may still reassign it
 * because the field is protected.
 */
protected Object clientData;

/**
* User can pass in any object that needs to be accessed once the NonBlocking
* Web service call is finished and appropriate method of this CallBack is called.
* @param clientData Object mechanism by which the user can pass in user data
* that will be avilable at the time this callback is called.
*/
public GSBPaymentServiceCallbackHandler(Object clientData){
this.clientData = clientData;
}

/**
* Please use this constructor if you don't want to set any clientData
*/
public GSBPaymentServiceCallbackHandler(){
// With this constructor getClientData returns null, so handlers must not assume client data is
// present.
this.clientData = null;
}

/**
* Get the client data
*/

public Object getClientData() {
// Returns the same reference given to the constructor, without copying.
return clientData;
}

/**
* call back method for service method
* override this method for handling normal response.
*/
public void receiveResultservice(
th.or.gartelio.www.gsbpaymentservice.GSBPaymentServiceStub.ServiceE result
) {
}

/**
* Error handler
* override this method for handling error response. from
* <b>service</b> operation
*/
public void receiveErrorservice(java.lang.Exception e) {
}


}
