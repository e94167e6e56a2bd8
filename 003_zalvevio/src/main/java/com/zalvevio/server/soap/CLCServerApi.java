/*
 * Merges the process, admin, data and persistence-model API interfaces into one JAX-WS service
 * contract, and keeps two of their inherited operations out of the published SOAP interface.
 */
package com.zalvevio.server.soap;

import com.zalvevio.client.thin.api.CLCServerApiAdmin;
import com.zalvevio.client.thin.api.CLCServerApiData;
import com.zalvevio.client.thin.api.CLCServerApiPersistenceModel;
import com.zalvevio.client.thin.api.CLCServerApiProcess;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.GwtWhitelist;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.server.model.SoapWhitelist;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso makes JAXB also bind SoapWhitelist, so that type can appear in messages even though
 * no method signature names it.
 */
@WebService(targetNamespace = "http://soap.server.example/")
@XmlSeeAlso({SoapWhitelist.class})
public interface CLCServerApi extends CLCServerApiProcess, CLCServerApiAdmin, CLCServerApiData, CLCServerApiPersistenceModel {

    public static final long SERVER_API_VERSION = 160L;

    // Excluding it keeps the method on the Java interface but generates no SOAP operation for it.
    @Override
    @WebMethod(exclude = true)
    CommonBeanSerialization javaBeanXMLDecode(String className, String javaBeanXMLdata) throws ServiceException;

    // Excluded in the same way, so only Java callers can reach it.
    @Override
    @WebMethod(exclude = true)
    void types(GwtWhitelist whiteList) throws ServiceException;
}
